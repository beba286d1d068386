/*
 * Tests the speed test screen against the AppHost server. runs() clicks start and waits until the
 * start button is enabled again, which marks the run as over. One test expects a positive Mbps
 * figure; the other stops the server first and expects "0.0 Mbps" within the same limit.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sellanor.turbovpnsecurevpnproxy.speedtest.SpeedTestActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestScreenTest {
    Activity screen;
    TextView speed;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(new File("stubs/apiserver/data"));
        screen = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SpeedTestActivity.class));
        speed = screen.findViewById(R.id.tv_speed);
    }

    boolean runs() {
        screen.findViewById(R.id.btn_start).performClick();
        return AppHost.await(() -> screen.findViewById(R.id.btn_start).isEnabled(), 20000);
    }

    @Test
    public void startShowsTheUploadSpeed() {
        assertTrue(runs());
        AppHost.server.stop();
        // The speed is parsed after removing " Mbps". Any other suffix makes parseDouble throw
        // NumberFormatException instead of the assert failing.
        assertTrue(Double.parseDouble(speed.getText().toString().replace(" Mbps", "")) > 0);
    }

    @Test
    public void serverDownShowsZeroWithoutHanging() {
        AppHost.server.stop();
        assertTrue(runs());
        assertEquals("0.0 Mbps", speed.getText().toString());
    }
}
