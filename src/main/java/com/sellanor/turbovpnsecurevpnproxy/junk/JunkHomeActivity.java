/*
 * Shows a storage summary screen for the junk cleaner and starts ad loading alongside it. onCreate
 * binds the views, sets the static MainActivity.paused flag, loads a native banner and an
 * interstitial, logs an analytics event and starts StorageSizeTask on the thread pool. The task
 * fills the byte fields and usedPercent off the UI thread, and its onPostExecute then writes
 * formatted values into the text views. MainActivity.paused is shared with MainActivity and goes
 * back to false when this screen is left by back press or destroyed.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import app.ads2.InterstitialAdManager;
import app.ui.BackButtonListener;
import app.ui.BaseActivity;
import app.ui.CleanButtonListener;
import app.ui.JunkAdListener;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;
import app.files.storage.StorageInfo;
import com.sellanor.turbovpnsecurevpnproxy.junk.views.CustomTextview;

import java.io.File;

public class JunkHomeActivity extends BaseActivity {
    public CustomTextview  quickCleanText;
    public TextView freeSpaceText;
    public LinearLayout emptyAdsLayout;
    public long freeBytes;
    public c.h.b.b.a.b0.b_2 nativeAd;
    public LinearLayout junkLayout;

    public long quickCleanBytes;
    public NativeBannerAd bannerAd;
    public LinearLayout smallBannerLayout;
    public LinearLayout extraAdLayout;
    public String smallNativeAdType = "small_native";
    public TextView usedSpaceText;

    public long totalBytes;
    public Context context;

    public static final int DEFAULT_VALUE = 0;


    /**
     * Whole-number percentage of totalBytes taken by quickCleanBytes, held as a float but computed
     * with long division.
     */
    public float usedPercent;

    /**
     * Starts JunkCleanActivity from the stored context, which onCreate assigns to this activity.
     */
    public void onBannerClick(View v) {
        startActivity(new Intent(context, JunkCleanActivity.class));
    }

    public void onInterstitialClick(View v) {
    }

    public void onNativeAdClick(View v) {
    }

    public void onBannerAdClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // Cleared before finish so the flag drops as soon as the screen starts closing; onDestroy
        // clears it again for exits that skip the back button.
        MainActivity.paused = false;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_junk_home);
        this.smallBannerLayout = (LinearLayout) findViewById(R.id.small_banner_layout);
        this.emptyAdsLayout = (LinearLayout) findViewById(R.id.ivEmptyAdsView);
        // Load results for the native banner go to a JunkAdListener built with this activity, and
        // the ad object is kept in bannerAd.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_");
        this.bannerAd = nativeBannerAd;
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new JunkAdListener(this)).build());
        // Stays true while this screen is open; the two exit paths below reset it.
        MainActivity.paused = true;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.frmJunk);
        this.junkLayout = linearLayout;
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.linRoot);
        this.freeSpaceText = (TextView) findViewById(R.id.tvFreeSpace);
        this.quickCleanText = (CustomTextview) findViewById(R.id.tvQuickCleanSpace);
        TextView textView = (TextView) findViewById(R.id.tv_tital);
        this.usedSpaceText = (TextView) findViewById(R.id.tvUsedSpace);
        this.context = this;
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(this));
        // Sizes are read on the shared thread pool so onCreate returns before the lookups finish;
        // the text views keep their previous text until onPostExecute runs.
        new StorageSizeTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        String dir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        String name = getResources().getString(R.string.app_name);
        File file = new File(dir + "/" + name);
        String str = file.getAbsolutePath();
        file.mkdir();
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        this.junkLayout.setOnClickListener(new CleanButtonListener(this));
        InterstitialAdManager.loadAd(this);
        FirebaseAnalytics.getInstance(this).logEvent("VPN_JunkHomeActivity", new Bundle());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.paused = false;
    }

    public class StorageSizeTask extends AsyncTask<Void, Void, Void> {
        /**
         * The argument is neither stored nor used; onCreate passes null.
         */
        public StorageSizeTask(CleanButtonListener junkClickListener) {
        }

        @Override
        public Void doInBackground(Void... strings) {
            JunkHomeActivity junkHomeActivity = JunkHomeActivity.this;
            // Each StorageInfo result arrives as a numeric string and is parsed to a long before
            // being stored in the outer activity's fields.
            junkHomeActivity.quickCleanBytes = Long.parseLong(StorageInfo.getStorageInfo(junkHomeActivity, 1003));
            JunkHomeActivity junkHomeActivity2 = JunkHomeActivity.this;
            junkHomeActivity2.freeBytes = Long.parseLong(StorageInfo.getStorageInfo(junkHomeActivity2, 1002));
            JunkHomeActivity junkHomeActivity3 = JunkHomeActivity.this;
            junkHomeActivity3.totalBytes = Long.parseLong(StorageInfo.getStorageInfo(junkHomeActivity3, 1001));
            JunkHomeActivity junkHomeActivity4 = JunkHomeActivity.this;
            // The product is divided as longs, so the fraction is cut off before widening to
            // float: quickCleanBytes 259 and totalBytes 1000 give 25900 / 1000 = 25, stored as
            // 25.0.
            junkHomeActivity4.usedPercent = junkHomeActivity4.quickCleanBytes * 100L / junkHomeActivity4.totalBytes;
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, so it may touch the views and
            // read the fields the background step wrote.
            super.onPostExecute(aVoid);
            JunkHomeActivity.this.freeSpaceText.setText(StorageInfo.formatSize(JunkHomeActivity.this.freeBytes));
            // Concatenating the float keeps a decimal point, so 25 is shown as "25.0%".
            JunkHomeActivity.this.usedSpaceText.setText("" + JunkHomeActivity.this.usedPercent + "%");


            SpannableString spannableString = new SpannableString(JunkHomeActivity.this.usedSpaceText.getText());
            JunkHomeActivity.this.usedSpaceText.setText(spannableString);

            SpannableString spannedStringFridge = new SpannableString(JunkHomeActivity.this.freeSpaceText.getText());
            JunkHomeActivity.this.freeSpaceText.setText(spannedStringFridge);

            JunkHomeActivity.this.quickCleanText.setText(StorageInfo.formatSize(JunkHomeActivity.this.quickCleanBytes));

        }
    }
}
