/*
 * Handles a tap on the clean start control by first passing the event name and an empty Bundle to
 * the activity's FirebaseAnalytics instance, then handing the tapped view to the activity's
 * onCleanClick.
 */
package app.junk.clean;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

public class CleanStartClickListener implements View.OnClickListener {
    public final JunkCleanActivity activity;

    public CleanStartClickListener(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics.getInstance(this.activity).a("VPN_Junk_clean_start", new Bundle());
        this.activity.onCleanClick(view);
    }
}
