// Stand-in for Google Mobile Ads' AdListener (c.h.b.b.a.c_2): c(error) = onAdFailedToLoad, e() = onAdLoaded.
// Both do nothing unless overridden.
package c.h.b.b.a;

public abstract class c_2 {
    public void c(m error) {
    }

    public void e() {
    }
}
