/*
 * Click listener that forwards every click to the held activity's onBackPressed, so the clicked
 * view acts like the system Back button.
 */
package app.ui;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

public final
class BackButtonListener implements View.OnClickListener {
    public final  JunkHomeActivity activity;

    @Override
    public void onClick(View p1) {
        this.activity.onBackPressed();
    }

    public BackButtonListener( JunkHomeActivity activity) {
        this.activity = activity;
    }
}
