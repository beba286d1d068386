/*
 * Lets the user pick a VPN server from the shared SplashActivity.allServers list, fetching and
 * decrypting it first when it is empty. A search bar that swaps places with the toolbar filters
 * the list by country name. onCreate returns early, with no list, search or ads, when
 * AdConfig.stopVpnWorking is "yes". The fetch callback rebuilds allServers from the decrypted JSON
 * and repopulates the recycler view. The search watcher rebuilds filteredServers on each edit and
 * hands it to the ServerAdapter. Back first closes an open search and restores the full list
 * before it leaves the screen.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.remote.ApiClient;
import ads.config.AdConfig;
import app.list.ServerAdapter;
import app.ads2.InterstitialAdManager;
import app.ads.SelectCountryAdListener;
import app.network.ApiService;

import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCountryActivity extends AppCompatActivity {
    public static final String TAG = "SelectCountryActivity";
    public static String selectedCountry = "";
    public NativeBannerAd nativeBannerAd;
    public String adPlacement = "small_native";
    public LinearLayout adContainer;
    public c.h.b.b.a.b0.b_2 bannerAdView;
    public LinearLayout emptyAdsLayout;
    public EditText searchEditText;
    public LinearLayout smallBannerLayout;
    public LinearLayout searchLayout;
    public RecyclerView serverRecyclerView;
    public ProgressBar progressBar;
    public RelativeLayout toolbarLayout;
    public ServerAdapter serverAdapter;
    /**
     * One list object, cleared and refilled on each search edit and then passed to the adapter.
     */
    public List<Server> filteredServers = new ArrayList();

    /**
     * Reverses the search icon's click; 8 is View.GONE and 0 is View.VISIBLE. Clearing the text
     * fires the watcher with an empty query, which every country name contains, so filteredServers
     * ends up holding all servers.
     */
    public void hideSearch() {
        this.searchLayout.setVisibility(8);
        this.toolbarLayout.setVisibility(0);
        this.searchEditText.setText("");
    }

    // Reads the hidden soft keyboard height through reflection
    public boolean isKeyboardVisible() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            Method method = InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight", new Class[0]);
            int height = ((Integer) method.invoke(imm, new Object[0])).intValue();
            // Only a positive height counts as visible.
            if (height > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns without change for a null or empty allServers, so the progress bar keeps showing.
     * Each call builds a new layout manager (1 is VERTICAL) and a new adapter, replacing the old
     * ones.
     */
    public final void populateServerList() {
        List<Server> list = SplashActivity.allServers;
        if (list == null || list.isEmpty()) {
            return;
        }
        this.serverRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ServerAdapter serverAdapter = new ServerAdapter(this, SplashActivity.allServers);
        this.serverAdapter = serverAdapter;
        this.serverRecyclerView.setAdapter(serverAdapter);
        this.progressBar.setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        // With search open, back only closes it, restores the full list and hides the keyboard; it
        // neither leaves nor shows an ad.
        if (this.searchLayout.getVisibility() == 0) {
            hideSearch();
            if (this.serverAdapter != null) {
                // Hands the full list back to the adapter in place of filteredServers.
                this.serverAdapter.setServers(SplashActivity.allServers);
            }
            if (isKeyboardVisible()) {
                InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                // toggleSoftInput flips the keyboard state, so it is called only after the
                // keyboard is reported up, which makes it a hide.
                imm.toggleSoftInput(1, 0);
                return;
            }
            return;
        }
        InterstitialAdManager.showAd(this);
        // Cleared here and again in onDestroy.
        MainActivity.selectCountryOpen = false;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        InterstitialAdManager.showAd(this);
        // Set before the early return below, so it is true even when stopVpnWorking is "yes".
        MainActivity.selectCountryOpen = true;
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.relative_toolbar);
        this.searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        this.searchEditText = (EditText) findViewById(R.id.et_search);
        this.serverRecyclerView = (RecyclerView) findViewById(R.id.server_recyclerView);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // In that case nothing below runs: back icon, search, ads and analytics stay unwired, and
        // the list stays empty. stopVpnWorking must be non-null.
        if (AdConfig.stopVpnWorking.equals("yes")) {
            this.progressBar.setVisibility(8);
            return;
        }
        // allServers must be non-null; an empty list starts a network fetch, and a filled one is
        // shown at once.
        if (SplashActivity.allServers.size() == 0) {
            // Empty string when absent; captured for decryption in the callback.
            final String key = PreferenceManager.getDefaultSharedPreferences(this).getString("Key", "");
            FirebaseAnalytics.getInstance(this).a("SelectCountry_vpn_api_call", new Bundle());
            // Retrofit delivers onResponse and onFailure on the Android main thread, so the view
            // updates inside them run on the UI thread.
            ApiClient.getClient(AdConfig.serversUrl).create(ApiService.class).fetchData().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Logged for every HTTP response, error codes included; only transport or
                    // conversion failures reach onFailure.
                    FirebaseAnalytics.getInstance(SelectCountryActivity.this).a("SelectCountry_getserver_success", new Bundle());
                    // The body is decoded only when response.isSuccessful(); otherwise the callback
                    // does nothing more.
                    if (response.isSuccessful()) {
                        try {
                            // Any of the crypto exceptions caught below is printed, and allServers
                            // keeps its old contents, since it is cleared only after decryption
                            // returns.
                            String dataString = ApiClient.decrypt(response.body(), key);
                            JSONArray dataArray = null;
                            // From here on a JSON error leaves the list empty or only partly
                            // rebuilt.
                            SplashActivity.allServers.clear();
                            try {
                                JSONObject obj = new JSONObject(dataString);
                                // Expects an object whose Data array holds objects with Name,
                                // Image, Ovpn, Username and Password strings. Image becomes the
                                // flag URL.
                                dataArray = obj.getJSONArray("Data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    try {
                                        JSONObject dataobj = dataArray.getJSONObject(i);
                                        Server server = new Server();
                                        String countryLong = dataobj.getString("Name");
                                        String countryCode = dataobj.getString("Image");
                                        String ovpnUrl = dataobj.getString("Ovpn");
                                        String username = dataobj.getString("Username");
                                        String password = dataobj.getString("Password");
                                        server.setCountry(countryLong);
                                        server.setFlagUrl(countryCode);
                                        server.setOvpn(ovpnUrl);
                                        server.setOvpnUserName(username);
                                        server.setOvpnUserPassword(password);
                                        SplashActivity.allServers.add(server);
                                    } catch (JSONException jsonException) {
                                    }
                                    // Runs once per element, skipped ones included, so with three
                                    // elements the recycler view gets three new adapters. An empty
                                    // Data array never reaches it, and the progress bar keeps
                                    // showing.
                                    SelectCountryActivity.updateServerList(SelectCountryActivity.this);
                                }
                            } catch (JSONException err) {
                                // A body that is not a JSON object, or has no Data array, ends
                                // here with allServers already cleared.
                                err.printStackTrace();
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidKeySpecException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only an analytics event; the progress bar keeps showing.
                    FirebaseAnalytics.getInstance(SelectCountryActivity.this).a("SelectCountry_getserver_fail", new Bundle());
                }
            });
        } else {
            // Shows the cached list without any request.
            populateServerList();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so an open search is closed before the screen is
                // left.
                SelectCountryActivity.this.onBackPressed();
            }
        });
        this.smallBannerLayout = (LinearLayout) findViewById(R.id.small_banner_layout);
        this.emptyAdsLayout = (LinearLayout) findViewById(R.id.ivEmptyAdsView);
        String placementId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
        this.nativeBannerAd = new NativeBannerAd(this, placementId);
        final SelectCountryAdListener listener = new SelectCountryAdListener(this);
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
        // Runs the same steps as back with search open, but never leaves the activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCountryActivity.this.hideSearch();
                if (SelectCountryActivity.this.serverAdapter != null) {
                    SelectCountryActivity.this.serverAdapter.setServers(SplashActivity.allServers);
                }
                SelectCountryActivity.this.isKeyboardVisible();
                if (SelectCountryActivity.this.isKeyboardVisible()) {
                    InputMethodManager imm = (InputMethodManager) SelectCountryActivity.this.getSystemService("input_method");
                    imm.toggleSoftInput(1, 0);
                }
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the search bar in place of the toolbar and moves focus to its field.
                SelectCountryActivity.this.searchLayout.setVisibility(0);
                SelectCountryActivity.this.toolbarLayout.setVisibility(8);
                SelectCountryActivity.this.searchEditText.requestFocus();
            }
        });
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the full list case-insensitively by substring; for example,
                // "ger" matches both "Germany" and "Niger".
                SelectCountryActivity.this.filteredServers.clear();
                for (Server server : SplashActivity.allServers) {
                    server.getCountry().toLowerCase();
                    if (server.getCountry().toLowerCase().contains(editable.toString().toLowerCase())) {
                        SelectCountryActivity.this.filteredServers.add(server);
                        // The adapter is handed filteredServers once per server, matching or not.
                        // serverAdapter must be non-null whenever allServers has entries. With an
                        // empty allServers it is never called and the shown list stays as it was.
                        SelectCountryActivity.this.serverAdapter.setServers(SelectCountryActivity.this.filteredServers);
                    } else {
                        SelectCountryActivity.this.serverAdapter.setServers(SelectCountryActivity.this.filteredServers);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A query that is empty or only whitespace shows a short toast and returns true,
                // which consumes the action.
                if (SelectCountryActivity.this.searchEditText.getText().toString().isEmpty() || SelectCountryActivity.this.searchEditText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(SelectCountryActivity.this, "Please enter some text！", 0).show();
                    return true;
                }
                // 3 is EditorInfo.IME_ACTION_SEARCH; on search with the keyboard up the keyboard
                // is toggled closed. Returning false lets the default action handling run as well.
                if (i == 3 && SelectCountryActivity.this.isKeyboardVisible()) {
                    InputMethodManager imm = (InputMethodManager) SelectCountryActivity.this.getSystemService("input_method");
                    imm.toggleSoftInput(1, 0);
                    return false;
                }
                return false;
            }
        });
        // Logged on each creation unless the early return was taken.
        FirebaseAnalytics.getInstance(this).a("VPN_SelectCountryActivity", new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing it here covers exits that skip onBackPressed, such as the system destroying the
        // activity.
        MainActivity.selectCountryOpen = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing search on pause also clears the text, which reruns the filter, so the user comes
        // back to the toolbar and the full list.
        if (this.searchLayout.getVisibility() == 0) {
            hideSearch();
        }
    }

    /**
     * A pick can come from the search results: the keyboard is hidden before the download dialog.
     */
    public void prepareServerLoad() {
        // Toggles only when the keyboard reports a positive height, so a hidden keyboard is not
        // popped open.
        if (isKeyboardVisible()) {
            InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
            imm.toggleSoftInput(1, 0);
        }
    }

    /**
     * Static entry point used by the fetch callback; it calls populateServerList, so the same
     * empty-list early return applies.
     */
    public static void updateServerList(SelectCountryActivity selectCountryActivity) {
        selectCountryActivity.populateServerList();
    }
}
