// Stand-in for the app's API servers (app info get.php, the encrypted server list, the more-apps
// list, the .ovpn files and the speed-test upload): a JDK HttpServer on 127.0.0.1 that answers from
// the files of its data directory, with "${BASE}" in them replaced by its own base URL.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiStandInServer {
    private final File dataDir;
    private HttpServer server;

    public ApiStandInServer() {
        this(new File("stubs/apiserver/data"));
    }

    public ApiStandInServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        ex.getRequestBody().readAllBytes();
        String body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (method.equals("POST") && path.equals("/get.php")) {
                body = read("app_info.json");
            } else if (method.equals("GET") && path.equals("/servers/v2/")) {
                String key = new Gson().fromJson(read("app_info.json"), JsonObject.class).get("Key").getAsString();
                body = encrypt(read("servers.json"), key);
                type = "text/plain; charset=utf-8";
            } else if (method.equals("POST") && path.equals("/console/api/api.php")) {
                body = read("more_apps.json");
            } else if (method.equals("GET") && path.matches("/ovpn/[^/]+\\.ovpn") && !path.contains("..")
                    && new File(dataDir, path.substring(1)).isFile()) {
                body = read(path.substring(1));
                type = "text/plain; charset=utf-8";
            } else if (method.equals("POST") && path.equals("/upload")) {
                body = "";
                type = "text/plain";
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
                .replace("${BASE}", baseUrl());
    }

    /** Base64(salt[16] || iv[16] || AES/CBC/PKCS5Padding), key = PBKDF2WithHmacSHA1(key, salt, 10000, 256): app.remote.ApiClient.decrypt reverses it. */
    static String encrypt(String text, String key) throws Exception {
        SecureRandom random = new SecureRandom();
        byte[] saltIv = new byte[32];
        random.nextBytes(saltIv);
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), java.util.Arrays.copyOf(saltIv, 16), 10000, 256);
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(saltIv, 16, 16));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = java.util.Arrays.copyOf(saltIv, 32 + encrypted.length);
        System.arraycopy(encrypted, 0, all, 32, encrypted.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
