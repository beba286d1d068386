/*
 * Dialog button handler that sends the user to this app's system details page, where storage
 * permission can be granted by hand, and shows a hint toast.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

import java.util.Objects;

//To open phone settings to set storage permission
public class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final MainActivity mainActivity;

    public OpenAppSettingsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.mainActivity;
        Objects.requireNonNull(mainActivity);
        // The package: URI built from getPackageName() makes the settings screen open on this app
        // rather than on a general list.
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActivity.getPackageName()));

        // Started for result with request code 4, so MainActivity's onActivityResult can tell when
        // the user comes back from settings.
        mainActivity.startActivityForResult(i, 4);
        Toast.makeText(this.mainActivity, R.string.how_set_permission_storage, Toast.LENGTH_SHORT).show();

    }
}
