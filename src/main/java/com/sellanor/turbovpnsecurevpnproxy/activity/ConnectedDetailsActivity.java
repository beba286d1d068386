/*
 * Shows details of the current VPN connection, read once in onCreate from default shared
 * preferences: server IP, download and upload totals, connect time, country name and flag image.
 * The values are not refreshed while the screen stays open. Creation and back both request an
 * interstitial, and a banner sized to the screen width in dp is added to the ll_banner container.
 * Each creation also logs an analytics event.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.config.AdConfig;
import app.ads2.InterstitialAdManager;
import app.ads.ConnectedDetailsAdListener;

import com.bumptech.glide.Glide;
import c.h.b.b.a.f_2;
import c.h.b.b.a.g_2;
import c.h.b.b.a.i_2;
import c.h.b.b.a.k_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;

public class ConnectedDetailsActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView countryFlagView;
    public TextView countryNameText;
    public TextView dataDownloadText;
    public TextView dataUploadText;
    public TextView serverIpText;
    public TextView connectTimeText;

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed finishes the activity; the
        // on-screen back icon goes through this same path.
        InterstitialAdManager.showAd(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_details);
        // Runs on every creation, including recreation after a configuration change.
        InterstitialAdManager.showAd(this);
        LinearLayout adContainerView = (LinearLayout) findViewById(R.id.ll_banner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Width in dp, truncated by the cast: 1080 px at density 3.0 gives 360, and 1080 at 2.625
        // gives 411.
        int widthPixels = (int) (outMetrics.widthPixels / outMetrics.density);
        k_2 adView = new i_2(this);
        adView.setAdUnitId(AdConfig.bannerAdUnit);
        adContainerView.addView(adView);
        f_2.a_2 builder = new f_2.a_2();
        f_2 adRequest = new f_2(builder);
        // Height 0 plus the two fields set below; the size is fully configured before setAdSize
        // and the a(adRequest) call.
        g_2 adSize = new g_2(widthPixels, 0);
        adSize.o = 100;
        adSize.n = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);
        adView.setAdListener(new ConnectedDetailsAdListener(this));
        this.backButton = (ImageView) findViewById(R.id.m_back);
        this.dataDownloadText = (TextView) findViewById(R.id.tv_data_download);
        this.dataUploadText = (TextView) findViewById(R.id.tv_data_upload);
        this.countryNameText = (TextView) findViewById(R.id.tv_country_name);
        this.serverIpText = (TextView) findViewById(R.id.tv_server_ip);
        this.countryFlagView = (ImageView) findViewById(R.id.iv_country_flag);
        this.connectTimeText = (TextView) findViewById(R.id.tv_connect_time);
        // Each key falls back to an empty string when missing, so a field shows blank text instead
        // of failing.
        String uploadData = PreferenceManager.getDefaultSharedPreferences(this).getString("DataUploads", "");
        String downloaddata = PreferenceManager.getDefaultSharedPreferences(this).getString("DataDownloads", "");
        String ipAddress = PreferenceManager.getDefaultSharedPreferences(this).getString("ipAddress", "");
        this.serverIpText.setText(ipAddress);
        this.dataDownloadText.setText(downloaddata);
        this.dataUploadText.setText(uploadData);
        String time = PreferenceManager.getDefaultSharedPreferences(this).getString("CounterTimer", "");
        this.connectTimeText.setText(time);
        String countryName = PreferenceManager.getDefaultSharedPreferences(this).getString("CountryName", "");
        String flagUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("CountryFlag", "");
        this.countryNameText.setText(countryName);
        // Glide loads the stored flag URL asynchronously and shows the country drawable while the
        // load is in progress.
        Glide.with(this).load(flagUrl).placeholder(R.drawable.country).into(this.countryFlagView);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConnectedDetailsActivity.this.onBackPressed();
            }
        });
        // Logged on each onCreate.
        FirebaseAnalytics.getInstance(this).a("VPN_ConnectedDetailsActivity", new Bundle());
    }
}
