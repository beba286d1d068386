/*
 * Gates app start on the network and the server's answer. With no connection, or a failed request,
 * it shows a retry dialog. Otherwise it posts the package name to the info endpoint, copies the ad
 * units and switches into AdConfig and stores Key in default preferences. If the installed version
 * code is below the answer's version, it stops at the update dialog. Otherwise it requests the
 * more-apps list and arms SplashOpenAds, whose ad callbacks start MainActivity. A malformed answer
 * is logged, and the flow carries on with whatever fields were set before the error.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import ads.config.AdConfig;
import app.ads.ConnectionRetryListener;
import app.ads.MoreAppsCallback;
import app.ads.SplashDialogConfirmListener;
import app.ads.SplashDialogDismissListener;
import app.network.ApiService;

import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.SplashOpenAds;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.APIClient;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppAPIInterface;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: checks the network, reads the app info (key, ad units, required version) from get.php,
 * prefetches the more-apps list and hands over to the app-open ad, which starts MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public static List<MoreAppList.MoreAppData> moreAppList = new ArrayList<>();
    public static List<Server> allServers = new ArrayList<>();
    /**
     * Display height in pixels, recorded on each launch.
     */
    public static int screenHeight;
    /**
     * Filled from update_url; stays empty when the answer lacks it or parsing stopped before it.
     */
    public String updateUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        startSplashFlow();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void startSplashFlow() {
        if (!isNetworkAvailable()) {
            showRetryDialog();
            return;
        }
        // The body is form-encoded as package= followed by this app's package name.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "package=" + getPackageName());
        APIClient.getClient().create(ApiService.class).requestInfo(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() is null on a non-2xx answer; the resulting exception is
                    // caught below, so an error answer still continues to the ad hand-over.
                    JSONObject info = new JSONObject(response.body().string());
                    // getString throws when Key is absent, which skips every later assignment here
                    // and leaves AdConfig at its defaults.
                    PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putString("Key", info.getString("Key")).apply();
                    AdConfig.appOpenAdUnit = info.optString("app_open");
                    AdConfig.splashAppOpenAdUnit = info.optString("splash_app_open");
                    AdConfig.interstitialAdUnit = info.optString("interstitial");
                    AdConfig.nativeAdUnit = info.optString("native");
                    AdConfig.nativeBannerAdUnit = info.optString("native_banner");
                    AdConfig.bannerAdUnit = info.optString("banner");
                    // Missing switches fall back to no, the same as AdConfig's defaults.
                    AdConfig.stopVpnWorking = info.optString("stopVpnWorking", "no");
                    AdConfig.stopInterAdAfterClick = info.optString("stopInterAdAfterClick", "no");
                    updateUrl = info.optString("update_url");
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    // optInt gives 0 when version is missing, so no update is forced then. For
                    // example, installed 12 against version 13 shows the dialog and stops here.
                    if (versionCode < info.optInt("version")) {
                        showUpdateDialog();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after a parse error too, but not after the update dialog, which returns.
                APIClient.getClient().create(MoreAppAPIInterface.class).getMoreAppList(getPackageName()).enqueue(new MoreAppsCallback(SplashActivity.this));
                // The flags are reset before asking for the ad. mainStarted false lets the ad
                // callbacks start MainActivity once more, and adPending true tells
                // SplashAdListener that the splash has handed over.
                SplashOpenAds.mainStarted = false;
                SplashOpenAds.adPending = true;
                SplashOpenAds.showAdIfAvailable(SplashActivity.this);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure reuses the no-internet dialog.
                showRetryDialog();
            }
        });
    }

    public void showRetryDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_no_internet);
        // Not cancelable, so the user has to use its buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_retry).setOnClickListener(new ConnectionRetryListener(this, dialog));
        dialog.show();
    }

    public void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_force_update);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_update).setOnClickListener(new SplashDialogConfirmListener(this, dialog));
        dialog.findViewById(R.id.btn_later).setOnClickListener(new SplashDialogDismissListener(this, dialog));
        dialog.show();
    }

    public void openUpdateLink() {
        // finish removes the splash, so returning from the link does not resume it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
        finish();
    }
}
