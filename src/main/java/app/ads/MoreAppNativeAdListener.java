/*
 * Fills the more-apps screen's small ad slot from the Facebook native banner's callbacks, writing
 * into the activity's public fields. When the banner loads, onAdLoaded inflates a small layout
 * into native_banner_ad_container, fills its texts and registers its tap targets. When the banner
 * fails, onError prepares the slot views and asks NativeAdHelper for another ad, which arrives
 * through a() and replaces the one stored in bannerAdView. onAdLoaded uses emptyAdsLayout and
 * smallBannerLayout as the activity left them, while a() relies on onError having looked them up.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MoreAppActivity;

import common.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the Facebook native banner on the more-apps screen. When that banner fails, it loads
 * a Google native ad and shows it in small_google_native instead.
 */
public class MoreAppNativeAdListener implements NativeAdListener, c.h.b.b.a.b0.b_2.b_3 {

    /**
     * The screen whose views and ad fields every callback reads and writes.
     */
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
        // The slot views are looked up here because the fallback path needs them: a() hides
        // emptyAdsLayout once the replacement ad arrives.
        activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);
        activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);

        // Fall back to a Google native ad, rendered by a() below
        NativeAdHelper.loadNativeAd(activity, this, new c.h.b.b.a.c_2() {
        });
        String TAG = activity.adPlacement;
        error.getErrorMessage();
    }

    @Override
    public void a(c.h.b.b.a.b0.b_2 nativeAd) {
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // The old bannerAdView is passed in together with the new ad, and only then is the field
        // overwritten, so NativeAdHelper sees both.
        NativeAdHelper.showSmallNativeAd(activity, activity.bannerAdView, nativeAd, activity.findViewById(R.id.small_google_native));
        activity.bannerAdView = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.emptyAdsLayout.setVisibility(View.GONE);
        // Once a banner is shown, the slot gets the bordered background; onError sets the plain
        // one.
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);
        // Drops any earlier view registration before the new layout is registered at the end of
        // this method.
        activity.nativeBannerAd.unregisterView();
        NativeAdLayout adLayout = activity.findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false, so the view is added to adLayout only by the explicit
        // addView below.
        View adView = LayoutInflater.from(activity).inflate(R.layout.small_facebook_banner_ad_layout, adLayout, false);
        activity.adContainer = (LinearLayout) adView;
        adLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The chooser container is emptied before the options view is added at index 0, so a
        // repeated load does not stack a second one.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action react to taps; the icon MediaView is passed
        // separately as the icon view.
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
