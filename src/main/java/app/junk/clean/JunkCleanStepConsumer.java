package app.junk.clean;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Refreshes the thumbnail section whatever the value. A non-Boolean value or an error in the
 * refresh is printed and swallowed.
 */
public class JunkCleanStepConsumer implements e.a.a.d.b_2 {
    public final JunkCleanActivity activity;

    public JunkCleanStepConsumer(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        try {
            JunkCleanActivity junkCleanActivity = this.activity;
            Boolean bool = (Boolean) obj;
            junkCleanActivity.updateThumbnailUi();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
