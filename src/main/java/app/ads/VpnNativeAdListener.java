/*
 * Renders a Google native ad into the VpnConnected screen's ad slot. When a receives an ad, it
 * passes the ad previously stored on the activity through p(), keeps the new one and shows the
 * container. It then inflates ads_native_google, registers the icon, headline, body, media and
 * call-to-action views, and hides any asset whose data is missing. The finished view then replaces
 * the container's contents.
 */
package app.ads;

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
import com.sellanor.turbovpnsecurevpnproxy.activity.VpnConnected;

import common.NativeAdHelper;

public final class VpnNativeAdListener implements c.h.b.b.a.b0.b_2.b_3 {
    public final VpnConnected vpnActivity;

    public final FrameLayout adContainer;

    public VpnNativeAdListener(VpnConnected vpnActivity, FrameLayout adContainer) {
        this.vpnActivity = vpnActivity;
        this.adContainer = adContainer;
    }

    @Override
    public final void a(c.h.b.b.a.b0.b_2 ad) {
        VpnConnected vpnActivity = this.vpnActivity;
        FrameLayout adContainer = this.adContainer;
        // vpnActivity.adView is the ad shown last. A RemoteException from p() is ignored so
        // rendering continues.
        c.h.b.b.a.b0.b_2 previousAd = vpnActivity.adView;
        if (previousAd != null) {
            q80 q = (q80) previousAd;
            try {
                q.a.p();
            } catch (RemoteException e) {
            }
        }
        // Stored now, so the next call to a sees this ad as the previous one.
        vpnActivity.adView = ad;
        // Only GONE is changed to VISIBLE; an INVISIBLE container stays invisible.
        if (adContainer.getVisibility() == View.GONE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        vpnActivity.adsLayout.setBackgroundResource(R.drawable.ads_background);
        vpnActivity.spaceLabel.setVisibility(View.GONE);
        // Inflated with no parent; the view is attached only by the addView at the end.
        View adView = vpnActivity.getLayoutInflater().inflate(R.layout.ads_native_google, (ViewGroup) null);

        NativeAdView adView2 = (NativeAdView) adView;
        adView2.setIconView(adView2.findViewById(R.id.ad_app_icon));
        adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline));
        adView2.setBodyView(adView2.findViewById(R.id.ad_body));
        View ad_media = adView2.findViewById(R.id.ad_media);
        MediaView mediaView = (MediaView) ad_media;
        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // Media height is SplashActivity.screenHeight divided by 5 with integer division. For
        // example, 2400 gives 480 and 2403 also gives 480. Width -1 is MATCH_PARENT.
        mediaParams.height = SplashActivity.screenHeight / 5;
        mediaParams.width = -1;
        mediaView.setLayoutParams(mediaParams);
        adView2.setMediaView(mediaView);

        adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action));

        View iconView = adView2.getIconView();
        // A null c_4 hides the icon as GONE, freeing its space; otherwise c_4.b is bound into the
        // ImageView through NativeAdHelper.
        if (((q80) ad).c_4 == null) {
            adView2.getIconView().setVisibility(View.GONE);
        } else {
            ImageView icon = (ImageView) iconView;

            NativeAdHelper.bindIcon(icon, ((q80) ad).c_4.b, adView2, 0);
        }
        // When bindHeadline returns null, the body is INVISIBLE but keeps its space. Otherwise the
        // body gets visibility 0, View.VISIBLE, and the text from ad.a().
        if (NativeAdHelper.bindHeadline(ad, (TextView) adView2.getHeadlineView()) == null) {
            adView2.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.withBodyVisibility(adView2, 0)).setText(ad.a());
        }
        // A null ad.b() makes the button INVISIBLE; otherwise the button is shown with that text.
        if (ad.b() == null) {
            adView2.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            Button callToActionView = (Button) NativeAdHelper.withCallToActionVisibility(adView2, 0);
            callToActionView.setText(ad.b());
        }
        // setNativeAd comes after every asset view is registered and filled.
        adView2.setNativeAd(ad);
        // Clearing first keeps only the newest ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
