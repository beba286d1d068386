package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

import common.NativeAdHelper;

/**
 * Shows a loaded native ad in adContainer and stores it in the activity's nativeAd field.
 */
public class GoogleAdRenderer implements c.h.b.b.a.b0.b_2.b_3 {
	public final FrameLayout adContainer;
	public final JunkHomeActivity activity;

	public GoogleAdRenderer(JunkHomeActivity activity, FrameLayout adContainer) {
		this.activity = activity;
		this.adContainer = adContainer;
	}


	@Override
	public void a(c.h.b.b.a.b0.b_2 nativeAd) {

		activity.emptyAdsLayout.setVisibility(View.GONE);


		// Any ad already held in nativeAd is released first, then the new ad is shown alone.
		NativeAdHelper.showSmallNativeAd(activity, activity.nativeAd, nativeAd, adContainer);
		activity.nativeAd = nativeAd;
	}
}
