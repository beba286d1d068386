package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the cache section. A non-Boolean value or an error in the refresh is printed and
 * swallowed.
 */
public class JunkCleanStepConsumer3 implements e.a.a.d.b_2 {
    public final JunkCleanActivity activity;

    public JunkCleanStepConsumer3(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public final void a(Object obj) {
        try {
            JunkCleanActivity junkCleanActivity = this.activity;
            Boolean bool = (Boolean) obj;
            junkCleanActivity.updateCacheUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
