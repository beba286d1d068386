package app.junk.clean;

import io.reactivex.rxjava3.functions.Consumer;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the cache section. A non-Boolean value or an error in the refresh is printed and
 * swallowed.
 */
public class JunkCleanStepConsumer3 implements Consumer {
    public final JunkCleanActivity activity;

    public JunkCleanStepConsumer3(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void accept(Object obj) {
        try {
            JunkCleanActivity junkCleanActivity = this.activity;
            Boolean bool = (Boolean) obj;
            junkCleanActivity.updateCacheUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
