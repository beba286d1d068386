package app.ads;

import c.h.b.b.a.m;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

/**
 * Failure callback of the country screen's fallback ad. It ignores the error, so the slot keeps
 * its current content.
 */
public class SelectCountryAdFailListener extends c.h.b.b.a.c_2 {

    /**
     * Does nothing, so a failed load leaves the slot unchanged and requests no retry.
     */
    @Override
    public void c(m loadAdError) {}

    public SelectCountryAdFailListener(SelectCountryActivity activity) {}
}
