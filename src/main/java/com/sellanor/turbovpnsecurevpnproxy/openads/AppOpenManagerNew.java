/*
 * Manages one process-wide app-open ad. Activity callbacks track the activity currently in front,
 * and each process ON_START either hands a still-fresh loaded ad that activity and a listener, or
 * requests a new ad. loadAd stores its result in the static appOpenAd field along with a load
 * time, and isAdAvailable treats the ad as usable only while it is non-null and under the age
 * limit. Nothing happens until the constructor has run, because the constructor registers both
 * observers.
 */
package com.sellanor.turbovpnsecurevpnproxy.openads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.h.b.b.a.m;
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

import app.openad.AppOpenAdListener;

import com.sellanor.turbovpnsecurevpnproxy.junk.MyApp;

import java.util.Date;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
  /**
   * Static and shared by every instance; onStart requests a new ad instead of using the stored one
   * while this is true.
   */
  public static boolean showingAd = false;
  public a_2.a_3 loadCallback;
  /**
   * Set on start and on resume, and cleared on destroy.
   */
  public Activity currentActivity;
  public MyApp application;
  /**
   * Static, so the loaded ad is shared across instances and outlives this manager.
   */
  public static a_2 appOpenAd = null;
  /**
   * Epoch milliseconds when the last ad arrived; stays 0 until the first load succeeds.
   */
  public long loadTime = 0;

  public AppOpenManagerNew(MyApp myApplication) {
    this.application = myApplication;
    // Both registrations are needed: without them, currentActivity is never updated and onStart is
    // never triggered.
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Request an ad.
   */
  public void loadAd() {
    // Do not load an ad while a fresh one is still available.
    if (isAdAvailable()) {
      return;
    }

    // Replaced on every load that gets past the freshness check.
    loadCallback =
        new a_2.a_3() {
          @Override
          public void b(Object loadedAd) {
            AppOpenManagerNew.appOpenAd = (a_2) loadedAd;
            // Stamped when the ad arrives, so the age check counts from load time, not from
            // request time.
            loadTime = (new Date()).getTime();
          }

          @Override
          public void a(m loadAdError) {
          }
        };
    mt builder = new mt();
    builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    nt request = new nt(builder);
    MyApp context = application;
    String adUnitId = AdConfig.appOpenAdUnit;
    a_2.a_3 callback = loadCallback;
    c.h.b.b.c.a_2.m(context, "Context cannot be null.");
    c.h.b.b.c.a_2.m(adUnitId, "adUnitId cannot be null.");
    o50 adapterCreator = new o50();
    zp requestMapper = zp.a;
    try {
      aq adSize = aq.o();
      zq clientApi = br.a.c;
      wr adManager = (wr) new pq(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
      gq orientation = new gq(1);
      // If no object is produced, the method returns without sending a request.
      if (adManager != null) {
        adManager.l1(orientation);
        adManager.L1(new jk(callback, adUnitId));
        adManager.d0(requestMapper.a(context, request));
      }
    } catch (RemoteException e) {
      // A RemoteException is logged and the method returns, leaving appOpenAd as it was.
      c.h.b.b.c.a_2.H4("#007 Could not call remote method.", e);
    }
  }

  /**
   * Check if ad exists and can be shown.
   */
  public boolean isAdAvailable() {
    // A loaded ad is only used within four hours.
    return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
  }

  /**
   * LifecycleObserver method that shows the app open ad when the app moves to foreground.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {

    // Example: with an ad loaded at time T, a start at T plus 3 hours passes (10800000 <
    // 14400000), while a start at T plus 5 hours fails and calls loadAd instead.
    if (!showingAd && isAdAvailable()) {
      AppOpenAdListener mainAppOpenAdListener = new AppOpenAdListener(this);

      appOpenAd.b(currentActivity);
      appOpenAd.a(mainAppOpenAdListener);
    } else {
      loadAd();
    }
  }

  /**
   * ActivityLifecycleCallback methods.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Updating on resume as well keeps the reference current when an activity comes back without a
    // new start.
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // A destroy from any activity clears the field, not only a destroy from the activity that is
    // stored.
    currentActivity = null;
  }
}
