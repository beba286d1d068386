// Stand-in for Google Mobile Ads' AdLoader builder (c.h.b.b.g.a.sr): X3 sets the native-ad listener, c1 the
// AdListener, b() builds the loader. The loader's d0(request) loads a plain test ad: on the main looper
// the native listener gets a q80 with the headline "Test Ad".
package c.h.b.b.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class sr {
    public final Context context;
    public final String adUnitId;
    public r80 nativeListener;
    public qp adListener;

    public sr(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void X3(r80 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void c1(qp listener) throws RemoteException {
        this.adListener = listener;
    }

    /**
     * The c1 listener is never called; a real loader reports load failures there.
     */
    public lr b() throws RemoteException {
        final r80 listener = nativeListener;
        return new lr() {
            @Override
            public void d0(nt request) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.a.a(new q80("Test Ad", "A plain test ad", "Open", null));
                        }
                    }
                });
            }
        };
    }
}
