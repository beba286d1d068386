package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class MainActivity extends AppCompatActivity {
    public static boolean paused;
    public static boolean selectCountryOpen;
    public Dialog exitDialog;
    public DrawerLayout drawerLayout;
    public c.h.b.b.a.b0.b_2 adView;
    public LinearLayout adLayout;
    public TextView spaceText;

    public boolean isNetworkConnected() {
        return false;
    }
}
