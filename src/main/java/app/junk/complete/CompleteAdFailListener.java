/*
 * Ad listener for the junk results screen; its callback c receives the load error and builds a
 * message string from it.
 */
package app.junk.complete;

import c.h.b.b.a.m;

import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;

public class CompleteAdFailListener extends c.h.b.b.a.c_2 {
    public CompleteAdFailListener(JunkCompleteActivity activity) {
    }

    @Override
    public void c(m loadAdError) {
        String message = "onAdFailedToLoad--" + loadAdError;
    }
}
