// Stand-in for Google Mobile Ads' loaded native ad (c.h.b.b.g.a.q80), a plain test ad: headline, body,
// call to action; c_4 is its icon image (c_4.b the drawable, may be null); a.p() destroys it.
package c.h.b.b.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.h.b.b.a.b0.b_2;

public class q80 extends b_2 {
    public final Engine a = new Engine();
    public final Image c_4;
    public final String headline;
    public final String body;
    public final String callToAction;

    public q80(String headline, String body, String callToAction, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c_4 = icon;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public String c() {
        return headline;
    }

    public static class Engine {
        public boolean destroyed;

        public void p() throws RemoteException {
            destroyed = true;
        }
    }

    public static class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
