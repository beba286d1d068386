/*
 * Blinks an underscore cursor after view.sourceText, tracking how many blinks have run in the
 * view's shared blinkCount field.
 */
package app.typewriter;

import com.sellanor.turbovpnsecurevpnproxy.animation.TypeWriterView;

public class TypingRunnable implements Runnable {

    public final TypeWriterView view;

    public TypingRunnable(TypeWriterView view) {
        this.view = view;
    }

    @Override
    public void run() {

        int count = view.blinkCount;
        // Counts 0 through 10 each repost view.blinkRunnable after 150 ms. Odd counts show " _"
        // and even counts show three spaces, so the cycle ends on spaces. Count 11 resets the
        // field to 0 and does not repost.
        if (count <= 10) {
            view.blinkCount = count + 1;
            if (count % 2 != 0) {
                view.setText(String.format("%s _", view.sourceText));
                view.handler.postDelayed(view.blinkRunnable, 150);
            } else {
                view.setText(String.format("%s   ", view.sourceText));
                view.handler.postDelayed(view.blinkRunnable, 150);
            }
        } else {
            view.blinkCount = 0;
        }
    }
}
