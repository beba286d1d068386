package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the empty-files section. A non-Boolean value or an error in the refresh is printed and
 * swallowed.
 */
public class JunkCleanCompleteConsumer implements Consumer {
    public final JunkCleanActivity activity;

    public JunkCleanCompleteConsumer(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void accept(Object obj) {
        try {
            JunkCleanActivity junkCleanActivity = this.activity;
            Boolean bool = (Boolean) obj;
            junkCleanActivity.updateEmptyFilesUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
