/*
 * Wraps the activity's cache scan in a Callable. call() returns Boolean.TRUE once
 * scanCacheDirectories() returns, or prints the stack trace and returns null if the scan throws.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.util.concurrent.Callable;

public class CacheScanCallable implements Callable {
    public final JunkCleanActivity activity;

    public CacheScanCallable(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final Object call() {
        try {
            this.activity.scanCacheDirectories();
            return Boolean.TRUE;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
