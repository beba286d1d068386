package app.junk.clean;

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
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import common.Outlines;

/**
 * Shows a Google native ad in the small banner container on the clean screen. This is the fallback
 * used when the Facebook banner fails.
 */
public class GoogleBannerAdListener implements c.h.b.b.a.b0.b_2.b_3 {
    public final JunkCleanActivity activity;
    public final FrameLayout container;

    public GoogleBannerAdListener(JunkCleanActivity junkCleanActivity, FrameLayout frameLayout) {
        this.activity = junkCleanActivity;
        this.container = frameLayout;
    }

    @Override
    public void a(c.h.b.b.a.b0.b_2 nativeAd) {
        // The placeholder is hidden as soon as any ad arrives.
        this.activity.adEmptyView.setVisibility(View.GONE);
        // Release the previously shown ad before replacing it
        if (this.activity.nativeAd != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((q80) this.activity.nativeAd).a.p();
            } catch (RemoteException e) {

            }
        }
        // Keep the new ad so the next load releases it.
        this.activity.nativeAd = nativeAd;
        // The container is always made visible here, whatever its previous state.
        this.container.setVisibility(View.VISIBLE);
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.small_google_banner_ad_layout, null);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        if (Outlines.bindHeadline(nativeAd, (TextView) nativeAdView.getHeadlineView()) == null) {
            // INVISIBLE keeps the body's space so the banner height does not change.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Outlines.withBodyVisibility(nativeAdView, 0)).setText(nativeAd.a());
        }
        if (((q80) nativeAd).c_4 == null) {
            // When there is no icon, GONE removes the icon view and its space.
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            Outlines.bindIcon((ImageView) nativeAdView.getIconView(), ((q80) nativeAd).c_4.b, nativeAdView, 0);
        }
        if (nativeAd.b() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) Outlines.withCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.b());
        }
        // All asset views are assigned before the ad is bound.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first means the container only ever holds one ad view.
        this.container.removeAllViews();
        this.container.addView(nativeAdView);
    }
}
