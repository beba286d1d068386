// Stand-in for Google Mobile Ads' InterstitialAd (c.h.b.b.a.z.a_2), a plain test ad. a(...) loads: the
// callback's b(ad) runs on the main looper. b(callback) sets the full-screen callback, d(activity) shows:
// on the main looper the callback gets d() (shown) and a() (impression), then b() (dismissed).
package c.h.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.h.b.b.a.f_2;
import c.h.b.b.a.l;

public class a_2 {
    public final String adUnitId;
    public l callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores context and request and never fails; a real load can report a LoadAdError.
     */
    public static void a(Context context, final String adUnitId, f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b(new a_2(adUnitId));
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial ad shown: " + adUnitId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.d();
                    callback.a();
                }
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.b();
                }
            }
        });
    }
}
