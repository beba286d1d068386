package app.ads2;

import android.app.Activity;

import c.h.b.b.a.l;

import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;

/**
 * Callbacks of one interstitial. Each one updates the shared counters and flags of
 * InterstitialAdManager.
 */
public class InterstitialAdCallback extends l {
    public final Activity activity;

    public InterstitialAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        // Once this is set, showAd takes its counting path on every later call; nothing here
        // clears it.
        InterstitialAdManager.adDismissed = true;
        // loadAd stops loading once this count equals showLimit.
        InterstitialAdManager.showCount++;
        AppOpenManagerNew.showingAd = true;
        // Starts loading the next ad straight away so one is ready for the next showAd.
        InterstitialAdManager.loadAd(activity);
    }

    @Override
    public void c(c.h.b.b.a.a_2 adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        InterstitialAdManager.interstitialAd = null;
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("ad failed to show.").append(adError);
        // With the ad null and this flag set, the next online showAd requests a new ad.
        InterstitialAdManager.loadFailed = true;
    }

    @Override
    public void a() {
        // Called when ad is shown.
        InterstitialAdManager.adShowing = true;
    }

    @Override
    public void b() {
        // Called when the ad is dismissed.
        InterstitialAdManager.adShowing = false;
        AppOpenManagerNew.showingAd = false;
        // showAd will not show another ad until AdDelayTimer finishes and clears this flag.
        InterstitialAdManager.adDelayActive = true;
        // 30 secs timer to show ad again
        new AdDelayTimer(InterstitialAdManager.retryDelayMs, 1000).start();

    }
}
