// Stand-in for Google Mobile Ads' AdLoader (c.h.b.b.a.e_2): the app starts a load with
// c_4.d0(a.a(b, request)), i.e. loader delegate, request converter and context.
package c.h.b.b.a;

import android.content.Context;

import c.h.b.b.g.a.lr;
import c.h.b.b.g.a.zp;

public class e_2 {
    public final zp a;
    public final Context b;
    public final lr c_4;

    public e_2(Context context, lr loader, zp converter) {
        this.b = context;
        this.c_4 = loader;
        this.a = converter;
    }
}
