// Stand-in for Google Mobile Ads' app-open ad manager (c.h.b.b.g.a.wr): l1 sets the orientation, L1 the
// load callback; d0(request) loads a plain test app-open ad handed to the callback's b(ad) on the main
// looper a second later, as a network load takes a moment.
package c.h.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.h.b.b.a.u.a_2;

public class wr {
    public final Context context;
    public final String adUnitId;
    public gq orientation;
    public jk callback;

    public wr(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void l1(gq orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void L1(jk callback) throws RemoteException {
        this.callback = callback;
    }

    /**
     * Request is ignored and loading never fails, unlike a real load.
     */
    public void d0(nt request) throws RemoteException {
        final jk target = callback;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.callback.b(new a_2(adUnitId));
                }
            }
        }, 1000);
    }
}
