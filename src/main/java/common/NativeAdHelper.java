/*
 * Loads and shows a small native ad. loadNativeAd builds a loader for AdConfig.nativeAdUnit,
 * attaches the loaded and failure listeners and sends a request. showSmallNativeAd puts a loaded
 * ad into a container through inflateSmallNativeAd. Each bind helper sets one asset or its
 * visibility and returns the view, so the inflate method can cast and fill it in one expression.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.config.AdConfig;

import c.h.b.b.a.b0.b_2;
import c.h.b.b.g.a.au;
import c.h.b.b.g.a.br;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.o50;
import c.h.b.b.g.a.q80;
import c.h.b.b.g.a.qp;
import c.h.b.b.g.a.r80;
import c.h.b.b.g.a.sr;
import c.h.b.b.g.a.tq;
import c.h.b.b.g.a.zp;
import c.h.b.b.g.a.zq;
import c.h.b.b.g.a.zt;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.turbovpnsecurevpnproxy.R;

import java.util.List;

/**
 * Small helpers the native-ad listeners share to bind a loaded ad and build a request.
 */
public class NativeAdHelper {
    // Sets the headline and returns the body, null when the ad has none.
    public static String bindHeadline(b_2 ad, TextView headlineView) {
        headlineView.setText(ad.c());
        return ad.a();
    }

    public static View withBodyVisibility(NativeAdView adView, int visibility) {
        adView.getBodyView().setVisibility(visibility);
        return adView.getBodyView();
    }

    public static void bindIcon(ImageView iconView, Drawable icon, NativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }

    public static View withCallToActionVisibility(NativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }

    public static o50 newAdapterCreator(zq client) {
        return new o50();
    }

    /**
     * The id is added to the list before the builder is wrapped, so it is already in the builder's
     * list when nt is built.
     */
    public static nt addTestDeviceAndBuild(List<String> testDevices, String deviceId, mt builder) {
        testDevices.add(deviceId);
        return new nt(builder);
    }

    /**
     * Loads a Google native ad into the given listener; failures go to adListener.
     */
    public static void loadNativeAd(Activity activity, b_2.b_3 loadedListener, c.h.b.b.a.c_2 adListener) {
        c.h.b.b.c.a_2.m(activity, "context cannot be null");
        zq client = br.a.c;
        sr adLoaderDelegate = new tq(client, activity, AdConfig.nativeAdUnit, newAdapterCreator(client)).d(activity, false);
        // A RemoteException while attaching either listener is caught and ignored, and loading
        // goes on without that listener.
        try {
            adLoaderDelegate.X3(new r80(loadedListener));
        } catch (RemoteException e) {
        }
        try {
            adLoaderDelegate.c1(new qp(adListener));
        } catch (RemoteException e) {
        }
        c.h.b.b.a.e_2 adLoader;
        // If building the loader from the delegate throws, a loader over zt(new au()) is used
        // instead, so adLoader is never left unset.
        try {
            adLoader = new c.h.b.b.a.e_2(activity, adLoaderDelegate.b(), zp.a);
        } catch (RemoteException e) {
            adLoader = new c.h.b.b.a.e_2(activity, new zt(new au()), zp.a);
        }
        mt requestBuilder = new mt();
        nt adRequest = addTestDeviceAndBuild(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        // A RemoteException on sending is swallowed, so the caller gets no error from this method.
        try {
            adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
        }
    }

    /**
     * Inflates small_google_banner_ad_layout and binds the loaded native ad to its asset views.
     */
    public static NativeAdView inflateSmallNativeAd(Context context, b_2 nativeAd) {
        // Inflated without a parent; showSmallNativeAd adds it to its container.
        NativeAdView view = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.small_google_banner_ad_layout, null);
        // The asset views are registered before any are filled, because the helpers below read
        // them back through the getters.
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        // A null body hides the body view with INVISIBLE, which keeps its space in the layout.
        // Otherwise visibility 0 (View.VISIBLE) is set and the text is filled.
        if (bindHeadline(nativeAd, (TextView) view.getHeadlineView()) == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) withBodyVisibility(view, 0)).setText(nativeAd.a());
        }
        // A missing icon uses GONE instead, so the icon's space collapses, unlike the body and the
        // button.
        if (((q80) nativeAd).c_4 == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            bindIcon((ImageView) view.getIconView(), ((q80) nativeAd).c_4.b, view, 0);
        }
        // A null call-to-action text hides the button but keeps its space.
        if (nativeAd.b() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) withCallToActionVisibility(view, 0)).setText(nativeAd.b());
        }
        // Set only after every asset view is registered and filled.
        view.setNativeAd(nativeAd);
        return view;
    }

    /**
     * Destroys the ad shown before, if any, and shows nativeAd alone in container.
     */
    public static void showSmallNativeAd(Context context, b_2 previous, b_2 nativeAd, FrameLayout container) {
        // previous is null on the first show, so nothing is released then.
        if (previous != null) {
            try {
                ((q80) previous).a.p();
            } catch (RemoteException e) {
            }
        }
        container.setVisibility(View.VISIBLE);
        // Clearing first keeps at most one ad view in the container. The container is made visible
        // because it may have been hidden.
        container.removeAllViews();
        container.addView(inflateSmallNativeAd(context, nativeAd));
    }
}
