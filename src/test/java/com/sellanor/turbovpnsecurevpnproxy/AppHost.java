package com.sellanor.turbovpnsecurevpnproxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ads.config.AdConfig;
import app.ads2.InterstitialAdManager;
import app.allowedapps.AppListAdapter;
import app.allowedapps.VpnProfileStore;
import app.ui.StorageProvider;
import apiserver.ApiStandInServer;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.SettingsStore;
import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Android's part for the start command and the tests: the stand-in API server on loopback,
 * the lifecycle-process provider, the launcher intent and the main looper.
 */
public final class AppHost {
    public static ApiStandInServer server;

    static {
        // As on a device: Retrofit then delivers its callbacks on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Starts the stand-in API server on the given data folder and points the app's settings at it. */
    public static ApiStandInServer serve(File dataDir) throws IOException {
        // Stops a server left from an earlier serve call in the same test, so only one runs at a
        // time.
        if (server != null) {
            server.stop();
        }
        server = new ApiStandInServer(dataDir);
        server.start();
        // Set after start() so the URLs carry the address the started server reports.
        AdConfig.apiBaseUrl = server.baseUrl();
        // Joined without a separator, so baseUrl() must end in a slash; ServerListTest's expected
        // ovpn URL relies on the same.
        AdConfig.serversUrl = server.baseUrl() + "servers/v2/";
        return server;
    }

    /** Clears the app's static state, which a real process starts without, between tests. */
    public static void reset() {
        // Every test calls this first. Static state added to these classes must also be cleared
        // here, or one test's leftovers reach the next.
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.isLoadingAd = false;
        SplashOpenAds.isShowingAd = false;
        SplashOpenAds.mainStarted = false;
        SplashOpenAds.adPending = false;
        SplashOpenAds.isPaused = false;
        SplashOpenAds.currentActivity = null;
        AppOpenManagerNew.showingAd = false;
        AppOpenManagerNew.appOpenAd = null;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.loadFailed = false;
        InterstitialAdManager.adShowing = false;
        InterstitialAdManager.adDismissed = false;
        InterstitialAdManager.adDelayActive = false;
        InterstitialAdManager.showCount = 0;
        InterstitialAdManager.skipCount = 0;
        SplashActivity.allServers.clear();
        SplashActivity.moreAppList.clear();
        MainActivity.paused = false;
        MainActivity.selectCountryOpen = false;
        SelectCountryActivity.selectedCountry = "";
        AppListAdapter.selectedPackages.clear();
        VpnProfileStore.instance = null;
        StorageProvider.storage = null;
        SettingsStore.instance = null;
        // Back to "no", the off value for both flags.
        AdConfig.stopVpnWorking = "no";
        AdConfig.stopInterAdAfterClick = "no";
    }

    /** The launcher activity, started from the manifest's launcher intent as Android would. */
    public static Activity launch() {
        // Registered before the launcher activity starts, as the manifest would on a device; the
        // authority must match the manifest's entry.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.sellanor.turbovpnsecurevpnproxy.lifecycle-process");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // Needs an explicit component: an intent without one throws NullPointerException here.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible before
            // returning it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Unchecked, so callers need not declare ClassNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock going with real time, until the condition holds. */
    public static boolean await(BooleanSupplier condition, long millis) {
        // A wall-clock deadline. The condition is checked after each idle step, so even millis 0
        // runs the looper once; MainScreenTest uses await(() -> true, 0) for that.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Moves the looper clock 20 ms and runs what is due. The sleep below keeps the clock
            // in step with real time, so network threads can finish their work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption reads as a timeout, and the interrupt flag is not restored.
                return false;
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity from, long millis) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns. The array keeps the one found, or
        // null if none came within millis.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis);
        return next[0];
    }
}
