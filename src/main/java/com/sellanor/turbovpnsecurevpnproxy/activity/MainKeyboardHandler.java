package com.sellanor.turbovpnsecurevpnproxy.activity;

import app.network.KeyboardVisibilityListener;

/**
 * Keyboard callback of MainActivity; KeyboardVisibilityListener reaches the activity through its activity field.
 */
public class MainKeyboardHandler implements KeyboardVisibilityListener.KeyboardCallback {
    /**
     * Final, so the callback always reaches the activity it was created with.
     */
    public final MainActivity activity;

    public MainKeyboardHandler(MainActivity activity) {
        this.activity = activity;
    }
}
