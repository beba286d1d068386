/*
 * Returns one shared MMKV store with id mmkv_app, created lazily under a class lock; context is
 * used only when MMKV still needs initializing.
 */
package app.ui;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class StorageProvider {

    public static MMKV storage;

    public static MMKV getStorage(Context context) {

        synchronized (StorageProvider.class) {

            if (storage == null) {

                try {

                    storage = MMKV.mmkvWithID("mmkv_app");

                } catch (IllegalStateException ignored) {

                    // mmkvWithID throws IllegalStateException until MMKV.initialize has run, so
                    // this initializes it and retries once.
                    MMKV.initialize(context);

                    storage = MMKV.mmkvWithID("mmkv_app");

                }
            }
        }

        return storage;
    }
}
