package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the cache section. An error in the refresh is printed and swallowed.
 */
public class CacheScanConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public CacheScanConsumer(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The received value is never read. Catching Throwable also keeps Errors from reaching the
        // subscriber.
        try {
            this.activity.updateCacheUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
