/*
 * Wraps the activity's APK scan in a Callable. call() returns Boolean.TRUE once scanApkFiles()
 * returns, or prints the stack trace and returns null if the scan throws.
 */
package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.util.concurrent.Callable;

public class ApkScanCallable implements Callable {
    public final JunkCleanActivity activity;

    public ApkScanCallable(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final Object call() {
        try {
            this.activity.scanApkFiles();
            return Boolean.TRUE;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
