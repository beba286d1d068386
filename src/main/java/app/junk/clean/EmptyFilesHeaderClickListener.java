package app.junk.clean;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Forwards each click, with the clicked view, to the activity's empty-files header handler.
 */
public class EmptyFilesHeaderClickListener implements View.OnClickListener {
    public final JunkCleanActivity activity;

    /**
     * This listener holds a strong reference to the activity for as long as the view keeps it.
     */
    public EmptyFilesHeaderClickListener(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onEmptyFilesHeaderClick(view);
    }
}
