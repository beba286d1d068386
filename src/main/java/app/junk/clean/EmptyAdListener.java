/*
 * Ad listener whose only override, c, receives a load error and returns without acting on it.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

public class EmptyAdListener extends c.h.b.b.a.c_2 {
    public EmptyAdListener(JunkCleanActivity junkCleanActivity) {
    }

    @Override
    public void c(c.h.b.b.a.m loadAdError) {
    }
}
