// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (c.h.b.b.a.z.b_2): b(ad) loaded, a(error) failed.
package c.h.b.b.a.z;

import c.h.b.b.a.m;

public abstract class b_2 {
    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
