// Stand-in for Google Mobile Ads' app-open manager factory (c.h.b.b.g.a.pq): d(context, false) gives the wr.
package c.h.b.b.g.a;

import android.content.Context;

public class pq {
    public final String adUnitId;

    public pq(zq client, Context context, aq adSize, String adUnitId, o50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public wr d(Context context, boolean unused) {
        return new wr(context, adUnitId);
    }
}
