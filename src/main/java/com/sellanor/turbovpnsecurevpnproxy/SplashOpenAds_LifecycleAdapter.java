/*
 * Lifecycle adapter that forwards only the process ON_START event to the held SplashOpenAds's
 * onMoveToForeground and ignores every other event and any onAny dispatch. The receiver is fixed
 * at construction and never replaced.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashOpenAds_LifecycleAdapter implements GeneratedAdapter {
    public final SplashOpenAds receiver;

    public SplashOpenAds_LifecycleAdapter(SplashOpenAds receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Forwards ON_START only when onAny is false. With a non-null logger, logger.approveCall must also
        // return true.
        if (!onAny && event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onMoveToForeground", 1))) {
            this.receiver.onMoveToForeground();
        }
    }
}
