// Stand-in for Google Mobile Ads' AdView (c.h.b.b.a.i_2): the banner view of k_2.
package c.h.b.b.a;

import android.content.Context;

public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
