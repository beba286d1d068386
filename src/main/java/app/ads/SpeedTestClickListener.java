/*
 * Click handler that starts SpeedTestActivity from MainActivity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.speedtest.SpeedTestActivity;

import java.util.Objects;

public final class SpeedTestClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SpeedTestClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity mainActivity = this.mainActivity;
        // requireNonNull makes a missing activity fail with a NullPointerException here rather
        // than inside startActivity.
        Objects.requireNonNull(mainActivity);
        // speedTest is the same activity under a second name; nothing else happens before the
        // launch.
        Activity speedTest = mainActivity;
        speedTest.startActivity(new Intent(speedTest, SpeedTestActivity.class));
    }
}
