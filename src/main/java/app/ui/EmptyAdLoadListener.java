package app.ui;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

/**
 * Load callback that ignores its argument and keeps no reference to the activity.
 */
public class EmptyAdLoadListener implements c.h.b.b.a.x.c_2 {
    @Override
    public void a(c.h.b.b.a.x.b_2 p1) {}

    public EmptyAdLoadListener(JunkHomeActivity activity) {}
}
