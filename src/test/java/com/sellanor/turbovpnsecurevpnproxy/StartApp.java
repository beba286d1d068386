/*
 * A main method runs the inner Run test through JUnitCore, prints each failure's trace and exits
 * with status 0 whatever the result, so failures show only in the output. Run serves the data
 * folder, launches the app and prints the first screen's text. It then follows up to four started
 * intents, stopping at MainActivity, which it prints a second time after a pause. If nothing is
 * started, it prints any dialog that is showing.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app from its launcher intent under Robolectric, with the stand-in
 * API server on loopback, and prints what each screen shows as it goes Splash -> Main.
 */
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        for (Failure failure : JUnitCore.runClasses(Run.class).getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            AppHost.serve(new File("stubs/apiserver/data"));
            Activity screen = AppHost.launch();
            print(screen);
            // At most four hops are followed. A null from nextStarted means the current screen
            // started nothing within the limit.
            for (int i = 0; i < 4; i++) {
                Intent next = AppHost.nextStarted(screen, 10000);
                if (next == null) {
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
                    }
                    break;
                }
                screen = AppHost.start(next);
                print(screen);
                if (screen.getClass().getSimpleName().equals("MainActivity")) {
                    // The condition is never true, so this simply waits out the whole limit and
                    // gives Main time to update its views before the second print.
                    AppHost.await(() -> false, 1500);
                    print(screen);
                    break;
                }
            }
            AppHost.server.stop();
        }

        static void print(Activity screen) {
            System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        }

        /**
         * Walks the view tree depth first. A view that is not VISIBLE hides its whole subtree, and
         * each TextView with text, Buttons included, adds "[text] " in tree order.
         */
        static String texts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return "";
            }
            StringBuilder out = new StringBuilder();
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append('[').append(((TextView) view).getText()).append("] ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return out.toString();
        }
    }
}
