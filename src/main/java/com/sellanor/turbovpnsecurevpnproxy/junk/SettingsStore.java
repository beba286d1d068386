/*
 * Keeps boolean settings in one MMKV store. getInstance builds a single shared instance from
 * StorageProvider's store on the first call. Every later call returns that instance, whatever
 * context it is given.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.StorageProvider;

import com.tencent.mmkv.MMKV;

/**
 * App settings kept in the MMKV store of StorageProvider.
 */
public class SettingsStore {
    public static SettingsStore instance;
    public final MMKV storage;

    public SettingsStore(MMKV storage) {
        this.storage = storage;
    }

    /**
     * Synchronized so that two first calls cannot each build an instance. Clearing the public
     * static field makes the next call build a new one.
     */
    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(StorageProvider.getStorage(context));
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return storage.decodeBool(key, false);
    }

    public void putBoolean(String key, boolean value) {
        storage.encode(key, value);
    }

    public void importFrom(SharedPreferences preferences) {
        storage.importFromSharedPreferences(preferences);
    }
}
