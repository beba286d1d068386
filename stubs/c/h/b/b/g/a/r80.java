// Stand-in for Google Mobile Ads' native-ad listener wrapper (c.h.b.b.g.a.r80) given to sr.X3.
package c.h.b.b.g.a;

import c.h.b.b.a.b0.b_2;

public class r80 {
    public final b_2.b_3 a;

    public r80(b_2.b_3 listener) {
        this.a = listener;
    }
}
