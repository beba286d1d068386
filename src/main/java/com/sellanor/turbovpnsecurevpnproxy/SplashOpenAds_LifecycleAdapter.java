package com.sellanor.turbovpnsecurevpnproxy;

import b.s.e_2;
import b.s.f_2;
import b.s.j_2;
import b.s.o;

public class SplashOpenAds_LifecycleAdapter implements e_2 {
    public final SplashOpenAds receiver;

    public SplashOpenAds_LifecycleAdapter(SplashOpenAds receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(j_2 owner, f_2.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        // Forwards ON_START only when onAny is false. With a non-null logger, logger.a must also
        // return true.
        if (!onAny && event == f_2.a_2.ON_START && (!hasLogger || logger.a("onMoveToForeground", 1))) {
            this.receiver.onMoveToForeground();
        }
    }
}
