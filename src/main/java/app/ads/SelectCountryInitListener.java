package app.ads;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

/**
 * Initialization callback of the country screen's fallback ad; it ignores the status.
 */
public class SelectCountryInitListener implements c.h.b.b.a.x.c_2 {
    /**
     * Nothing is kept from the status, so no later code can read the initialization result.
     */
    @Override
    public void a(c.h.b.b.a.x.b_2 status) {}

    public SelectCountryInitListener(SelectCountryActivity activity) {}
}
