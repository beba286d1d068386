package app.junk.clean;

import com.daasuu.cat.CountAnimationTextView;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Holds the activity for the count-animation callback set on the size view.
 */
public class JunkCleanCountListener implements CountAnimationTextView.a_2 {
    public final JunkCleanActivity activity;

    public JunkCleanCountListener(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }
}
