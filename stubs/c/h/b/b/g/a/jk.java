// Stand-in for Google Mobile Ads' app-open load callback wrapper (c.h.b.b.g.a.jk) given to wr.L1.
package c.h.b.b.g.a;

import c.h.b.b.a.u.a_2;

public class jk {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public jk(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
