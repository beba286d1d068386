// Stand-in for Google Mobile Ads' AdSize (c.h.b.b.a.g_2): width and height in dp; the app sets the
// flag n and the maximum height o of an adaptive banner.
package c.h.b.b.a;

public class g_2 {
    public final int width;
    public final int height;
    public boolean n;
    public int o;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
