/*
 * Listens to an Animator's start, end, cancel, pause, resume and repeat events. Each override
 * passes the event straight to the matching AnimatorListenerAdapter handler and does nothing more,
 * so attaching this listener leaves the animation's behaviour to whatever the adapter base class
 * does with these events.
 */
package app.junk.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

public class CleanAnimatorListener extends AnimatorListenerAdapter {
    public CleanAnimatorListener(JunkCleanActivity junkCleanActivity) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    @Override
    public void onAnimationPause(Animator animator) {
        super.onAnimationPause(animator);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        super.onAnimationResume(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
