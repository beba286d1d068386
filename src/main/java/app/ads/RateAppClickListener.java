/*
 * Closes the exit dialog. When MainActivity reports a network connection, it opens this app's Play
 * Store listing, built from the package name; otherwise it shows a toast.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {


        // Dismissed before the network check, so the dialog closes even when no connection is
        // found.
        mainActivity.exitDialog.dismiss();

        if (mainActivity.isNetworkConnected()) {
            // The listing URL ends with getPackageName(), so it always points at the installed
            // app's own page.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
        } else {
            Toast.makeText(mainActivity, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
}
