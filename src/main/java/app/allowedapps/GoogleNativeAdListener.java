/*
 * Handles a loaded native ad for AllowedAppActivity. It releases the ad the activity held before
 * and stores the new one. It then inflates the small ad layout, binds the headline, body, icon and
 * call-to-action, and swaps the result into the given container. The activity's nativeAd field is
 * state shared with the activity, so each load replaces the previous ad.
 */
package app.allowedapps;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.b.b.a.b0.b_2;
import c.h.b.b.g.a.q80;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;

import common.NativeAdHelper;

public class GoogleNativeAdListener implements b_2.b_3 {
    public final AllowedAppActivity activity;
    public final FrameLayout container;

    public GoogleNativeAdListener(AllowedAppActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(b_2 nativeAd) {
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // Any ad already stored in nativeAd has p() called on it before the field is
        // replaced. On the first load the field is null and this step is skipped.
        b_2 previousAd = activity.nativeAd;
        if (previousAd != null) {
            try {
                ((q80) previousAd).a.p();
            } catch (RemoteException ignored) {
            }
        }
        activity.nativeAd = nativeAd;

        container.setVisibility(View.VISIBLE);
        // Inflated with a null parent, so the XML root's layout params are not applied; the
        // container supplies defaults when the view is added.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.small_google_banner_ad_layout, null);
        NativeAdView nativeAdLayout = (NativeAdView) adView;
        // The asset views are registered on the NativeAdView before setNativeAd, which is why
        // setNativeAd runs only after every view is bound.
        nativeAdLayout.setIconView(adView.findViewById(R.id.ad_app_icon));
        nativeAdLayout.setHeadlineView(adView.findViewById(R.id.ad_headline));
        nativeAdLayout.setBodyView(adView.findViewById(R.id.ad_body));
        nativeAdLayout.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // If bindHeadline returns null, the body is hidden rather than filled. Otherwise
        // withBodyVisibility gets 0 (View.VISIBLE), and its result receives the body text.
        if (NativeAdHelper.bindHeadline(nativeAd, (TextView) nativeAdLayout.getHeadlineView()) == null) {
            nativeAdLayout.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdHelper.withBodyVisibility(nativeAdLayout, 0)).setText(nativeAd.a());
        }

        q80 loadedAd = (q80) nativeAd;
        // Without c_4 the icon view is GONE and gives up its space; otherwise bindIcon receives
        // c_4.b.
        if (loadedAd.c_4 == null) {
            nativeAdLayout.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdHelper.bindIcon((ImageView) nativeAdLayout.getIconView(), ((q80) nativeAd).c_4.b, nativeAdLayout, 0);
        }
        // A null call-to-action makes the button INVISIBLE, so it keeps its place in the layout.
        if (nativeAd.b() == null) {
            nativeAdLayout.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) NativeAdHelper.withCallToActionVisibility(nativeAdLayout, 0)).setText(nativeAd.b());
        }
        nativeAdLayout.setNativeAd(nativeAd);

        // Clearing the container first means it holds only one ad view across repeated loads.
        container.removeAllViews();
        container.addView(adView);
    }
}
