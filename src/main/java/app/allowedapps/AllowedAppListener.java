/*
 * Extends c.h.b.b.a.c_2, keeps no reference to its activity argument, and overrides c(error) with
 * an empty body.
 */
package app.allowedapps;

import c.h.b.b.a.m;

import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;

public class AllowedAppListener extends c.h.b.b.a.c_2 {
    public AllowedAppListener(AllowedAppActivity allowedAppActivity) {
    }

    @Override
    public void c(m error) {
    }
}
