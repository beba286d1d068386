/*
 * Measures upload throughput from a background thread. run resets the shared static counter,
 * starts four UploadThread workers against one URL, waits for them to finish, then turns the
 * kilobytes they counted into megabits per second. getCurrentSpeed gives a live estimate from the
 * same counter while workers run, and finished tells callers the final value is set.
 */
package app.speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTest extends Thread {
    public String url = "";
    /**
     * Static and shared by every worker, so only one test should run at a time; run resets it to
     * zero.
     */
    public static int uploadedKb;
    public double durationSeconds = 0, elapsedSeconds;
    public long startTime;
    public boolean finished = false;
    public double speedMbps = 0;

    public SpeedTest(String url) {
        this.url = url;
        this.elapsedSeconds = 0;
        this.speedMbps = 0;
    }

    public double getSpeedMbps() {

        return roundTo(speedMbps, 2);

    }

    public double getCurrentSpeed() {

        double speed = 0;
        if (uploadedKb >= 0) {
            elapsedSeconds = (System.currentTimeMillis() - this.startTime) / 1000.0;
            // For example, 1500 KB after 3 s gives 1500 / 1000 * 8 / 3 = 4.0 Mbps.
            speed = roundTo((uploadedKb / 1000.0 * 8) / this.elapsedSeconds, 2);
        }

        return speed;

    }

    public final double roundTo(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        BigDecimal bd;
        try {
            // BigDecimal rejects NaN and infinity, for example a speed read at zero elapsed time,
            // so those round to 0.
            bd = new BigDecimal(value);
        } catch (Exception e) {
            return 0;
        }
        return bd.setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public void run() {
        try {
            URL url = new URL(this.url);
            SpeedTest.uploadedKb = 0;
            this.startTime = System.currentTimeMillis();

            ExecutorService exec = Executors.newFixedThreadPool(4);
            for (int i = 0; i < 4; i++) {
                Runnable worker = new UploadThread(url);
                exec.execute(worker);

            }
            // shutdown lets the four submitted workers finish, and the loop polls every 100 ms
            // until they have.
            exec.shutdown();
            while (!exec.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                }
            }


            this.durationSeconds = (System.currentTimeMillis() - this.startTime) / 1000.0;
            this.speedMbps = (uploadedKb / 1000.0 * 8) / this.durationSeconds;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when run fails, in which case speedMbps stays 0.
        this.finished = true;
    }
}
