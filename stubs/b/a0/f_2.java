// Stand-in for Google Mobile Ads' MobileAds (shrunk b.a0.f_2): o(context, listener) = initialize; calls the
// listener's a(status) once, on the main looper.
package b.a0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.h.b.b.a.x.b_2;
import c.h.b.b.a.x.c_2;

public class f_2 {
    public static void o(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
