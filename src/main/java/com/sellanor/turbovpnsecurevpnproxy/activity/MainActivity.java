/*
 * Runs the main screen: picking a server, connecting and disconnecting through OpenVpnEngine, and
 * showing the engine's state. A server pick comes back in onActivityResult, is kept in server and
 * saved to default preferences. A tap on the connect button then reads that server's .ovpn file
 * from the cache, builds and saves a profile, asks for VPN consent if needed and starts the
 * engine. The engine reports through onState and onByteCount, which update the status line and
 * write the connection time and traffic to preferences. Two receivers, registered in onResume and
 * removed in onPause, keep the status line in step with connectivity.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.config.AdConfig;
import app.ads.DismissDialogClickListener;
import app.ads.ExitAppClickListener;
import app.ads.JunkCleanerClickListener;
import app.ads.JunkHomeWithCleanupListener;
import app.ads.MainAdListener;
import app.ads.MainNativeAdListener;
import app.ads.OpenAppSettingsListener;
import app.ads.PrivacyPolicyClickListener;
import app.ads.RateAppClickListener;
import app.ads.SpeedTestClickListener;
import app.files.storage.StorageInfo;
import app.network.KeyboardVisibilityListener;
import app.rating.RateDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.animation.TypeWriterView;
import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;
import com.sellanor.turbovpnsecurevpnproxy.buttonanimation.MyLoadingButton;
import com.sellanor.turbovpnsecurevpnproxy.extra.MyInternetStatusReceiver;
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import common.NativeAdHelper;

import d.a.a.OpenVpnEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Main screen: the chosen server, the connect button, the status line, shortcuts and the drawer.
 */
