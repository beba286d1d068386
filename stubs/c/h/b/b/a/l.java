// Stand-in for Google Mobile Ads' FullScreenContentCallback (c.h.b.b.a.l): a() impression, b() dismissed,
// c(error) failed to show, d() shown. The stand-in full-screen ads call d(), a(), then b() on the main looper.
package c.h.b.b.a;

public abstract class l {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }
}
