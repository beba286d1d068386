/*
 * Listener for the Facebook native banner on the country-selection screen. When that ad loads,
 * onAdLoaded inflates the small banner layout, fills its texts and call to action from
 * activity.nativeBannerAd, and registers the clickable views. When it fails, onError stores the
 * banner views on the activity and passes it with a SelectCountryInitListener to b.a0.f_2.o. It
 * then builds a Google native ad request whose renderer is SelectCountryNativeAdRenderer and whose
 * fail listener is SelectCountryAdFailListener. The remaining callbacks only read adPlacement and
 * change nothing.
 */
package app.ads;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.config.AdConfig;

import c.h.b.b.g.a.au;
import c.h.b.b.g.a.br;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.o50;
import c.h.b.b.g.a.qp;
import c.h.b.b.g.a.r80;
import c.h.b.b.g.a.sr;
import c.h.b.b.g.a.tq;
import c.h.b.b.g.a.zp;
import c.h.b.b.g.a.zq;
import c.h.b.b.g.a.zt;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

import common.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdListener implements NativeAdListener {

    public final SelectCountryActivity activity;

    public SelectCountryAdListener(SelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String TAG = activity.adPlacement;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        String tag = SelectCountryActivity.TAG;

        // onError looks up smallBannerLayout and emptyAdsLayout itself and stores them on the
        // activity, where onAdLoaded also reads them.
        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        // The plain ads_background marks the failed state; a successful load switches to the
        // bordered variant instead.
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);
        b.a0.f_2.o(activity, new SelectCountryInitListener(activity));

        // Fall back to a Google native ad
        String GoogleAdId = AdConfig.nativeAdUnit;
        c.h.b.b.c.a_2.m(activity, "context cannot be null");
        zq zq = br.a.c;
        // The adapter creator is built from the same zq that tq receives below, so both share it.
        o50 o50 = NativeAdHelper.newAdapterCreator(zq);
        FrameLayout frameLayout = activity.findViewById(R.id.small_google_native);
        SelectCountryNativeAdRenderer nativeAdRenderer = new SelectCountryNativeAdRenderer(activity, frameLayout);

        // Passing false to d gives the builder object that the renderer and fail listener are
        // attached to next.
        tq tqVar = new tq(zq, activity, GoogleAdId, o50);
        sr srVar = (sr) tqVar.d(activity, false);
        try {
            // Each attach swallows RemoteException. A failed attach leaves the loader without that
            // listener, but the request is still sent.
            srVar.X3(new r80(nativeAdRenderer));
        } catch (RemoteException e2) {
        }
        SelectCountryAdFailListener failListener = new SelectCountryAdFailListener(activity);

        try {
            srVar.c1(new qp(failListener));
        } catch (RemoteException e2) {
        }
        c.h.b.b.a.e_2 adLoader2 = null;
        try {
            // If srVar.b() throws, the loader is built from a fresh zt(au) instead, so a request
            // can still be sent.
            adLoader2 = new c.h.b.b.a.e_2(activity, srVar.b(), zp.a);
        } catch (RemoteException e2) {
            adLoader2 = new c.h.b.b.a.e_2(activity, new zt(new au()), zp.a);
        }

        mt mtVar = new mt();
//Google ad request
        String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";

        // NativeAdHelper adds the test device id to the builder before it builds the request.
        nt build = NativeAdHelper.addTestDeviceAndBuild(mtVar.d, testDeviceId, mtVar);
        try {
            // Sends the request. A RemoteException here is dropped, so the slot stays in the
            // failed state set above.
            adLoader2.c_4.d0(adLoader2.a.a(adLoader2.b, build));
        } catch (RemoteException e2) {
        }
        String TAG = activity.adPlacement;
        error.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A loaded banner hides the empty placeholder and switches to the bordered background.
        activity.emptyAdsLayout.setVisibility(View.GONE);
        String TAG = activity.adPlacement;
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);
        View adView;
        NativeAdLayout adContainer;
        {
            // Views registered for an earlier ad are released before the new registration at the
            // end of this block.
            activity.nativeBannerAd.unregisterView();
            adContainer = activity.findViewById(R.id.native_banner_ad_container);

            // Inflated with attachToRoot false and then added by hand. The container's layout
            // params apply, and the same view is kept as activity.adContainer.
            adView = LayoutInflater.from(activity).inflate(R.layout.small_facebook_banner_ad_layout, adContainer, false);
            activity.adContainer = (LinearLayout) adView;

            adContainer.addView(adView);

            RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices container is cleared before the options view goes in at index 0, so
            // repeated loads never stack more than one.
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, adContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
            // action.
            nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

            // Only the title and the button are clickable; the icon view is passed separately to
            // registerViewForInteraction.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            activity.nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        String TAG = activity.adPlacement;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String TAG = activity.adPlacement;
    }
}