public class MainActivity extends AppCompatActivity implements MyLoadingButton.ClickListener, OpenVpnEngine.StateListener {
    /**
     * Request code for the server list; onActivityResult branches on it.
     */
    public static final int SELECT_SERVER = 1;
    /**
     * Request code for the system VPN consent screen started from onMyLoadingButtonClick.
     */
    public static final int VPN_PERMISSION = 2;
    public static boolean paused;
    /**
     * openServerList skips the launch while this is true; this class only reads it.
     */
    public static boolean selectCountryOpen;
    public Dialog exitDialog;
    public DrawerLayout drawerLayout;
    public c.h.b.b.a.b0.b_2 adView;
    public LinearLayout adLayout;
    public TextView spaceText;
    public TypeWriterView statusText;
    public MyLoadingButton connectButton;
    public TextView countryText;
    public ImageView flagView;
    public Server server;
    /**
     * Profile waiting for VPN consent; onActivityResult starts it when the consent result is OK.
     */
    public d.a.a.b_2 pendingProfile;
    /**
     * Non-null while a connection is being set up or running. A tap treats non-null as a request
     * to stop, and onState clears it on any state other than connecting or connected.
     */
    public OpenVpnEngine engine;
    /**
     * elapsedRealtime at the moment of connection; onByteCount measures the session timer from it.
     */
    public long connectedAt;
    public MyInternetStatusReceiver statusReceiver = new MyInternetStatusReceiver();
    /**
     * For broadcasts on the broadCastName action: while offline, the broadcast's message is shown;
     * otherwise the status comes from the engine's state.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            if (!isNetworkConnected()) {
                statusText.animateText(message);
            } else {
                // A null engine counts as Not Connected.
                statusText.animateText(engine != null && OpenVpnEngine.CONNECTED.equals(engine.state) ? "Connected" : "Not Connected");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        statusText = findViewById(R.id.tv_status);
        connectButton = findViewById(R.id.connect_button);
        countryText = findViewById(R.id.tv_selected_country);
        flagView = findViewById(R.id.iv_selected_flag);
        adLayout = findViewById(R.id.ads_layout);
        spaceText = findViewById(R.id.tv_space);
        statusText.animateText("Not Connected");
        connectButton.setMyButtonClickListener(this);
        findViewById(R.id.server_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openServerList();
            }
        });
        findViewById(R.id.iv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.nav_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.nav_junk).setOnClickListener(new JunkHomeWithCleanupListener(this));
        findViewById(R.id.nav_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, MoreAppActivity.class));
            }
        });
        findViewById(R.id.nav_allowed_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                startActivity(new Intent(MainActivity.this, AllowedAppActivity.class));
            }
        });
        findViewById(R.id.nav_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                new RateDialog(MainActivity.this).show();
            }
        });
        findViewById(R.id.btn_junk).setOnClickListener(new JunkCleanerClickListener(this));
        findViewById(R.id.btn_speed_test).setOnClickListener(new SpeedTestClickListener(this));
        new KeyboardVisibilityListener(this, new MainKeyboardHandler(this));
        NativeAdHelper.loadNativeAd(this, new MainNativeAdListener(this, findViewById(R.id.fl_native)), new MainAdListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the receivers run only while the screen is in
        // front. The two calls must stay paired, because unregisterReceiver throws for a receiver
        // that is not registered.
        IntentFilter filter = new IntentFilter("broadCastName");
        // From API 33 the export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, filter);
        }
        registerReceiver(statusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(messageReceiver);
        unregisterReceiver(statusReceiver);
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it show the exit
        // dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        // A new dialog is built on every back press with the drawer closed and stored in
        // exitDialog, replacing any earlier one.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_stay).setOnClickListener(new DismissDialogClickListener(this));
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(new ExitAppClickListener(this));
        exitDialog.findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));
        exitDialog.show();
    }

    public void openServerList() {
        if (!selectCountryOpen) {
            startActivityForResult(new Intent(this, SelectCountryActivity.class), SELECT_SERVER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks its own request code; a cancelled server pick or missing data changes
        // nothing.
        if (requestCode == SELECT_SERVER && resultCode == RESULT_OK && data != null) {
            // The picked server arrives as JSON in the server extra and is rebuilt with Gson.
            server = new Gson().fromJson(data.getStringExtra("server"), Server.class);
            countryText.setText(server.getCountry());
            Glide.with(this).load(server.getFlagUrl()).placeholder(R.drawable.country).into(flagView);
            // Country name and flag URL are saved for other screens; VpnConnected reads
            // CountryName.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("CountryName", server.getCountry())
                    .putString("CountryFlag", server.getFlagUrl()).apply();
        } else if (requestCode == VPN_PERMISSION && resultCode == RESULT_OK && pendingProfile != null) {
            startEngine(pendingProfile);
        } else if (requestCode == VPN_PERMISSION) {
            resetButton();
        } else if (requestCode == 4 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, JunkHomeActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the permission request with code 290 is handled here.
        if (requestCode != 290) {
            return;
        }
        // An empty grantResults means the request was cancelled, and that case also falls through
        // to the settings dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, JunkHomeActivity.class));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.how_set_permission_storage)
                    .setPositiveButton("Settings", new OpenAppSettingsListener(this))
                    .show();
        }
    }

    @Override
    public void onMyLoadingButtonClick() {
        // While engine is set, the button acts as disconnect.
        if (engine != null) {
            engine.stop();
            return;
        }
        // No server chosen, or the remote stopVpnWorking switch set to yes, ends the attempt; only
        // the missing-server case opens the list.
        if (server == null || AdConfig.stopVpnWorking.equals("yes")) {
            resetButton();
            if (server == null) {
                openServerList();
            }
            return;
        }
        try {
            // The config is looked up by country name in the cache directory, for example
            // Germany.ovpn. If it is absent, FileInputStream throws and the catch resets the
            // button.
            File file = new File(getCacheDir(), server.getCountry() + ".ovpn");
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            in.read(bytes);
            in.close();
            d.a.a.b_2 profile = new d.a.a.b_2(server.getCountry());
            profile.config = new String(bytes, StandardCharsets.UTF_8);
            profile.userName = server.getOvpnUserName();
            profile.password = server.getOvpnUserPassword();
            // The allowed-apps selection is stored as a JSON string array under MyObject in
            // AppsUpdate; when present, its entries are copied into the profile.
            String locked = getSharedPreferences("AppsUpdate", MODE_PRIVATE).getString("MyObject", null);
            if (locked != null) {
                Collections.addAll(profile.allowedApps, new Gson().fromJson(locked, String[].class));
            }
            SharedPreferences vpnList = getSharedPreferences("VPNList", MODE_PRIVATE);
            // The stored set is copied before adding, because the set returned by getStringSet
            // must not be modified. As a set, it keeps a duplicate p0 value only once.
            Set<String> names = new HashSet<>(vpnList.getStringSet("vpnlist", new HashSet<String>()));
            names.add(profile.p0.toString());
            vpnList.edit().putStringSet("vpnlist", names).apply();
            // The profile is also serialized to a private file named from p0 with the .vp suffix.
            ObjectOutputStream out = new ObjectOutputStream(openFileOutput(profile.p0 + ".vp", MODE_PRIVATE));
            out.writeObject(profile);
            out.close();
            // prepare returns null when consent is already given. Otherwise the consent screen
            // runs and the profile waits in pendingProfile until onActivityResult.
            Intent prepare = VpnService.prepare(this);
            if (prepare != null) {
                pendingProfile = profile;
                startActivityForResult(prepare, VPN_PERMISSION);
                return;
            }
            startEngine(profile);
        } catch (IOException e) {
            Toast.makeText(this, "Server config could not be read", Toast.LENGTH_SHORT).show();
            resetButton();
        }
    }

    /**
     * Creates a fresh engine for each connection; this activity receives its state and byte-count
     * callbacks.
     */
    public void startEngine(d.a.a.b_2 profile) {
        engine = new OpenVpnEngine();
        engine.start(profile, this);
    }

    public void resetButton() {
        connectButton.stopLoading();
    }

    @Override
    public void onState(String state) {
        // Any state other than connecting or connected counts as disconnected: engine is dropped
        // so the next tap starts a new connection.
        if (OpenVpnEngine.CONNECTING.equals(state)) {
            statusText.animateText("Connecting...");
        } else if (OpenVpnEngine.CONNECTED.equals(state)) {
            // The start time is recorded before the first onByteCount call, so the timer begins at
            // 00:00:00.
            connectedAt = SystemClock.elapsedRealtime();
            // Saves the engine's remoteHost under ipAddress for other screens.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ipAddress", engine.remoteHost).apply();
            // Writes zeroed traffic and timer so that values from a previous session do not
            // remain.
            onByteCount(0, 0);
            statusText.animateText("Connected");
            // Makes the button tappable again so it can be used to disconnect.
            connectButton.buttonLayout.setClickable(true);
            startActivity(new Intent(this, VpnConnected.class));
        } else {
            engine = null;
            statusText.animateText("Not Connected");
            connectButton.buttonLayout.setClickable(true);
        }
    }

    @Override
    public void onByteCount(long bytesIn, long bytesOut) {
        // Formats the session time as hours:minutes:seconds. For example, 3725 seconds gives
        // 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, which prints 01:02:05. Hours do not
        // wrap, so 100 hours prints as 100.
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("DataDownloads", StorageInfo.formatSize(bytesIn))
                .putString("DataUploads", StorageInfo.formatSize(bytesOut))
                .putString("CounterTimer", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .apply();
    }
}
