package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the obsolete-APK section. An error in the refresh is printed and swallowed.
 */
public class ApkScanConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public ApkScanConsumer(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The received value is never read. Catching Throwable also keeps Errors from reaching the
        // subscriber.
        try {
            this.activity.updateObsoleteApkUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
