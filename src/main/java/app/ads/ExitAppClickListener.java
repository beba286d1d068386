/*
 * Handles the exit dialog's confirm button. It sets shared static flags, clears the stored splash
 * open-app ad, closes the dialog and finishes MainActivity.
 */
package app.ads;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.SplashOpenAds;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;

//Exit App
public class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ExitAppClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The paused flag is set outside the try, so it stays true even when a later step throws.
        MainActivity.paused = true;
        try {
            SplashOpenAds.appOpenAd = null;
            AppOpenManagerNew.showingAd = true;
            mainActivity.exitDialog.dismiss();
            mainActivity.finish();



        } catch (Exception e) {
            // A failure partway leaves the earlier static changes in place.
            e.printStackTrace();
        }

    }
}
