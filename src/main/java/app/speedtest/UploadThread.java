/*
 * Upload worker for SpeedTest. It repeatedly POSTs a fixed 150 KB buffer to the URL on a new
 * connection and adds each chunk to SpeedTest.uploadedKb after the server answers. It stops after
 * about 8 seconds or on the first exception.
 */
package app.speedtest;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadThread extends Thread
{
    public URL url;

    /**
     * 150 * 1024 = 153600 bytes, so each chunk counts as exactly 150 KB.
     */
    private  static final int UPLOAD_CHUNK_SIZE = 1024 * 150;
    public UploadThread(URL url) {
        this.url = url;
    }
    public void run() {


        byte[] buffer = new byte[UPLOAD_CHUNK_SIZE];

        long uploadStartTime = System.currentTimeMillis();
        try {
            do {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.connect();
                DataOutputStream request = new DataOutputStream(conn.getOutputStream());

                request.write(buffer, 0, UPLOAD_CHUNK_SIZE);
                request.flush();
                // Waiting for the response code means a chunk is counted only after the server has
                // received it.
                conn.getResponseCode();


                // The compound assignment casts 150.0 back to int, so each chunk adds 150.
                SpeedTest.uploadedKb += UPLOAD_CHUNK_SIZE / 1024.0;
                request.close();
                conn.disconnect();

                double uploadDuration = (System.currentTimeMillis() - uploadStartTime) / 1000.0;
                // The check runs only after a chunk finishes, so a worker can run past 8 s by up
                // to one upload.
                if (uploadDuration >= 8) {
                    break;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
