package app.ads;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.b.b.g.a.q80;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;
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
        NativeAdView view = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.small_google_banner_ad_layout, null);
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        if (Outlines.bindHeadline(nativeAd, (TextView) view.getHeadlineView()) == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Outlines.withBodyVisibility(view, 0)).setText(nativeAd.a());
        }
        if (((q80) nativeAd).c_4 == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            Outlines.bindIcon((ImageView) view.getIconView(), ((q80) nativeAd).c_4.b, view, 0);
        }
        if (nativeAd.b() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) Outlines.withCallToActionVisibility(view, 0)).setText(nativeAd.b());
        }
        view.setNativeAd(nativeAd);
        // Replaces any earlier ad view, so the container holds only this one.
        adContainer.removeAllViews();
        adContainer.addView(view);
    }
}
