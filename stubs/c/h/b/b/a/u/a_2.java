// Stand-in for Google Mobile Ads' AppOpenAd (c.h.b.b.a.u.a_2), a plain test ad. a(callback) sets the
// full-screen callback, b(activity) shows: on the main looper the callback gets d() (shown) and a()
// (impression), then b() (dismissed). a_3 is AppOpenAdLoadCallback: b(ad) loaded, a(error) failed.
package c.h.b.b.a.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.h.b.b.a.l;
import c.h.b.b.a.m;

public class a_2 {
    public final String adUnitId;
    public l callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(l callback) {
        this.callback = callback;
    }

    /**
     * Displays nothing and ignores the activity; only the callbacks mimic a real show.
     */
    public void b(Activity activity) {
        Log.i("Ads", "app-open ad shown: " + adUnitId);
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

    public abstract static class a_3 {
        public void a(m error) {
        }

        public void b(Object ad) {
        }
    }
}
