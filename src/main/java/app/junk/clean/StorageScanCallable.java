/*
 * Wraps the activity's scan of storageRoot in a Callable. call() returns Boolean.TRUE once
 * scanStorageDirectory returns, or prints the stack trace and returns null if it throws.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.util.concurrent.Callable;

public class StorageScanCallable implements Callable {
    public final JunkCleanActivity activity;

    public StorageScanCallable(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        try {
            activity.scanStorageDirectory(activity.storageRoot);
            return Boolean.TRUE;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
