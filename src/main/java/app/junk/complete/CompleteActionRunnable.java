package app.junk.complete;

import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;

/**
 * Calls resumeAnimation() on the activity's lottieView whenever this runnable is executed.
 */
public class CompleteActionRunnable implements Runnable {
    public final JunkCompleteActivity activity;

    public CompleteActionRunnable(JunkCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.lottieView.resumeAnimation();
    }
}
