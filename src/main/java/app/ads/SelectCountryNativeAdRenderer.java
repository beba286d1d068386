package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

import common.NativeAdHelper;

/**
 * Shows the fallback Google native ad of the country screen in adContainer and keeps it in the
 * activity's bannerAdView field.
 */
public class SelectCountryNativeAdRenderer implements c.h.b.b.a.b0.b_2.b_3 {
    public final SelectCountryActivity activity;
    public final FrameLayout adContainer;

    public SelectCountryNativeAdRenderer(SelectCountryActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void a(c.h.b.b.a.b0.b_2 nativeAd) {
        // The placeholder is hidden on every render, including when an earlier ad is being
        // replaced.
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // The old bannerAdView is passed in before it is overwritten, so the helper gets both ads.
        NativeAdHelper.showSmallNativeAd(activity, activity.bannerAdView, nativeAd, adContainer);
        activity.bannerAdView = nativeAd;
    }
}
