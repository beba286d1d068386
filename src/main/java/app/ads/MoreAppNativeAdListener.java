package app.ads;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.config.AdConfig;

import c.h.b.b.g.a.br;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.q80;
import c.h.b.b.g.a.r80;
import c.h.b.b.g.a.sr;
import c.h.b.b.g.a.tq;
import c.h.b.b.g.a.zp;
import c.h.b.b.g.a.zq;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MoreAppActivity;

import common.Outlines;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the Facebook native banner on the more-apps screen. When that banner fails, it loads
 * a Google native ad and shows it in small_google_native instead.
 */
public class MoreAppNativeAdListener implements NativeAdListener, c.h.b.b.a.b0.b_2.b_3 {

    public final MoreAppActivity activity;

    public MoreAppNativeAdListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        String TAG = activity.adPlacement;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);

        // Fall back to a Google native ad, rendered by a() below
        c.h.b.b.c.a_2.m(activity, "context cannot be null");
        zq client = br.a.c;
        sr loaderBuilder = new tq(client, activity, AdConfig.nativeAdUnit, Outlines.newAdapterCreator(client)).d(activity, false);
        try {
            loaderBuilder.X3(new r80(this));
            c.h.b.b.a.e_2 adLoader = new c.h.b.b.a.e_2(activity, loaderBuilder.b(), zp.a);
            mt requestBuilder = new mt();
            nt adRequest = Outlines.addTestDeviceAndBuild(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
            adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
        }
        String TAG = activity.adPlacement;
        error.getErrorMessage();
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
        FrameLayout adFrame = activity.findViewById(R.id.small_google_native);
        adFrame.setVisibility(View.VISIBLE);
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
        adFrame.removeAllViews();
        adFrame.addView(view);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.emptyAdsLayout.setVisibility(View.GONE);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);
        activity.nativeBannerAd.unregisterView();
        NativeAdLayout adLayout = activity.findViewById(R.id.native_banner_ad_container);
        View adView = LayoutInflater.from(activity).inflate(R.layout.small_facebook_banner_ad_layout, adLayout, false);
        activity.adContainer = (LinearLayout) adView;
        adLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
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
