/*
 * Receives a Google native ad loaded after the Facebook banner fails, hides the empty placeholder
 * and shows the ad in the small Google container passed to the constructor.
 */
package app.junk.clean;

import android.view.View;
import android.widget.FrameLayout;

import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import common.NativeAdHelper;

public class GoogleBannerAdListener implements c.h.b.b.a.b0.b_2.b_3 {
    public final JunkCleanActivity activity;
    public final FrameLayout container;

    public GoogleBannerAdListener(JunkCleanActivity junkCleanActivity, FrameLayout frameLayout) {
        this.activity = junkCleanActivity;
        this.container = frameLayout;
    }

    @Override
    public void a(c.h.b.b.a.b0.b_2 nativeAd) {
        this.activity.adEmptyView.setVisibility(View.GONE);
        // Releases the previously shown ad and shows the new one alone in the container.
        NativeAdHelper.showSmallNativeAd(this.activity, this.activity.nativeAd, nativeAd, this.container);
        // Stored only after showing, so showSmallNativeAd gets the previous ad and the next call
        // can release this one.
        this.activity.nativeAd = nativeAd;
    }
}
