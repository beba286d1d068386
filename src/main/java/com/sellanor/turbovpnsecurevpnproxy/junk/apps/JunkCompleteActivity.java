/*
 * Shows the result screen after a cleaning run. onCreate logs an analytics event, preloads an
 * interstitial, and builds and sends a native ad request whose listeners get this activity and the
 * native-ad frame. It then sizes a spacer from the screen height and fills the title and subtitle
 * from intent extras. Finally the result panel slides up, and a CompleteActionRunnable is posted
 * to run 50 ms later.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk.apps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.h.b.b.a.e_2;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import ads.config.AdConfig;
import app.ads2.InterstitialAdManager;
import app.junk.complete.CompleteActionRunnable;
import app.junk.complete.CompleteAdFailListener;
import app.junk.complete.CompleteClickListener;
import app.junk.complete.CompleteNativeAdListener;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.views.CustomTextview;

public class JunkCompleteActivity extends AppCompatActivity {
    public Context activityContext;
    public CustomTextview cleanedText;
    public LinearLayout completeLayout;
    public FrameLayout facebookAdsLayout;
    public LottieAnimationView lottieView;

    public c.h.b.b.a.b0.b_2 adView;
    public CustomTextview overviewText;
    public TextView spaceText;
    public CustomTextview subTitleText;
    public String subTitle;
    public String title;

    /**
     * The clicked view is ignored; the screen simply finishes.
     */
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_activity_complete);
        FirebaseAnalytics.getInstance(this).logEvent("Vpn_Junk_Clean_Completed", new Bundle());
        InterstitialAdManager.loadAd(this);
        this.facebookAdsLayout = (FrameLayout) findViewById(R.id.fb_google_ads_layout);
        this.spaceText = (TextView) findViewById(R.id.tvSpace);
        // The native ad unit id comes from AdConfig.nativeAdUnit and feeds the loader setup below.
        String ad_unit_id = AdConfig.nativeAdUnit;
        c.h.b.b.c.a_2.m(JunkCompleteActivity.this, "context cannot be null");
        zq adClient = br.a.c;
        o50 adapterCreator = new o50();
        sr nativeAd = (sr) new tq(adClient, this, ad_unit_id, adapterCreator).d(this, false);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.google_native_ads_layout);
        CompleteNativeAdListener nativeAdViewListener = new CompleteNativeAdListener(this, frameLayout);
        // A RemoteException while attaching either listener is swallowed, so setup goes on without
        // that listener.
        try {
            nativeAd.X3(new r80(nativeAdViewListener));
        } catch (RemoteException unused) {
        }
        CompleteAdFailListener googleAdListener = new CompleteAdFailListener(this);
        try {
            nativeAd.c1(new qp(googleAdListener));
        } catch (RemoteException unused2) {
        }
        e_2 adLoader;
        // If the first construction throws RemoteException, a second one is built from fresh
        // objects, so adLoader is assigned on both paths before the request is sent.
        try {
            adLoader = new e_2(this, nativeAd.b(), zp.a);
        } catch (RemoteException unused3) {
            adLoader = new e_2(this, new zt(new au()), zp.a);
        }
        // Ad request registered with a test device
        mt requestBuilder = new mt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        nt adRequest = new nt(requestBuilder);
        try {
            // The request is sent once here; a RemoteException is ignored and the rest of the
            // screen is still set up.
            adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException unused4) {
        }
        Space space = (Space) findViewById(R.id.space);
        ViewGroup.LayoutParams l = space.getLayoutParams();
        // The spacer height is one fifth of SplashActivity.screenHeight, e.g. 1920 gives 384. A width of -1
        // is MATCH_PARENT.
        l.height = SplashActivity.screenHeight / 5;
        l.width = -1;
        space.setLayoutParams(l);

        // Must be set before it is used to load the slide-up animation below.
        activityContext = this;
        this.completeLayout = (LinearLayout) findViewById(R.id.linCompleteView);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_view1);
        this.overviewText = (CustomTextview) findViewById(R.id.tvAppOvervie);
        this.cleanedText = (CustomTextview) findViewById(R.id.tvCleaned);
        this.subTitleText = (CustomTextview) findViewById(R.id.tvSubTital);
        int extra = getIntent().getIntExtra("KEY_APPSUZE", 0);
        // A missing title or subtitle extra leaves null, which TextView.setText shows as empty
        // text.
        this.title = getIntent().getStringExtra("KEY_EXTRA_TITAL");
        this.subTitle = getIntent().getStringExtra("KEY_EXTRA_SUB_TITAL");
        // 0 is View.VISIBLE; the panel is made visible before its slide-up animation starts.
        this.completeLayout.setVisibility(0);
        this.cleanedText.setText(this.title);
        this.subTitleText.setText(this.subTitle);
        this.completeLayout.startAnimation(AnimationUtils.loadAnimation(this.activityContext, R.anim.slide_up));
        // The runnable receives this activity and runs on the main thread 50 ms after being
        // posted, once the animation has begun.
        new Handler().postDelayed(new CompleteActionRunnable(this), 50L);


        // Taps on the overview text are handled by a CompleteClickListener holding this activity.
        this.overviewText.setOnClickListener(new CompleteClickListener(this));
    }
}
