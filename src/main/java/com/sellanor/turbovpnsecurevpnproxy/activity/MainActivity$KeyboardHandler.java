package com.sellanor.turbovpnsecurevpnproxy.activity;

import app.network.KeyboardVisibilityListener;

/**
 * Keyboard callback of MainActivity; KeyboardVisibilityListener reaches the activity through this$0.
 */
public class MainActivity$KeyboardHandler implements KeyboardVisibilityListener.KeyboardCallback {
    public final MainActivity this$0;

    public MainActivity$KeyboardHandler(MainActivity activity) {
        this.this$0 = activity;
    }
}
