/*
 * c_2 subclass for the VpnConnected screen; the activity is not kept, and the c override only
 * builds a local string.
 */
package app.ads;

import com.sellanor.turbovpnsecurevpnproxy.activity.VpnConnected;

public class VpnConnectedAdListener extends c.h.b.b.a.c_2 {

    public VpnConnectedAdListener(VpnConnected activity) {
    }

    @Override
    public void c(c.h.b.b.a.m m2) {
        String TAG = "onAdFailedToLoad--" + m2;
    }
}
