package com.sellanor.turbovpnsecurevpnproxy.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.sellanor.turbovpnsecurevpnproxy.model.Server;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    public static List<MoreAppList.MoreAppData> moreAppList = new ArrayList<>();
    public static List<Server> allServers = new ArrayList<>();
    public static int screenHeight;

    public boolean isNetworkAvailable() {
        return false;
    }

    public void startSplashFlow() {
    }

    public void openUpdateLink() {
    }
}
