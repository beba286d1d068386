/*
 * Starts the count-up of the cleaned size: it copies the unit label, sets the number format, a 700
 * ms duration and the end listener on cleanSizeText, then animates from zero to the integer part
 * of totalSizeText. When the count ends, JunkCleanCountListener opens the results screen.
 */
package app.junk.clean;

import com.daasuu.cat.CountAnimationTextView;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.text.DecimalFormat;

public class JunkCleanCountRunnable implements Runnable {
    public final JunkCleanActivity activity;

    public JunkCleanCountRunnable(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void run() {
        JunkCleanActivity activity = this.activity;
        JunkCleanCountListener countListener = new JunkCleanCountListener(activity);
        activity.unitText.setText(activity.junkTotalUnitText.getText().toString());
        CountAnimationTextView countAnimationTextView = activity.cleanSizeText;
        countAnimationTextView.n = new DecimalFormat("#,##0.#");
        countAnimationTextView.l.setDuration(700);
        countAnimationTextView.m = countListener;
        // Commas are stripped before parsing and the int cast drops the fraction, e.g. "1,234.7"
        // becomes 1234.
        int i = (int) Double.parseDouble(activity.totalSizeText.getText().toString().replace(",", ""));
        // Count up from zero unless an animation is already running
        if (countAnimationTextView.k) {
            return;
        }
        countAnimationTextView.l.setIntValues(0, i);
        countAnimationTextView.l.start();
    }
}
