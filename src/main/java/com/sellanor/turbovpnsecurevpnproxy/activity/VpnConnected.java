/*
 * Shows the screen MainActivity opens when the engine reports connected. It displays the country
 * name saved at server pick, a button to ConnectedDetailsActivity and a native ad loaded into
 * fl_native.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.VpnConnectedAdListener;
import app.ads.VpnNativeAdListener;

import com.sellanor.turbovpnsecurevpnproxy.R;

import common.NativeAdHelper;

/**
 * Shown once the tunnel is up: the server's country, a way to the connection details and an ad.
 */
public class VpnConnected extends AppCompatActivity {
    public c.h.b.b.a.b0.b_2 adView;
    public LinearLayout adsLayout;
    public TextView spaceLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_connected);
        adsLayout = findViewById(R.id.ads_layout);
        spaceLabel = findViewById(R.id.tv_space);
        ((TextView) findViewById(R.id.tv_country)).setText(PreferenceManager.getDefaultSharedPreferences(this).getString("CountryName", ""));
        findViewById(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VpnConnected.this, ConnectedDetailsActivity.class));
            }
        });
        FrameLayout container = findViewById(R.id.fl_native);
        // Ad loading starts last, once the fields above are bound.
        NativeAdHelper.loadNativeAd(this, new VpnNativeAdListener(this, container), new VpnConnectedAdListener(this));
    }
}
