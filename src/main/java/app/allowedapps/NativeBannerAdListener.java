/*
 * Listens for a native banner ad from the com.facebook.ads SDK on AllowedAppActivity. On success
 * it fills a small banner layout inside native_banner_ad_container and registers the views that
 * respond to clicks. On error it builds a second native ad request from the c.h.b.b classes: a
 * loaded ad goes to GoogleNativeAdListener, and AllowedAppListener is attached through c1. Both
 * paths read and write activity fields. onAdLoaded uses emptyAdsLayout, smallBannerLayout and
 * bannerAd without assigning the first two, so the activity must have set those fields before it
 * runs.
 */
package app.allowedapps;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.facebook.ads.NativeBannerAd;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;

import java.util.ArrayList;
import java.util.List;

import ads.config.AdConfig;
import common.NativeAdHelper;

public class NativeBannerAdListener implements NativeAdListener {
    public final AllowedAppActivity activity;

    public NativeBannerAdListener(AllowedAppActivity activity) {
        this.activity = activity;
    }

    /**
     * The media, impression and click callbacks are empty; only the load and error callbacks
     * change the screen.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Looks up smallBannerLayout and emptyAdsLayout, stores them on the activity and resets the
     * banner background, then builds and sends the second request. Every RemoteException along the
     * way is swallowed, so a failing step is skipped and the steps after it still run.
     */
    @Override
    public void onError(Ad ad, AdError e) {
        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);
        // Passed an AllowedAppInitListener, whose callback does nothing.
        b.a0.f_2.o(activity, new AllowedAppInitListener(activity));
        String adUnitId = AdConfig.nativeBannerAdUnit;
        c.h.b.b.c.a_2.m(activity, "context cannot be null");
        zq adClient = br.a.c;
        o50 adapterCreator = NativeAdHelper.newAdapterCreator(adClient);
        // The result of d(activity, false) is cast to sr, the builder that the two listeners are
        // attached to below.
        sr loaderBuilder = (sr) new tq(adClient, activity, adUnitId, adapterCreator).d(activity, false);
        FrameLayout smallGoogleNativeAd = activity.findViewById(R.id.small_google_native);
        GoogleNativeAdListener googleNativeAdListener = new GoogleNativeAdListener(activity, smallGoogleNativeAd);
        AllowedAppListener allowedAppListener = new AllowedAppListener(activity);
        try {
            // Each listener is attached in its own try, so a failure attaching one does not skip
            // the other.
            loaderBuilder.X3(new r80(googleNativeAdListener));
        } catch (RemoteException ignored) {
        }

        try {
            loaderBuilder.c1(new qp(allowedAppListener));
        } catch (RemoteException ignored) {
        }

        c.h.b.b.a.e_2 adLoader;
        try {
            // If b() throws, a loader built around new zt(new au()) is used instead, so adLoader
            // is assigned on both paths.
            adLoader = new c.h.b.b.a.e_2(activity, loaderBuilder.b(), zp.a);
        } catch (RemoteException ignored) {
            adLoader = new c.h.b.b.a.e_2(activity, new zt(new au()), zp.a);
        }
        mt requestBuilder = new mt();
        // The request is built by addTestDeviceAndBuild from the builder's d field and a fixed
        // string.
        nt adRequest = NativeAdHelper.addTestDeviceAndBuild(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);

        try {
            // Sent only after both listeners are attached.
            adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Relies on emptyAdsLayout and smallBannerLayout being assigned already; onError sets
        // them, but this path does not.
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // On success the border background replaces the plain one that onError sets.
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);
        NativeBannerAd nativeBannerAd = activity.bannerAd;
        // Detaches any views registered before, so the new layout can be registered below.
        nativeBannerAd.unregisterView();
        NativeAdLayout nativeAdContainer = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false and then added explicitly; each call replaces
        // activity.bannerContainer with the fresh layout.
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.small_facebook_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(activity.bannerContainer);

        RelativeLayout adChoicesContainer = activity.bannerContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdContainer);
        // The AdChoices container is cleared so that a single options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // When there is no call to action the button is INVISIBLE, not GONE, so the row keeps its
        // layout.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the button respond to clicks. The icon is passed separately as the
        // media view, and the body and sponsored label are not registered.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(activity.bannerContainer, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
