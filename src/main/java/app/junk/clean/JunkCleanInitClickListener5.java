package app.junk.clean;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Forwards each click, with the clicked view, to the activity's initView handler number 5.
 */
public class JunkCleanInitClickListener5 implements View.OnClickListener {
    public final JunkCleanActivity activity;

    public JunkCleanInitClickListener5(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onEmptyFilesHeaderClick(view);
    }
}
