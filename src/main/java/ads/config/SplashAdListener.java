package ads.config;

import android.app.Activity;
import android.content.Intent;

import c.h.b.b.a.m;
import c.h.b.b.a.u.a_2;

import com.sellanor.turbovpnsecurevpnproxy.SplashOpenAds;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

import java.util.Date;

/**
 * Load callback of the splash app-open ad: a loaded ad is stored and, once Splash has handed over,
 * shown on the current activity; a failed load after the hand-over opens MainActivity instead, at most once.
 */
public class SplashAdListener extends a_2.a_3 {
    @Override
    public void b(Object loadedAd) {
        SplashOpenAds.appOpenAd = (a_2) loadedAd;
        // Load time in epoch milliseconds, stored together with the ad.
        SplashOpenAds.loadTime = (new Date()).getTime();
        SplashOpenAds.isLoadingAd = false;
        SplashOpenAds.showAdIfAvailable(SplashOpenAds.currentActivity);
    }

    @Override
    public void a(m loadAdError) {
        SplashOpenAds.isLoadingAd = false;
        Activity activity = SplashOpenAds.currentActivity;
        // mainStarted keeps MainActivity from opening twice. Without adPending, a failure before
        // Splash hands over leaves navigation to Splash.
        if (activity != null && SplashOpenAds.adPending && !SplashOpenAds.mainStarted) {
            SplashOpenAds.mainStarted = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
