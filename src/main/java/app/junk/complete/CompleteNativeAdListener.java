/*
 * Shows a loaded Google native ad on the junk results screen. Each new ad first releases the one
 * kept in activity.adView and then takes its place there. The container is made visible and the
 * space text hidden. A fresh ads_native_google view is then inflated, bound to the ad's icon,
 * headline, body, media and call to action, and put alone in the container.
 */
package app.junk.complete;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.b.b.g.a.q80;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;

import common.NativeAdHelper;

public final class CompleteNativeAdListener implements c.h.b.b.a.b0.b_2.b_3 {
    public final JunkCompleteActivity activity;
    public final FrameLayout container;

    @Override
    public final void a(c.h.b.b.a.b0.b_2 nativeAd) {
        JunkCompleteActivity activity = this.activity;
        FrameLayout container = this.container;
        // Release the previously shown ad before replacing it
        if (activity.adView != null) {
            // A RemoteException during release is ignored, so the new ad is still shown.
            try {
                ((q80) activity.adView).a.p();
            } catch (RemoteException ignored) {
            }
        }
        activity.adView = nativeAd;
        // Only a GONE container is changed; a visible or INVISIBLE one is left as it is.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
        activity.facebookAdsLayout.setBackgroundResource(R.drawable.ads_background);
        activity.spaceText.setVisibility(View.GONE);
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is a fifth of SplashActivity.screenHeight, e.g. 2000 px gives 400 px; a
        // width of -1 is MATCH_PARENT.
        layoutParams.height = SplashActivity.screenHeight / 5;
        layoutParams.width = -1;
        mediaView.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // Without an icon the icon view is GONE and frees its space, while a missing body or call
        // to action below only becomes INVISIBLE.
        if (((q80) nativeAd).c_4 == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelper.bindIcon((ImageView) nativeAdView.getIconView(), ((q80) nativeAd).c_4.b, nativeAdView, 0);
        }
        // The return of bindHeadline decides the body: when it is null the body is hidden,
        // otherwise the body view is made visible and given nativeAd.a().
        if (NativeAdHelper.bindHeadline(nativeAd, (TextView) nativeAdView.getHeadlineView()) == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.withBodyVisibility(nativeAdView, 0)).setText(nativeAd.a());
        }
        if (nativeAd.b() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.withCallToActionVisibility(nativeAdView, 0)).setText(nativeAd.b());
        }
        // setNativeAd runs after every asset view is set, and removeAllViews leaves only this ad's
        // view in the container.
        nativeAdView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(nativeAdView);
    }

    public CompleteNativeAdListener(JunkCompleteActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }
}
