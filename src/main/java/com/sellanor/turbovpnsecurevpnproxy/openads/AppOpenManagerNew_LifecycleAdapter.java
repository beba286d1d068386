package com.sellanor.turbovpnsecurevpnproxy.openads;

import b.s.e_2;
import b.s.f_2;
import b.s.j_2;
import b.s.o;

public class AppOpenManagerNew_LifecycleAdapter implements e_2 {
    public final AppOpenManagerNew mReceiver;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManagerNew) {
        this.mReceiver = appOpenManagerNew;
    }

    @Override
    public void a(j_2 source, f_2.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f_2.a_2.ON_START) {
            if (hasLogger) {
                if (logger.a("onStart", 1)) {
                    this.mReceiver.onStart();
                    return;
                } else {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}
