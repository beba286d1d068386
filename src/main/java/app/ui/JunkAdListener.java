/*
 * Fills the small native banner on the junk home screen from activity.bannerAd. When that ad
 * loads, it inflates a banner layout into native_banner_ad_container, fills in the ad's text and
 * button, and registers the title and button for clicks. When it fails, it builds another native
 * ad loader for AdConfig.nativeBannerAdUnit. That loader's GoogleAdRenderer fills the
 * small_google_native frame. The loader then sends a request built with a fixed Id. Each
 * RemoteException during that setup is caught and ignored, so a failed step leaves the fallback
 * only partly set up instead of throwing.
 */
package app.ui;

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
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

import common.NativeAdHelper;

import java.util.ArrayList;

public class JunkAdListener implements NativeAdListener {

	/**
	 * Holds bannerAd and the layout fields that both the load path and the error path read and
	 * write.
	 */
	public final JunkHomeActivity activity;

	@Override
    public void onAdClicked(Ad ad) { String adString = activity.smallNativeAdType; }

    @Override
    public void onAdLoaded(Ad ad) {

        activity.emptyAdsLayout.setVisibility(View.GONE);

        String adString = activity.smallNativeAdType;
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background_border);
        //show ad layout
		activity.bannerAd.unregisterView();
		NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
		LayoutInflater inflater = LayoutInflater.from(activity);
		// The layout is inflated with attachToRoot false and added on the next line, so each
		// onAdLoaded call adds one more child to nativeAdLayout.
		activity.extraAdLayout = (LinearLayout) inflater.inflate(R.layout.small_facebook_banner_ad_layout, nativeAdLayout, false);
		nativeAdLayout.addView(activity.extraAdLayout);
		RelativeLayout adChoicesContainer = activity.extraAdLayout.findViewById(R.id.ad_choices_container);

		// AdOptionsView is built from the ad and its NativeAdLayout, then it replaces whatever
		// ad_choices_container held.
		AdOptionsView adOptionsView = new AdOptionsView(activity, activity.bannerAd, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		TextView nativeAdTitle = activity.extraAdLayout.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = activity.extraAdLayout.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = activity.extraAdLayout.findViewById(R.id.native_ad_sponsored_label);
		MediaView nativeAdIconView = activity.extraAdLayout.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = activity.extraAdLayout.findViewById(R.id.native_ad_call_to_action);
		nativeAdCallToAction.setText(activity.bannerAd.getAdCallToAction());

		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
		// the ad has no call to action.
		nativeAdCallToAction.setVisibility(
				activity.bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(activity.bannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(activity.bannerAd.getAdSocialContext());
		sponsoredLabel.setText(activity.bannerAd.getSponsoredTranslation());

		// Only the title and the call-to-action button take clicks; the icon view is passed
		// separately as the ad's media view.
		ArrayList<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		activity.bannerAd.registerViewForInteraction(
				activity.extraAdLayout, nativeAdIconView,clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

		// Looks up smallBannerLayout and emptyAdsLayout again, so this method and GoogleAdRenderer
		// work on views from the current layout.
		activity.smallBannerLayout = activity.findViewById(R.id.small_banner_layout);
        // Plain background on failure, compared with the bordered background set on a successful
        // load.
        activity.smallBannerLayout.setBackgroundResource(R.drawable.ads_background);

		activity.emptyAdsLayout = activity.findViewById(R.id.ivEmptyAdsView);

		EmptyInitListener initListener = new EmptyInitListener(activity);

		b.a0.f_2.o(activity, initListener);
		String adUnit = AdConfig.nativeBannerAdUnit;

		c.h.b.b.c.a_2.m(activity, "context cannot be null");
		zq client = br.a.c;
		o50 adapterCreator = NativeAdHelper.newAdapterCreator(client);
		sr adLoaderDelegate = new tq(client, activity, adUnit, adapterCreator).d(activity, false);

		FrameLayout smallNativeLayout = activity.findViewById(R.id.small_google_native);
		GoogleAdRenderer googleAdRenderer = new GoogleAdRenderer(activity, smallNativeLayout);

		// If this throws, the exception is ignored and loading goes on without GoogleAdRenderer
		// attached.
		try {
			adLoaderDelegate.X3(new r80(googleAdRenderer));
		} catch (RemoteException er) { }

		AdFailureListener adFailureListener = new AdFailureListener(activity);
		try {
			adLoaderDelegate.c1(new qp(adFailureListener));
		} catch (RemoteException er) { }

		c.h.b.b.a.e_2 adLoader;
		// If the delegate's build call throws, a loader around an empty au delegate is used
		// instead, so adLoader is non-null in both branches.
		try {
			adLoader = new c.h.b.b.a.e_2(
					activity, adLoaderDelegate.b(), zp.a);
		} catch (RemoteException er) {
			au emptyDelegate = new au();
			adLoader = new c.h.b.b.a.e_2(
					activity, new zt(emptyDelegate), zp.a);
		}

        mt requestBuilder = new mt();
        String Id = "B3EEABB8EE11C2BE770B684D95219ECB";
		// Builds the request from requestBuilder, adding the fixed Id string through
		// NativeAdHelper.
		nt adRequest = NativeAdHelper.addTestDeviceAndBuild(requestBuilder.d, Id, requestBuilder);

		try {
			// Sends the request through the loader; a RemoteException here drops it without any
			// notice.
			adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
		} catch (RemoteException er) {
		}

		String adString = this.activity.smallNativeAdType;
		// The error message is read and discarded, so the fallback runs the same way whatever the
		// error is.
		adError.getErrorMessage();
    }

    @Override
    public void onLoggingImpression(Ad ad) { String adString = activity.smallNativeAdType; }

    @Override
    public void onMediaDownloaded(Ad ad) { String adString = activity.smallNativeAdType; }

    public JunkAdListener(JunkHomeActivity activity) {
        this.activity = activity;
    }

}
