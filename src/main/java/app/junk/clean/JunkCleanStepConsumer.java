package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the thumbnail section whatever the value. A non-Boolean value or an error in the
 * refresh is printed and swallowed.
 */
public class JunkCleanStepConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public JunkCleanStepConsumer(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        try {
            JunkCleanActivity junkCleanActivity = this.activity;
            Boolean bool = (Boolean) obj;
            junkCleanActivity.updateThumbnailUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
