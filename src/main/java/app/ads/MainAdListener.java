/*
 * c_2 subclass for MainActivity; its c override only builds a local string from its argument and
 * keeps no state.
 */
package app.ads;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

public class MainAdListener extends c.h.b.b.a.c_2 {

    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void c(c.h.b.b.a.m m2) {
        String TAG = "onAdFailedToLoad--" + m2;
    }
}
