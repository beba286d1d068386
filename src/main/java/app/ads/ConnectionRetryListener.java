/*
 * Click handler for the splash screen's retry control. It rechecks the network through the
 * activity, and only when a connection exists does it dismiss the dialog and restart the splash
 * flow.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;

public class ConnectionRetryListener implements View.OnClickListener {


    public final SplashActivity activity;
    public final Dialog dialog;

    public ConnectionRetryListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            dialog.dismiss();
            activity.startSplashFlow();
        } else {
            // Without a connection the dialog stays open, so the user can tap again.
            Toast.makeText(activity, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
