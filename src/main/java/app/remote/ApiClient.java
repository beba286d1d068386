/*
 * Supplies a Retrofit client that returns response bodies as plain strings, and the step that
 * turns an encrypted string body back into text.
 */
package app.remote;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for the servers address, and the decryption of its answer.
 * The answer is Base64(salt[16] || iv[16] || AES/CBC/PKCS5Padding ciphertext); the AES-256 key is
 * PBKDF2WithHmacSHA1(key, salt, 10000 iterations).
 */
public class ApiClient {
    /**
     * Must match the iteration count used when the body was encrypted; otherwise the derived key
     * differs and doFinal usually fails on padding.
     */
    public static final int ITERATIONS = 10000;

    /**
     * ScalarsConverterFactory lets interface methods declare String bodies; Retrofit rejects a
     * baseUrl whose path does not end with '/'.
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

    public static String decrypt(String body, String key) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // trim drops surrounding whitespace or newlines before decoding. A decoded body under 32
        // bytes gives a negative length at doFinal, which throws.
        byte[] data = Base64.decode(body.trim(), Base64.DEFAULT);
        byte[] salt = Arrays.copyOfRange(data, 0, 16);
        byte[] iv = Arrays.copyOfRange(data, 16, 32);
        // 256 is the key length in bits, so the derived key is 32 bytes and the cipher runs as
        // AES-256.
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, ITERATIONS, 256);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        // Decrypts from offset 32, past the salt and IV. For example, 80 decoded bytes leave 48
        // ciphertext bytes, which is three AES blocks.
        return new String(cipher.doFinal(data, 32, data.length - 32), StandardCharsets.UTF_8);
    }
}
