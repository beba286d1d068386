// Stand-in for Google Mobile Ads' internal ad size (c.h.b.b.g.a.aq); o() is the app-open size.
package c.h.b.b.g.a;

public class aq {
    public static aq o() {
        return new aq();
    }
}
