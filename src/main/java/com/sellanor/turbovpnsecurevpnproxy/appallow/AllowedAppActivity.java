/*
 * Screen that lists apps for the VPN profile stored under a fixed key and lets the user mark each
 * one selected, toasted as locked or unlocked. onCreate sets MainActivity.paused, which
 * onBackPressed and onDestroy clear. It also starts a native banner ad load and fetches the
 * profile from the VpnProfileStore singleton, with one delayed retry. It then builds an
 * AppListAdapter whose apps load on a background thread. Item taps toggle one entry, while the
 * select-all checkbox calls applyLockToAll; both persist through the adapter's prefsEditor and
 * replace any toast still showing. A help dialog appears at start unless its saved "don't show"
 * flag is set.
 */
package com.sellanor.turbovpnsecurevpnproxy.appallow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.allowedapps.NativeBannerAdListener;
import app.allowedapps.AppListAdapter;
import app.allowedapps.AppEntry;
import app.allowedapps.VpnProfileStore;

import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AllowedAppActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Static flag set to true by any single tap or bulk change; nothing in this class resets it.
     */
    public static boolean allSelected = false;
    public AppListAdapter appAdapter;
    public c.h.b.b.a.b0.b_2 nativeAd;
    public CheckBox checkAllApps;
    public LinearLayout smallBannerLayout;
    public d.a.a.b_2 _profile;
    public NativeBannerAd bannerAd;
    public LinearLayout bannerContainer;
    public LinearLayout emptyAdsLayout;
    public ImageView helpIcon;
    /**
     * Latest toast shown, kept so the next message can cancel it instead of queuing behind it.
     */
    public Toast toast;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.paused = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allowed_app);
        // Stays true while this screen is open and is cleared again on back press and on destroy.
        MainActivity.paused = true;
        this.smallBannerLayout = (LinearLayout)findViewById(R.id.small_banner_layout);
        this.emptyAdsLayout = (LinearLayout)findViewById(R.id.ivEmptyAdsView);
        String ID_FB = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
        NativeBannerAd nativeBannerAd = new NativeBannerAd(AllowedAppActivity.this, ID_FB);
        this.bannerAd = nativeBannerAd;

        // The load is asynchronous; its outcome goes to a NativeBannerAdListener that is given
        // this activity.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(AllowedAppActivity.this)).build());
        d.a.a.b_2 vpnProfile = null;

        // Creates the singleton and loads profiles on first use only.
        if (VpnProfileStore.instance == null) {
            VpnProfileStore.instance = new VpnProfileStore();
            VpnProfileStore.instance.loadProfiles(this);
        }
        VpnProfileStore profileManager = VpnProfileStore.instance;
        if (profileManager != null) {
            vpnProfile = profileManager.profiles.get("de.vpn123.openvpn.profileUUID");
        }
        this._profile = vpnProfile;
        // Profiles may not be loaded yet: wait briefly and reload once
        if (vpnProfile == null || vpnProfile.k0 < 0) {
            // The sleep blocks the calling thread for 100 ms; an interruption is ignored and the
            // reload still runs. Only one retry is made, so the profile can still be null when it
            // reaches the adapter.
            try {
                Thread.sleep(100);
            } catch (InterruptedException unused) {
            }
            VpnProfileStore.instance.loadProfiles(this);

            VpnProfileStore profileManager2 = VpnProfileStore.instance;
            if (profileManager2 == null) {
                vpnProfile = null;
            } else {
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
        appAdapter = new AppListAdapter(this, this._profile);
        appList.setAdapter(this.appAdapter);
        appList.setOnItemClickListener(this);
        // The saved state is restored before the listener is attached, so restoring it does not
        // trigger applyLockToAll.
        checkAllApps.setChecked(getSharedPreferences("checkBox", MODE_PRIVATE).getBoolean("checkBoxx", false));
        checkAllApps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Marks in "statesave" that the user changed the selection; item taps write the
                // same flag.
                SharedPreferences.Editor editor = getSharedPreferences("statesave", MODE_PRIVATE).edit();
                editor.putBoolean("state", true);
                editor.commit();
                // Both branches persist the new value under checkBoxSch and pass it straight to
                // applyLockToAll.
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
        // The loading container is shown while the adapter reports no items.
        appList.setEmptyView(findViewById(R.id.loading_container));
        // App loading runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AllowedAppActivity.this.appAdapter.loadApps();
            }
        }).start();


        // Each tap builds the same dialog layout again; only its OK button gets a handler, so its
        // checkbox does not change the saved flag.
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

        // Startup dialog: it is shown right away, then hidden again below if the "don't show" flag
        // was saved earlier.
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

        // Saves the checkbox state with apply, an asynchronous write, so it is read on the next
        // onCreate.
        dontShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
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

        // Logs the screen event with an empty parameter bundle on every create.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("VPN_AllowedAppActivity", params);
    }

    private final String PREF_CHECK_ITEM = "CheckItem";
    private final String PREF_CHECK_ITEM_KEY = "item";
    /**
     * Same key as the literal read when the select-all checkbox is restored.
     */
    String checkBoxSch = "checkBoxx";

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.paused = false;
    }

    /**
     * The position indexes visibleItems; an entry without a package name changes nothing but the
     * allSelected and "statesave" flags.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        boolean locked;
        AppEntry app = appAdapter.visibleItems.get(position);
        allSelected = true;
        SharedPreferences.Editor editor = getSharedPreferences("statesave", MODE_PRIVATE).edit();
        editor.putBoolean("state", true);
        editor.commit();
        if (app.hasPackageName()) {
            AppListAdapter appAdapter2 = this.appAdapter;
            if (app.hasPackageName()) {
                boolean z = !app.selected;
                app.selected = z;
                appAdapter2.setSelected(z, app.packageName);
                appAdapter2.prefsEditor.apply();
            }
            // The order change is detected on a sorted copy. If toggling moves the entry, the copy
            // differs and pendingRefresh becomes true. The visible list is neither re-sorted nor
            // notified here, so rows keep their positions.
            List<AppEntry> newApps = new ArrayList<>(appAdapter2.visibleItems);
            Collections.sort(newApps);
            boolean changed = !newApps.equals(appAdapter2.visibleItems);
            if (appAdapter2.pendingRefresh != changed) {
                appAdapter2.pendingRefresh = changed;
            }
            if (app.selected) {
                locked = true;
            } else {
                locked = false;
            }
            // Chooses the locked or unlocked message and formats it with the app label.
            String message = getString(locked ? R.string.apps_toast_locked_single : R.string.apps_toast_unlocked_single, new Object[]{app.label});
            Toast toast2 = this.toast;
            if (toast2 != null) {
                toast2.cancel();
            }
            Toast makeText = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            this.toast = makeText;
            makeText.show();
            // Only the tapped row's view is updated, since the adapter is not notified.
            v.findViewById(R.id.applist_item_image).setVisibility(app.selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Locks or unlocks every included app in one batch. All package names go to a single setSelected
     * call, then the list is re-sorted and redrawn. Since the list is sorted here, pendingRefresh is
     * cleared.
     */
    public static void applyLockToAll(AllowedAppActivity allowedAppActivity, boolean z) {
        allSelected = true;
        AppListAdapter appAdapter = allowedAppActivity.appAdapter;
        // Throws if called before onCreate has built the adapter.
        Objects.requireNonNull(appAdapter);
        ArrayList<String> toBeLocked = new ArrayList<>();
        // Entries without a package name are skipped and keep their selected value.
        for (AppEntry app : appAdapter.visibleItems) {
            if (app.hasPackageName()) {
                app.selected = z;
                toBeLocked.add(app.packageName);
            }
        }
        // With no eligible entries, a zero-length array is still passed.
        appAdapter.setSelected(z, toBeLocked.toArray(new String[toBeLocked.size()]));
        Collections.sort(appAdapter.visibleItems);
        appAdapter.notifyDataSetChanged();
        if (appAdapter.pendingRefresh) {
            appAdapter.pendingRefresh = false;
        }
        // Commits the batched selection changes asynchronously.
        appAdapter.prefsEditor.apply();
        String message = allowedAppActivity.getString(z ? R.string.apps_toast_locked_all : R.string.apps_toast_unlocked_all);
        Toast toast = allowedAppActivity.toast;
        if (toast != null) {
            toast.cancel();
        }
        allowedAppActivity.toast = Toast.makeText(allowedAppActivity, message, Toast.LENGTH_SHORT);
        allowedAppActivity.toast.show();
    }
}
