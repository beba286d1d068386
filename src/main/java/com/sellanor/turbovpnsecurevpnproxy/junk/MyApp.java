/*
 * Sets up process-wide state when the application starts: a static instance reference, the MMKV
 * store, a one-time move of legacy preferences into SettingsStore, the j3 settings and the
 * app-open ad helpers.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import c.i.j3;

import com.sellanor.turbovpnsecurevpnproxy.SplashOpenAds;
import com.sellanor.turbovpnsecurevpnproxy.openads.AppOpenManagerNew;
import com.tencent.mmkv.MMKV;

public class MyApp extends Application {
    public static MyApp instance;

    {
        // Runs at construction, before onCreate, so instance is set as soon as the Application
        // object exists.
        instance = this;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences custom_prefs =
                getApplicationContext().getSharedPreferences("cleanner", Context.MODE_PRIVATE);
        MMKV.initialize(this);
        if (!SettingsStore.getInstance(this).getBoolean("legacy_migrated")) {
            SharedPreferences custPrefs = getSharedPreferences("cust_pref", MODE_PRIVATE);
            SettingsStore.getInstance(this).importFrom(custPrefs);
            // The legacy file is emptied before the flag is written; once legacy_migrated is true,
            // later launches skip this block.
            custPrefs.edit().clear().apply();
            SettingsStore.getInstance(this).putBoolean("legacy_migrated", true);
        }

        j3.g_4 = 7;
        j3.f = 1;
        j3.z(this);
        j3.O("YOUR_APP_ID");
        new SplashOpenAds(this);
        new AppOpenManagerNew(this);
    }
}
