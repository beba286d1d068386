/*
 * Callback that updates the static ad state held by AppOpenManagerNew: one override marks an ad as
 * showing, another clears the stored ad, resets the flag and requests a fresh load.
 */
package app.openad;

import c.h.b.b.a.l;

import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;

public class AppOpenAdListener extends l {
    public final AppOpenManagerNew appOpenManager;

    public AppOpenAdListener(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b() {
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.showingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void c(c.h.b.b.a.a_2 adError) {

    }

    @Override
    public void d() {
        AppOpenManagerNew.showingAd = true;
    }
}
