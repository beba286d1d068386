/*
 * Runs one upload speed test per button press and polls it. The click disables the button, starts
 * a SpeedTest on the API base URL plus "upload" and posts update. update shows the current speed
 * every 200 ms until the test is finished, then shows the final figure and re-enables the button.
 */
package com.sellanor.turbovpnsecurevpnproxy.speedtest;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.config.AdConfig;
import app.speedtest.SpeedTest;

import com.sellanor.turbovpnsecurevpnproxy.R;

/**
 * Measures the upload speed to the API server's upload address and shows it while it runs.
 */
public class SpeedTestActivity extends AppCompatActivity {
    public TextView speedText;
    public View startButton;
    public SpeedTest speedTest;
    public final Handler handler = new Handler();
    /**
     * Reposts itself only while the test runs, so the poll loop ends on its own once finished is
     * set.
     */
    public final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (speedTest.finished) {
                speedText.setText(speedTest.getSpeedMbps() + " Mbps");
                startButton.setEnabled(true);
            } else {
                speedText.setText(speedTest.getCurrentSpeed() + " Mbps");
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        speedText = findViewById(R.id.tv_speed);
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first, so a second press cannot replace speedTest while update still
                // polls it.
                startButton.setEnabled(false);
                speedTest = new SpeedTest(AdConfig.apiBaseUrl + "upload");
                speedTest.start();
                handler.postDelayed(update, 200);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending update so the loop stops touching views after destroy.
        handler.removeCallbacks(update);
    }
}
