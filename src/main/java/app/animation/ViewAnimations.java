/*
 * Runs short animations on Android views, all using the shared duration field. The two width
 * methods animate an integer from the view's measured width to a target. On every frame they write
 * that value into the view's layout params and request a new layout pass. The fade methods animate
 * alpha through the view's ViewPropertyAnimator. The fade-out-and-show variants also make a second
 * view visible when the fade ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Provides some animations for the View class.
 */
public class ViewAnimations {
    /**
     * Target width in pixels for animateWidthToTarget; it is public and mutable, and it is read
     * when each animation is built.
     */
    public int targetWidth;
    /**
     * Length in milliseconds of every animation this class starts.
     */
    public int duration;

    public ViewAnimations(int targetWidth, int duration) {
        this.targetWidth = targetWidth;
        this.duration = duration;
    }

    public void animateWidthToTarget(View view) {
        final View v = view;
        // The start value is getMeasuredWidth(), which is 0 until the view has been measured, so
        // an unmeasured view animates up from zero width.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), targetWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                int i = ((Integer) valueAnimator1.getAnimatedValue()).intValue();
                // Changing the layout params alone does not resize the view; requestLayout on the
                // next line makes the new width take effect.
                v.getLayoutParams().width = i;
                v.requestLayout();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public void animateWidthToHeight(View view) {
        final View v = view;
        // The end value is the measured height, e.g. a 300x120 view narrows to 120 pixels wide and
        // ends up square.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), view.getMeasuredHeight());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator1) {
                int i = ((Integer) valueAnimator1.getAnimatedValue()).intValue();
                v.getLayoutParams().width = i;
                v.requestLayout();
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public void fadeOut(View view) {
        // Only alpha changes, so the view stays VISIBLE and keeps its layout space at alpha 0.
        view.animate().alpha(0.0f).setDuration(duration).start();
    }

    public void fadeIn(View view) {
        view.animate().alpha(1.0f).setDuration(duration).start();
    }

    public void fadeOutAndShow(View view, final View viewToShow) {
        // The listener is set on the view's own ViewPropertyAnimator, so it stays attached and
        // also runs at the end of later animate() calls on the same view; the faded view itself is
        // never hidden.
        view.animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                viewToShow.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Behaves the same as fadeOutAndShow.
     */
    public void fadeOutAndShowView(final View viewToHide, final View viewToShow) {
        viewToHide.animate().alpha(0.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                viewToShow.setVisibility(View.VISIBLE);
            }
        }).start();
    }
}
