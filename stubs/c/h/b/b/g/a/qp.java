// Stand-in for Google Mobile Ads' AdListener wrapper (c.h.b.b.g.a.qp) given to sr.c1.
package c.h.b.b.g.a;

import c.h.b.b.a.c_2;

public class qp {
    public final c_2 a;

    public qp(c_2 listener) {
        this.a = listener;
    }
}
