// Stand-in for Google Mobile Ads' request converter (c.h.b.b.g.a.zp): zp.a.a(context, request) gives the
// request handed to a loader's d0.
package c.h.b.b.g.a;

import android.content.Context;

public class zp {
    public static final zp a = new zp();

    public nt a(Context context, nt request) {
        return request;
    }
}
