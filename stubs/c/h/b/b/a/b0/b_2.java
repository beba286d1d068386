// Stand-in for Google Mobile Ads' NativeAd (c.h.b.b.a.b0.b_2): a() body, b() call to action, c() headline;
// b_3 is OnNativeAdLoadedListener, whose a(ad) receives a loaded ad.
package c.h.b.b.a.b0;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public interface b_3 {
        void a(b_2 ad);
    }
}
