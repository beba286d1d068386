package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class VpnConnected extends AppCompatActivity {
    public c.h.b.b.a.b0.b_2 adView;
    public LinearLayout adsLayout;
    public TextView spaceLabel;
}
