// Stand-in for Google Mobile Ads' app-open orientation (c.h.b.b.g.a.gq).
package c.h.b.b.g.a;

public class gq {
    public final int orientation;

    public gq(int orientation) {
        this.orientation = orientation;
    }
}
