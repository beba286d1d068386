/*
 * Handles a tap on a server row. It logs an analytics event, records the chosen country and shows
 * a progress dialog the user can't close. It then builds a downloader that fetches the server's
 * config file into the cache directory. The dialog and server go to ServerDownloadListener for the
 * download result, and download logging goes to ServerDownloadLogger. Finally the list is redrawn
 * so every row rebinds against the new selection.
 */
package app.list;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import app.ads.ServerDownloadLogger;
import app.ads.ServerDownloadListener;

import c.e.a.j_2;
import c.e.a.k_2;
import c.e.a.o;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ServerClickListener implements View.OnClickListener {

    public final ServerAdapter adapter;
    public final Server server;

    public ServerClickListener(ServerAdapter adapter, Server server) {
        this.adapter = adapter;
        this.server = server;
    }

    @Override
    public void onClick(View v) {
        String flag = "Vpn_New_Server_Selected";
        FirebaseAnalytics.getInstance(this.adapter.activity).logEvent(flag, new Bundle());
        // Set before the rebind at the end, so every server of this country is drawn as checked.
        SelectCountryActivity.selectedCountry = this.server.getCountry();
        SelectCountryActivity activity = adapter.activity;
        activity.prepareServerLoad();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps can't close the dialog; it is handed to the download
        // listener below.
        dialog.setCancelable(false);
        dialog.setMessage("loading");
        dialog.show();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A new HTTP client and downloader are built on every tap.
        OkHttpClient client = clientBuilder.build();
        j_2.a_2 downloaderConfig = new j_2.a_2();
        downloaderConfig.a = activity;
        downloaderConfig.b = new o(client);
        downloaderConfig.c_4 = 3;
        downloaderConfig.d = new ServerDownloadLogger(activity);
        j_2 downloader = new j_2(downloaderConfig);
        // The server's config is downloaded into the cache directory as "<country>.ovpn"
        String path = activity.getCacheDir() + File.separator + server.getCountry() + ".ovpn";
        k_2.b_2 requestBuilder = new k_2.b_2();
        requestBuilder.d(server.getOvpn());
        requestBuilder.b = 5;
        TimeUnit unit = TimeUnit.SECONDS;
        requestBuilder.c(2L, unit);
        requestBuilder.b(1L, unit);
        requestBuilder.f = 3;
        requestBuilder.h = 3;
        requestBuilder.a(path);
        requestBuilder.i = new ServerDownloadListener(activity, dialog, server);
        downloader.a(new k_2(requestBuilder, null));
        // Rebinds all rows, so the check mark reflects this tap.
        adapter.notifyDataSetChanged();
    }
}
