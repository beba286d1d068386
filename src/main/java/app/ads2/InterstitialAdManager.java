/*
 * Loads and shows one interstitial ad at a time. All state lives in static fields that
 * InterstitialAdCallback and AdDelayTimer also change. loadAd requests an ad; on success it stores
 * the ad and attaches the show callbacks, and on failure it clears the ad and sets loadFailed.
 * Until the callback sets adDismissed, showAd shows a loaded ad on every call. After that it shows
 * one only every few calls and only once the cooldown is over, and it reloads only after a failed
 * load while connected.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.config.AdConfig;

import c.h.b.b.a.f_2;
import c.h.b.b.a.m;

public class InterstitialAdManager {

    public static boolean loadFailed;

    public static c.h.b.b.a.z.a_2 interstitialAd = null;
    public static boolean adShowing, adDismissed;
    public static int showLimit = 3, showCount, skipCount, skipLimit = 3, retryDelayMs = 30000;
    public static boolean adDelayActive;

    public static void loadAd(Activity activity) {
        // No more ads are requested once the showCount kept by the callback equals showLimit (3).
        if (showCount == showLimit) {
            return;
        }
        // Set on every request that passes the limit check, whether or not the load later
        // succeeds.
        AdConfig.interstitialReady = true;

        @SuppressLint("VisibleForTests") f_2 request = new f_2(new f_2.a_2());
        c.h.b.b.a.z.a_2.a(activity, AdConfig.interstitialAdUnit, request, new c.h.b.b.a.z.b_2() {
            @Override
            public void a(m loadAdError) {
                interstitialAd = null;
                loadFailed = true;
            }

            @Override
            public void b(Object ad) {
                loadFailed = false;
                interstitialAd = (c.h.b.b.a.z.a_2) ad;
                // The callback keeps this activity and uses it to request the next ad.
                interstitialAd.b(new InterstitialAdCallback(activity));
            }
        });
    }

    public static void showAd(Activity activity) {
        // Only show ad if there is not already an ad currently being shown
        if (AdConfig.stopInterAdAfterClick.matches("yes") && adShowing) {
            // matches needs the whole setting to equal "yes", so any other value lets a second
            // show start while one is on screen.
            return;
        }
        if (!adDismissed) {
            if (interstitialAd != null) {
                interstitialAd.d(activity);
            } else if (isNetworkAvailable(activity) && loadFailed) {
                loadAd(activity);
            }
        } else {
            // After the first dismissal each call counts as a skip. With skipLimit 3, the ad shows
            // on the fourth call (skipCount 4 > 3) if the cooldown is over and showLimit isn't
            // reached, and the count then restarts. If the cooldown is still running, skips keep
            // adding up, so the first call after it ends shows the ad.
            skipCount++;
            if (interstitialAd != null) {
                boolean showAd = false;
                if (adDelayActive) {
                    showAd = false;
                } else if (skipCount > skipLimit && showCount != showLimit) {
                    showAd = true;
                    skipCount = 0;
                }
                if (showAd) {
                    interstitialAd.d(activity);
                }
            } else if (isNetworkAvailable(activity) && loadFailed) {
                loadAd(activity);
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; a null active network
     * counts as offline.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // test for connection
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null
                && activeNetworkInfo.isConnected()) {
            connected = true;
        } else {
            connected = false;
        }

        return connected;
    }

}
