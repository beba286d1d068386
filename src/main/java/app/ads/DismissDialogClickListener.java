/*
 * Closes MainActivity's exit dialog on click, reading exitDialog at click time rather than holding
 * its own reference.
 */
package app.ads;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

//Dismiss Dialog


public class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public DismissDialogClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Any exception from dismiss, including a null exitDialog, is printed and swallowed.
        try {
            mainActivity.exitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
