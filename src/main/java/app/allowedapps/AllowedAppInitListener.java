/*
 * Callback whose constructor ignores its activity argument and whose a(status) method has an empty
 * body.
 */
package app.allowedapps;

import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;

public class AllowedAppInitListener implements c.h.b.b.a.x.c_2 {

    public AllowedAppInitListener(AllowedAppActivity allowedAppActivity) {
    }

    @Override
    public void a(c.h.b.b.a.x.b_2 status) {

    }
}
