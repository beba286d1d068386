/*
 * Ad listener whose override c discards its argument; the constructor does not keep the activity
 * it is given.
 */
package app.ui;

import c.h.b.b.a.m;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

public class AdFailureListener extends c.h.b.b.a.c_2 {

    @Override
    public void c(m mVar) {}

    public AdFailureListener(JunkHomeActivity activity) {}
}
