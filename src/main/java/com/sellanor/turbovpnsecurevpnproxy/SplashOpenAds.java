/*
 * Constructing one registers it for activity callbacks and for process lifecycle events. Each
 * process start, while mainStarted is false, passes the last started or resumed activity to
 * showAdIfAvailable. That method returns at once while an ad is showing and starts a single load
 * when no fresh ad is held. Otherwise it shows the stored ad only if adPending is set. The ad
 * callbacks then clear the stored ad and use the activity that was passed in to launch
 * MainActivity and finish itself.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.h.b.b.a.l;
import c.h.b.b.a.u.a_2;
import c.h.b.b.g.a.aq;
import c.h.b.b.g.a.br;
import c.h.b.b.g.a.gq;
import c.h.b.b.g.a.jk;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.o50;
import c.h.b.b.g.a.pq;
import c.h.b.b.g.a.wr;
import c.h.b.b.g.a.zp;
import c.h.b.b.g.a.zq;

import ads.config.AdConfig;
import ads.config.SplashAdListener;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.MyApp;

import java.util.Date;

/**
 * Loads the app-open ad when the process comes to the foreground, shows it once Splash has handed
 * over, and tracks the current activity.
 * The state is static and shared app-wide; only handler and hideRunnable belong to each instance.
 */
public class SplashOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set back to null here after the ad is dismissed or fails to show; no method in this class
     * assigns a loaded ad to it.
     */
    public static a_2 appOpenAd = null;
    public static boolean isLoadingAd = false;
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds compared against the current time in isAdAvailable; 0 means it was never
     * set.
     */
    public static long loadTime = 0;
    /**
     * Set just before MainActivity is launched from an ad callback; once true, onMoveToForeground
     * no longer calls showAdIfAvailable.
     */
    public static boolean mainStarted = false;
    public static MyApp myApplication = null;
    /**
     * True after any activity pauses and false after any resumes; the show-failure callback reads
     * it to skip the handoff while the app is in the background.
     */
    public static boolean isPaused = false;
    public static SplashOpenAds instance = null;
    public static Activity currentActivity = null;
    /**
     * Must be true for a stored ad to be shown; this class only reads it.
     */
    public static boolean adPending = false;
    /**
     * Per-instance; onActivityPaused removes hideRunnable from it only when both are non-null.
     */
    public Handler handler = null;
    public Runnable hideRunnable;

    // A loaded ad is considered usable for four hours
    public static boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; with loadTime still 0 the difference is the full epoch
        // time, so even a non-null ad counts as stale.
        return appOpenAd != null && ((new Date()).getTime() - loadTime < 14400000);
    }

    public static void showAdIfAvailable(final Activity activity) {
        // Returning while an ad is on screen keeps a repeated start event from loading or showing
        // over it.
        if (isShowingAd) {
            return;
        }
        // With no fresh ad the call can at most start a load; it never shows an ad in the same
        // call.
        if (!isAdAvailable()) {
            // The repeated isAdAvailable test is already false here, so only isLoadingAd decides.
            // This class never clears it, so after one load starts every later call returns here.
            if (!isLoadingAd && !isAdAvailable()) {
                isLoadingAd = true;
                mt requestBuilder = new mt();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                nt adRequest = new nt(requestBuilder);
                MyApp context = myApplication;
                String adUnitId = AdConfig.splashAppOpenAdUnit;
                SplashAdListener loadCallback = new SplashAdListener();
                c.h.b.b.c.a_2.m(context, "Context cannot be null.");
                c.h.b.b.c.a_2.m(adUnitId, "adUnitId cannot be null.");
                o50 adapterCreator = new o50();
                zp requestConverter = zp.a;
                try {
                    aq adSize = aq.o();
                    zq clientFactory = br.a.c;
                    wr adManager = (wr) new pq(clientFactory, context, adSize, adUnitId, adapterCreator).d(context, false);
                    gq orientation = new gq(1);
                    // With a null manager nothing is requested and the method returns with
                    // isLoadingAd still true.
                    if (adManager != null) {
                        adManager.l1(orientation);
                        // The SplashAdListener created above is handed over wrapped together with
                        // the ad unit id.
                        adManager.L1(new jk(loadCallback, adUnitId));
                        adManager.d0(requestConverter.a(context, adRequest));
                    }
                } catch (RemoteException e) {
                    c.h.b.b.c.a_2.H4("#007 Could not call remote method.", e);
                }
                return;
            }
            return;
        }
        // An ad is shown only after Splash has handed over to it; until then it stays stored.
        if (!adPending) {
            return;
        }
        // b clears the ad and opens MainActivity after 50 ms. c receives an error, clears the ad
        // and opens MainActivity only when nothing is paused and main has not started. d marks the
        // ad as showing.
        l fullScreenContentCallback = new l() {
            @Override
            public void b() {
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.isShowingAd = false;
                AdConfig.appOpenReady = true;
                // new Handler() binds to the calling thread's Looper, so b must run on a thread
                // that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set before starting MainActivity, so a later process start no longer
                        // tries to show an ad.
                        SplashOpenAds.mainStarted = true;
                        Intent mainIntent = new Intent(activity, MainActivity.class);
                        activity.startActivity(mainIntent);
                        activity.finish();
                    }
                }, 50L);
            }

            @Override
            public void c(c.h.b.b.a.a_2 adError) {
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.isShowingAd = false;
                // If the show fails while an activity is paused, no handoff happens and nothing
                // here retries it.
                if (!SplashOpenAds.isPaused && !SplashOpenAds.mainStarted) {
                    SplashOpenAds.mainStarted = true;
                    Intent mainIntent = new Intent(activity, MainActivity.class);
                    activity.startActivity(mainIntent);
                    activity.finish();
                }
            }

            @Override
            public void d() {
                SplashOpenAds.isShowingAd = true;
                AdConfig.appOpenReady = true;
            }
        };
        // The callback is attached before b(activity) is called with the activity; that activity
        // must be non-null.
        appOpenAd.a(fullScreenContentCallback);
        appOpenAd.b(activity);
    }

    /**
     * Stores itself and the application in the statics and registers twice. Activity callbacks
     * feed currentActivity and isPaused, and process lifecycle events reach onMoveToForeground
     * through the generated adapter.
     */
    public SplashOpenAds(MyApp application) {
        instance = this;
        myApplication = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // instance is reassigned on each process start and each activity creation, so it points at
        // the most recently active object.
        instance = this;
        if (!mainStarted) {
            // currentActivity is null until some activity has started or resumed.
            showAdIfAvailable(currentActivity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        instance = this;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only hideRunnable is removed from handler; any other work posted to it stays queued.
        isPaused = true;
        Handler handler = this.handler;
        if (handler != null && this.hideRunnable != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both resume and start record the activity, so currentActivity is always the latest one
        // brought forward.
        currentActivity = activity;
        isPaused = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
