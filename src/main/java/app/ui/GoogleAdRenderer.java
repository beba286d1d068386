package app.ui;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.b.b.g.a.q80;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;

import common.Outlines;

import java.util.Objects;

/**
 * Shows a loaded native ad in adContainer and stores it in the activity's interstitialAd field.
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


		// Any ad already held in interstitialAd is handled first. A RemoteException there does not
		// stop the new ad from showing.
		if (activity.interstitialAd != null) {  q80 q80Ad = (q80) activity.interstitialAd; try { q80Ad.a.p(); } catch (RemoteException e) {
				}
			}

			activity.interstitialAd = nativeAd;
			adContainer.setVisibility(View.VISIBLE);
			LayoutInflater inflater = LayoutInflater.from(activity);
			// Inflated without a parent. It is attached only after all bindings are done.
			NativeAdView view = (NativeAdView) inflater.inflate(R.layout.small_google_banner_ad_layout, null);


			Objects.requireNonNull(activity);

			// Asset views are registered before setNativeAd, so the ad is bound to these children.
			view.setIconView(view.findViewById(R.id.ad_app_icon));
			view.setHeadlineView(view.findViewById(R.id.ad_headline));
			view.setBodyView(view.findViewById(R.id.ad_body));
			view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));

			// Without a headline, the body is hidden as well. INVISIBLE keeps its space.
			if (Outlines.bindHeadline(nativeAd, (TextView) view.getHeadlineView()) == null) {
				view.getBodyView().setVisibility(View.INVISIBLE);
			} else {
				((TextView) Outlines.withBodyVisibility(view, 0)).setText(nativeAd.a());
			}

			// With no icon, the icon is set to GONE and its space collapses, unlike the INVISIBLE
			// text views.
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

			// Replaces any earlier ad view, so the container holds only this one.
			adContainer.removeAllViews();
			adContainer.addView(view);
	}
}
