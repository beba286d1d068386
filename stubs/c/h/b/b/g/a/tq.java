// Stand-in for Google Mobile Ads' AdLoader builder factory (c.h.b.b.g.a.tq): d(context, false) gives the sr.
package c.h.b.b.g.a;

import android.content.Context;

public class tq {
    public final String adUnitId;

    public tq(zq client, Context context, String adUnitId, o50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public sr d(Context context, boolean unused) {
        return new sr(context, adUnitId);
    }
}
