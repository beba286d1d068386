/*
 * Wraps the activity's thumbnail scan in a Callable. call() returns Boolean.TRUE once
 * scanThumbnailFiles() returns, or prints the stack trace and returns null if the scan throws.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.util.concurrent.Callable;

public class ThumbnailScanCallable implements Callable {
    public final JunkCleanActivity activity;

    public ThumbnailScanCallable(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final Object call() {
        try {
            this.activity.scanThumbnailFiles();
            return Boolean.TRUE;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
