// Stand-in for com.daasuu.cat.CountAnimationTextView (the CountAnimationTextView library by daasuu),
// under the shrunk member names the app uses: k isAnimating, l the count animator, m the
// count listener, n the number format; a_2 is its CountAnimationListener.
package com.daasuu.cat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/** A TextView that counts from one whole number to another, showing each step. */
public class CountAnimationTextView extends TextView {
    public boolean k;
    public final ValueAnimator l = new ValueAnimator();
    public a_2 m;
    public DecimalFormat n;

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l.addUpdateListener(animation -> setText(n == null
                ? String.valueOf(animation.getAnimatedValue()) : n.format(animation.getAnimatedValue())));
        l.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                k = true;
                if (m != null) m.onAnimationStart(l.getAnimatedValue());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                k = false;
                if (m != null) m.onAnimationEnd(l.getAnimatedValue());
            }
        });
    }

    /** Told when counting starts and ends, with the value shown at that moment. */
    public interface a_2 {
        default void onAnimationStart(Object animatedValue) {
        }

        default void onAnimationEnd(Object animatedValue) {
        }
    }
}
