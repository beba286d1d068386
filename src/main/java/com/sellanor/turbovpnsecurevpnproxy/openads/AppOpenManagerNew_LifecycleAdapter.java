/*
 * Dispatches process lifecycle events to AppOpenManagerNew. Only ON_START reaches the manager, as
 * a call to onStart; every other event, and the any-event pass, is ignored.
 */
package com.sellanor.turbovpnsecurevpnproxy.openads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerNew mReceiver;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManagerNew) {
        this.mReceiver = appOpenManagerNew;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The manager has no handler for every event, so the any-event pass does nothing.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // The logger approves a given method at most once per dispatch, so onStart cannot
                // run twice for one event; a refused call just returns.
                if (logger.approveCall("onStart", 1)) {
                    this.mReceiver.onStart();
                    return;
                } else {
                    return;
                }
            }
            // With no logger, there is nothing to deduplicate, so onStart is called directly.
            this.mReceiver.onStart();
        }
    }
}
