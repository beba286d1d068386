// Stand-in for Google Mobile Ads' BaseAdView (c.h.b.b.a.k_2), the banner view. a(request) loads a plain
// test banner: on the main looper it shows a "Test Ad" headline TextView inside and calls the
// listener's e() (onAdLoaded).
package c.h.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class k_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public c_2 adListener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores request; real AdView throws here when size or unit id is unset.
     */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView headline = new TextView(getContext());
                headline.setText("Test Ad");
                removeAllViews();
                addView(headline);
                if (adListener != null) {
                    adListener.e();
                }
            }
        });
    }
}
