/*
 * Opens the junk-cleaner screen from MainActivity, asking for external-storage permissions first
 * when they are missing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

import java.util.Objects;

public final class JunkCleanerClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public JunkCleanerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Activity mainActivity = this.mainActivity;
        Objects.requireNonNull(mainActivity);

        // checkSelfPermission returns 0 when a permission is granted, so the request runs only
        // when both read and write are denied. If either one is granted, JunkHomeActivity starts
        // at once.
        if (androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // The answer comes back to MainActivity's permission-result callback under request
            // code 290. In this branch the click does not open the screen itself.
            androidx.core.app.ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 290);
        } else {
            mainActivity.startActivity(new Intent(mainActivity, JunkHomeActivity.class));
        }
    }
}
