/*
 * Forwards each click on the junk results screen, with the clicked view, to the activity's
 * onCloseClick; it keeps no state besides the activity.
 */
package app.junk.complete;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;

public class CompleteClickListener implements View.OnClickListener {
    public final JunkCompleteActivity activity;

    public CompleteClickListener(JunkCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onCloseClick(v);
    }
}
