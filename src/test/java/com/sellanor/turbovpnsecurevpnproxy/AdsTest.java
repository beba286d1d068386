/*
 * Robolectric tests that count ad shows through log lines tagged "Ads". They cover interstitial
 * pacing over repeated screen visits, the small Google native ad on the more-apps screen, and
 * app-open ads at launch and on return to the foreground. Each test starts from AppHost.reset's
 * cleared static state. An API server started by a test is stopped afterwards.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ads.config.AdConfig;
import app.ads2.InterstitialAdManager;

import com.sellanor.turbovpnsecurevpnproxy.activity.ConnectedDetailsActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.MoreAppActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.MyApp;
import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        if (AppHost.server != null) {
            AppHost.server.stop();
            AppHost.server = null;
        }
    }

    static long shown(String kind) {
        // Counts "Ads" messages that begin with the kind plus " ad shown", e.g. "interstitial ad
        // shown"; callers compare counts taken before and after.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith(kind + " ad shown")).count();
    }

    static void idle(long seconds) {
        // Moves the main looper's clock forward and runs the tasks that fall due; 0 runs only the
        // tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Each visit only creates the activity and then runs the due main-looper tasks. The result is
     * the number of interstitial shows those visits added.
     */
    static long visits(int screens) {
        long before = shown("interstitial");
        for (int i = 0; i < screens; i++) {
            Robolectric.buildActivity(ConnectedDetailsActivity.class).create();
            idle(0);
        }
        return shown("interstitial") - before;
    }

    @Test
    public void showAdPacesFullScreenAdsAfterTheFirstDismissal() {
        AdConfig.stopInterAdAfterClick = "yes";
        InterstitialAdManager.loadAd(Robolectric.buildActivity(ConnectedDetailsActivity.class).setup().get());
        idle(0);
        // Expected sequence: a show on the first visit. After 30 s, none for three visits and one
        // on the fourth. None for five more. After 30 s, one more. After another 30 s, none for
        // eight visits, with showCount at showLimit.
        assertEquals(1, visits(1));
        idle(30);
        assertEquals(0, visits(3));
        assertEquals(1, visits(1));
        assertEquals(0, visits(5));
        idle(30);
        assertEquals(1, visits(1));
        idle(30);
        assertEquals(0, visits(8));
        assertEquals(InterstitialAdManager.showLimit, InterstitialAdManager.showCount);
    }

    @Test
    public void facebookNoFillFallsBackToGoogleNativeAd() {
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        idle(1);
        View area = screen.findViewById(R.id.small_google_native);
        // After one second, the small Google native area must be visible with the test headline,
        // and the empty placeholder must be hidden.
        assertEquals(View.VISIBLE, area.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ivEmptyAdsView).getVisibility());
        assertEquals("Test Ad", ((TextView) area.findViewById(R.id.ad_headline)).getText().toString());
    }

    /** A fresh process, as on a device: no started activities or app-open managers of earlier tests' applications. */
    static void freshProcess() {
        LifecycleOwner process = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) process.getLifecycle();
        // The registry's observer map is read by reflection. Observers from earlier tests'
        // applications are collected during the walk and removed after it.
        SafeIterableMap<LifecycleObserver, ?> observers = ReflectionHelpers.getField(registry, "mObserverMap");
        List<LifecycleObserver> stale = new ArrayList<>();
        observers.forEach(e -> {
            if (e.getKey() instanceof AppOpenManagerNew && ((AppOpenManagerNew) e.getKey()).application != MyApp.instance) {
                stale.add(e.getKey());
            }
        });
        stale.forEach(registry::removeObserver);
        // Back at CREATED, with zero counters and both sent flags set, the next activity start
        // counts as the first one, so the owner dispatches ON_START again as in a new process.
        registry.setCurrentState(Lifecycle.State.CREATED);
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
    }

    @Test
    public void appOpenAdShowsOnStartAndOnceOnReturnToForeground() throws Exception {
        freshProcess();
        AppHost.serve(new File("stubs/apiserver/data"));
        // Installs the process lifecycle provider so that activity starts and stops reach
        // ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.sellanor.turbovpnsecurevpnproxy.lifecycle-process");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Waits up to 10 s for the splash to start its next activity; by then exactly one app-open
        // ad must have shown.
        Intent next = AppHost.nextStarted(splash.get(), 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, shown("app-open"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Main is started before the splash stops, so the started count never drops to zero in
        // between.
        splash.pause().stop();
        assertTrue(AppHost.await(() -> AppOpenManagerNew.appOpenAd != null, 5000));
        main.pause().stop();
        // With both activities stopped, idle(1) lets the delayed stop dispatch run; going to the
        // background shows nothing.
        idle(1);
        assertEquals(1, shown("app-open"));
        main.start().resume();
        idle(0);
        // Coming back shows the loaded ad once and clears appOpenAd.
        assertEquals(2, shown("app-open"));
        assertNull(AppOpenManagerNew.appOpenAd);
        main.pause().stop().destroy();
    }
}
