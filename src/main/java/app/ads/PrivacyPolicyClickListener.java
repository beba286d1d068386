/*
 * Drawer item handler that closes MainActivity's drawer and opens the privacy policy page with an
 * ACTION_VIEW intent, leaving the choice of app to the system.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public PrivacyPolicyClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.mainActivity;
        // The drawer is closed before the launch, so it is already shut when the user returns.
        mainActivity.drawerLayout.closeDrawers();
        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/2021/09/policy-this-page-is-used-to-inform.html")));
    }
}
