/*
 * Passed to b.a0.f_2.o by FacebookBannerAdListener; its single callback a receives a status and
 * returns without acting on it.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

public class EmptyInitializationListener implements c.h.b.b.a.x.c_2 {
    public EmptyInitializationListener(JunkCleanActivity junkCleanActivity) {
    }

    @Override
    public void a(c.h.b.b.a.x.b_2 status) {
    }
}
