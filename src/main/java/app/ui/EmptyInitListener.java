package app.ui;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

/**
 * Ads initialization callback that ignores its status and keeps no reference to the activity.
 */
public class EmptyInitListener implements c.h.b.b.a.x.c_2 {
    /**
     * The status is dropped, so no code can read the initialization result here.
     */
    @Override
    public void a(c.h.b.b.a.x.b_2 status) {}

    public EmptyInitListener(JunkHomeActivity activity) {}
}
