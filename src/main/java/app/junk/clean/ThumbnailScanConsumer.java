package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the thumbnail section whatever the value. An error in the refresh is printed and
 * swallowed.
 */
public class ThumbnailScanConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public ThumbnailScanConsumer(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Catching Throwable also keeps Errors raised by the refresh out of the stream.
        try {
            this.activity.updateThumbnailUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
