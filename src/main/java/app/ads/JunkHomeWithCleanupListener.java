/*
 * Launches JunkHomeActivity from MainActivity, requesting external-storage permissions first when
 * they are missing, and then closes the navigation drawer.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

import java.util.Objects;

public final class JunkHomeWithCleanupListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public JunkHomeWithCleanupListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.mainActivity;
        Objects.requireNonNull(mainActivity);

        // The request is made only when both read and write return non-zero, meaning denied. One
        // granted permission is enough to start the screen directly.
        if (androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Request code 290 identifies this prompt in MainActivity's permission-result
            // callback.
            androidx.core.app.ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 290);
        } else {
            mainActivity.startActivity(new Intent(mainActivity, JunkHomeActivity.class));
        }
        // Runs after either branch, so the drawer closes whether the screen opened or the
        // permission prompt appeared.
        mainActivity.drawerLayout.closeDrawers();
    }
}
