package app.junk.clean;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Forwards each click, with the clicked view, to the activity's initView handler number 1.
 */
public class JunkCleanInitClickListener1 implements View.OnClickListener {
    public final JunkCleanActivity activity;

    public JunkCleanInitClickListener1(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onObsoleteAppsHeaderClick(view);
    }
}
