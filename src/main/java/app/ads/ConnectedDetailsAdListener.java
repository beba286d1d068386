/*
 * Subclass of c_2 for the connected-details screen; the activity passed in is not kept, and
 * neither override changes any state.
 */
package app.ads;

import com.sellanor.turbovpnsecurevpnproxy.activity.ConnectedDetailsActivity;

public class ConnectedDetailsAdListener extends c.h.b.b.a.c_2 {

    public ConnectedDetailsAdListener(ConnectedDetailsActivity activity) {
        super();
    }

    @Override
    public void c(c.h.b.b.a.m m2) {
        String TAG = m2.b;
    }

    @Override
    public void e() {
    }
}
