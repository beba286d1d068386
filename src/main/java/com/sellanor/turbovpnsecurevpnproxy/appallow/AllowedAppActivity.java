package com.sellanor.turbovpnsecurevpnproxy.appallow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.j_2;

import app.vpn.core.apps.AppAdListener;
import app.vpn.core.apps.AppAdapter;
import app.vpn.core.apps.AppItem;
import app.vpn.core.apps.ProfileManager;

import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AllowedAppActivity extends j_2 implements AdapterView.OnItemClickListener {
    public static boolean allSelected = false;
    public AppAdapter appAdapter;
    public c.h.b.b.a.b0.b_2 interstitialAd;
    public CheckBox checkAllApps;
    public LinearLayout smallBannerLayout;
    public d.a.a.b_2 _profile;
    public NativeBannerAd bannerAd;
    public LinearLayout bannerContainer;
    public LinearLayout emptyAdsLayout;
    public ImageView helpIcon;
    public Toast toast;

    public AllowedAppActivity() {
        new Handler();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.paused = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allowed_app);
        // This flag stays true while this screen is open. Back and onDestroy reset it to false.
        MainActivity.paused = true;
        this.smallBannerLayout = (LinearLayout)findViewById(R.id.small_banner_layout);
        this.emptyAdsLayout = (LinearLayout)findViewById(R.id.ivEmptyAdsView);
        String ID_FB = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
        NativeBannerAd nativeBannerAd = new NativeBannerAd(AllowedAppActivity.this, ID_FB);
        this.bannerAd = nativeBannerAd;

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new AppAdListener(AllowedAppActivity.this)).build());
        d.a.a.b_2 vpnProfile = null;

        // The profile manager is created on first use and shared through its static instance.
        if (ProfileManager.instance == null) {
            ProfileManager.instance = new ProfileManager();
            ProfileManager.instance.init(this);
        }
        ProfileManager profileManager = ProfileManager.instance;
        if (profileManager != null) {
            vpnProfile = profileManager.profiles.get("de.vpn123.openvpn.profileUUID");
        }
        this._profile = vpnProfile;
        // Profiles may not be loaded yet: wait briefly and reload once
        if (vpnProfile == null || vpnProfile.k0 < 0) {
            try {
                // This blocks the calling thread for 100 ms before init runs a second time. An
                // interrupt only cuts the wait short.
                Thread.sleep(100);
            } catch (InterruptedException unused) {
            }
            ProfileManager.instance.init(this);

            ProfileManager profileManager2 = ProfileManager.instance;
            if (profileManager2 == null) {
                vpnProfile = null;
            } else {
                // If the profile is still absent after the reload, _profile stays null and is
                // passed to the adapter as it is.
                vpnProfile = profileManager2.profiles.get("de.vpn123.openvpn.profileUUID");
            }
            this._profile = vpnProfile;
        }

        ListView appList = findViewById(R.id.lvAppList);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        checkAllApps = findViewById(R.id.check_all_app);
        helpIcon = findViewById(R.id.apps_help);
        appAdapter = new AppAdapter(this, this._profile);
        appList.setAdapter(this.appAdapter);
        appList.setOnItemClickListener(this);
        // This reads the same "checkBoxx" key that checkBoxSch writes. With no stored value the
        // box starts unchecked.
        checkAllApps.setChecked(getSharedPreferences("checkBox", MODE_PRIVATE).getBoolean("checkBoxx", false));
        checkAllApps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Any change to the select-all box records "state" = true, the same marker that
                // onItemClick sets. commit() writes synchronously before the locks are applied.
                SharedPreferences.Editor editor = getSharedPreferences("statesave", MODE_PRIVATE).edit();
                editor.putBoolean("state", true);
                editor.commit();
                if (z) {
                    Activity activity = AllowedAppActivity.this;
                    SharedPreferences.Editor editor2 = activity.getSharedPreferences("checkBox", MODE_PRIVATE).edit();
                    editor2.putBoolean(checkBoxSch, z);
                    editor2.commit();
                    AllowedAppActivity.applyLockToAll(AllowedAppActivity.this, true);
                    return;
                }
                Activity activity2 = AllowedAppActivity.this;
                SharedPreferences.Editor editor3 = activity2.getSharedPreferences("checkBox", MODE_PRIVATE).edit();
                editor3.putBoolean(checkBoxSch, z);
                editor3.commit();
                AllowedAppActivity.applyLockToAll(AllowedAppActivity.this, false);
            }
        });
        // The loading view is shown while the list is empty, until the background load fills the
        // adapter.
        appList.setEmptyView(findViewById(R.id.loading_container));
        // Apps are loaded off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AllowedAppActivity.this.appAdapter.loadApps();
            }
        }).start();


        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AllowedAppActivity.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_app_updates, null);
                CheckBox dontShowCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
                final TextView buttonOk = (TextView) view.findViewById(R.id.action_ok_btn);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        // This dialog is created and shown on every open. The preference check below hides it
        // again if the user opted out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_app_updates, null);
        final CheckBox dontShowCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
        final TextView buttonOk = (TextView) view.findViewById(R.id.action_ok_btn);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        dontShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    // The stored flag mirrors the checkbox. apply() writes asynchronously.
                    SharedPreferences.Editor editor = getSharedPreferences(PREF_CHECK_ITEM, MODE_PRIVATE).edit();
                    editor.putBoolean(PREF_CHECK_ITEM_KEY, true);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences(PREF_CHECK_ITEM, MODE_PRIVATE).edit();
                    editor.putBoolean(PREF_CHECK_ITEM_KEY, false);
                    editor.apply();
                }
            }
        });
        final SharedPreferences prefs = this.getSharedPreferences(PREF_CHECK_ITEM, MODE_PRIVATE);
        Boolean check = prefs.getBoolean(PREF_CHECK_ITEM_KEY, false);
        if (check) {
            dialog.hide();
        } else {
            dialog.show();

        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("VPN_AllowedAppActivity", params);
    }

    /**
     * These instance fields are set during construction, so they are ready before onCreate reads
     * them.
     */
    private final String PREF_CHECK_ITEM = "CheckItem";
    private final String PREF_CHECK_ITEM_KEY = "item";
    String checkBoxSch = "checkBoxx";

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.paused = false;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        boolean locked;
        // position is used directly as an index into the adapter's current list.
        AppItem app = appAdapter.apps.get(position);
        // allSelected is set on any single toggle as well as by applyLockToAll.
        allSelected = true;
        SharedPreferences.Editor editor = getSharedPreferences("statesave", MODE_PRIVATE).edit();
        editor.putBoolean("state", true);
        editor.commit();
        // Only included apps respond to taps. Other rows are left unchanged, with no toast.
        if (app.isIncluded()) {
            AppAdapter appAdapter2 = this.appAdapter;
            if (app.isIncluded()) {
                boolean z = !app.locked;
                app.locked = z;
                appAdapter2.setLocked(z, app.packageName);
                appAdapter2.editor.apply();
            }
            // The list is sorted as a copy and compared with the live list. changed records
            // whether the current order differs from sorted order, and the live list is not
            // reordered here.
            List<AppItem> newApps = new ArrayList<>(appAdapter2.apps);
            Collections.sort(newApps);
            boolean changed = !newApps.equals(appAdapter2.apps);
            if (appAdapter2.changed != changed) {
                appAdapter2.changed = changed;
            }
            if (app.locked) {
                locked = true;
            } else {
                locked = false;
            }
            String message = getString(locked ? R.string.apps_toast_locked_single : R.string.apps_toast_unlocked_single, new Object[]{app.label});
            Toast toast2 = this.toast;
            // The previous toast is cancelled so repeated taps replace it instead of queueing.
            if (toast2 != null) {
                toast2.cancel();
            }
            Toast makeText = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            this.toast = makeText;
            makeText.show();
            // The row's lock icon is updated in place without notifying the adapter.
            v.findViewById(R.id.applist_item_image).setVisibility(app.locked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Locks or unlocks every included app in one batch. All package names go to a single setLocked
     * call, then the list is re-sorted and redrawn. Since the list is sorted here, changed is
     * cleared.
     */
    public static void applyLockToAll(AllowedAppActivity allowedAppActivity, boolean z) {
        allSelected = true;
        AppAdapter appAdapter = allowedAppActivity.appAdapter;
        new ArrayList(appAdapter.apps);
        AppAdapter appAdapter2 = allowedAppActivity.appAdapter;
        Objects.requireNonNull(appAdapter2);
        ArrayList<String> toBeLocked = new ArrayList<>();
        for (AppItem app : appAdapter2.apps) {
            if (app.isIncluded()) {
                app.locked = z;
                toBeLocked.add(app.packageName);
            }
        }
        appAdapter2.setLocked(z, (String[]) toBeLocked.toArray(new String[toBeLocked.size()]));
        Collections.sort(appAdapter2.apps);
        appAdapter2.notifyDataSetChanged();
        if (appAdapter2.changed) {
            appAdapter2.changed = false;
        }
        // Lock changes are persisted asynchronously through the adapter's editor.
        appAdapter2.editor.apply();
        String r4 = allowedAppActivity.getString(z ? R.string.apps_toast_locked_all : R.string.apps_toast_unlocked_all);
        Toast toast = allowedAppActivity.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast makeText = Toast.makeText(allowedAppActivity, r4, Toast.LENGTH_SHORT);
        allowedAppActivity.toast = makeText;
        makeText.show();
    }
}
