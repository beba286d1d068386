/*
 * Handles a Facebook native banner ad on the junk clean screen. On load, it hides the empty
 * placeholder, inflates a small banner layout into the native banner container and fills it from
 * the ad. On error, it loads a Google native ad into the small Google container instead, with
 * GoogleBannerAdListener taking the loaded ad and EmptyAdListener the errors. The click,
 * impression and media callbacks only read the activity's layout type. All state used here lives
 * on the activity: adEmptyView, smallBannerLayout, nativeBannerAd and bannerAdView.
 */
package app.junk.clean;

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
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import common.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class FacebookBannerAdListener implements NativeAdListener {
    public final JunkCleanActivity activity;

    public FacebookBannerAdListener(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        String layoutType = this.activity.adLayoutType;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // adEmptyView and smallBannerLayout are used here without a lookup, so the activity must
        // have assigned them before the ad loads.
        this.activity.adEmptyView.setVisibility(View.GONE);

        JunkCleanActivity activity = this.activity;
        String layoutType = activity.adLayoutType;
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);

        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        NativeAdLayout nativeAdLayout;
        // Detaches the ad from views registered earlier before a fresh layout is inflated and
        // registered below.
        nativeBannerAd.unregisterView();
        nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        // Inflates with attachToRoot false and adds the view explicitly, storing it in
        // activity.bannerAdView so the lookups below search inside this new layout.
        nativeAdLayout.addView(activity.bannerAdView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.small_facebook_banner_ad_layout, nativeAdLayout, false));
        RelativeLayout adChoicesContainer = activity.bannerAdView.findViewById(R.id.ad_choices_container);
        // Clearing the ad choices container first leaves exactly one AdOptionsView in it, at index
        // 0.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) activity.bannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) activity.bannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) activity.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = (MediaView) activity.bannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) activity.bannerAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and call-to-action button are registered as clickable; the icon is passed
        // separately as the ad's MediaView.
        List<View> list = new ArrayList<>();
        list.add(nativeAdTitle);
        list.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(activity.bannerAdView, nativeAdIcon, list);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The Facebook banner failed, so load a Google native ad in its place
        JunkCleanActivity activity = this.activity;
        // Looks the layout views up again because this path runs instead of onAdLoaded, and sets
        // the plain background rather than the bordered one used for a Facebook ad.
        activity.smallBannerLayout = (LinearLayout) activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.adEmptyView = (LinearLayout) activity.findViewById(R.id.ivEmptyAdsView);
        b.a0.f_2.o(activity, new EmptyInitializationListener(activity));
        String adUnitId = AdConfig.nativeBannerAdUnit;
        c.h.b.b.c.a_2.m(activity, "context cannot be null");
        zq builder = br.a.c;
        sr newAdLoader = (sr) (new tq(builder, activity, adUnitId, NativeAdHelper.newAdapterCreator(builder))).d(activity, false);
        GoogleBannerAdListener googleListener = new GoogleBannerAdListener(activity, (FrameLayout) activity.findViewById(R.id.small_google_native));

        try {
            // GoogleBannerAdListener receives the loaded ad and, below, EmptyAdListener the
            // errors; a RemoteException from either registration is ignored and setup continues.
            newAdLoader.X3(new r80(googleListener));
        } catch (RemoteException ignored) {
        }
        EmptyAdListener emptyAdListener = new EmptyAdListener(activity);
        try {
            newAdLoader.c1(new qp(emptyAdListener));
        } catch (RemoteException ignored) {
        }
        c.h.b.b.a.e_2 newAdLoader2;
        try {
            // If building the loader throws, a loader over a new au is used instead, so the
            // request below still has an object to call.
            newAdLoader2 = new c.h.b.b.a.e_2(activity, newAdLoader.b(), zp.a);
        } catch (RemoteException exception) {
            au fallbackLoader = new au();
            newAdLoader2 = new c.h.b.b.a.e_2(activity, new zt(fallbackLoader), zp.a);
        }
        mt builder2 = new mt();
        nt adRequest = NativeAdHelper.addTestDeviceAndBuild(builder2.d, "YOUR_TEST_DEVICE_ID", builder2);
        try {
            // A RemoteException here is dropped with no retry; adEmptyView is hidden only if
            // GoogleBannerAdListener later receives an ad.
            newAdLoader2.c_4.d0(newAdLoader2.a.a(newAdLoader2.b, adRequest));
        } catch (RemoteException ignored) {
        }

        String layoutType = this.activity.adLayoutType;
        adError.getErrorMessage();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        String layoutType = this.activity.adLayoutType;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String layoutType = this.activity.adLayoutType;
    }
}
