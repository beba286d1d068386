// Stand-in for Google Mobile Ads' ad loader interface (the type of AdLoader.c_4): d0(request) starts a load.
package c.h.b.b.g.a;

import android.os.RemoteException;

public interface lr {
    void d0(nt request) throws RemoteException;
}
