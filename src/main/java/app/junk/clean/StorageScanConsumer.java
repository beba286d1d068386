package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the empty-files section. An error in the refresh is printed and swallowed.
 */
public class StorageScanConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public StorageScanConsumer(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The received value is never read. Catching Throwable also keeps Errors from reaching the
        // subscriber.
        try {
            this.activity.updateEmptyFilesUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
