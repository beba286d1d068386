package common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.b.b.a.b0.b_2;
import c.h.b.b.g.a.mt;
import c.h.b.b.g.a.nt;
import c.h.b.b.g.a.o50;
import c.h.b.b.g.a.zq;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * Small helpers the native-ad listeners share to bind a loaded ad and build a request.
 */
public class Outlines {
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

    public static nt addTestDeviceAndBuild(List<String> testDevices, String deviceId, mt builder) {
        testDevices.add(deviceId);
        return new nt(builder);
    }
}
