package app.ads;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import c.h.b.b.g.a.q80;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

import common.Outlines;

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
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // The ad shown before is destroyed before the new one replaces it.
        if (activity.bannerAdView != null) {
            try {
                ((q80) activity.bannerAdView).a.p();
            } catch (RemoteException e) {
            }
        }
        activity.bannerAdView = nativeAd;
        adContainer.setVisibility(View.VISIBLE);
        NativeAdView view = Outlines.inflateSmallNativeAd(activity, nativeAd);
        // Replaces any earlier ad view, so the container holds only this one.
        adContainer.removeAllViews();
        adContainer.addView(view);
    }
}
