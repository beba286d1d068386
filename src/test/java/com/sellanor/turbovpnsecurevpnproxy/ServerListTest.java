/*
 * Tests of the country server list. setUp serves the shared data folder. open() stores an API key
 * under the "Key" preference, starts SelectCountryActivity and waits for a FirebaseAnalytics log
 * line ending in the getserver success event before the test reads anything. row() and countries()
 * create and bind view holders straight from serverAdapter, so names are read without depending on
 * layout. The tests cover picking a server, a wrong key, and search filtering.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ServerAdapter;

import com.google.gson.Gson;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    static final File DATA = new File("stubs/apiserver/data");

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(DATA);
    }

    @After
    public void tearDown() {
        AppHost.server.stop();
    }

    static SelectCountryActivity open(String key) {
        // commit() writes synchronously, so the key is stored before the activity is started and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Key", key).commit();
        SelectCountryActivity a = (SelectCountryActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), SelectCountryActivity.class));
        // This waits for the log and not for the list. The wrong-key test passes through this same
        // wait and then finds no adapter.
        assertTrue(AppHost.await(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.endsWith("SelectCountry_getserver_success")), 10000));
        return a;
    }

    static ServerAdapter.ServerViewHolder row(SelectCountryActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.server_recyclerView);
        // A fresh holder is created on every call, so rows read one after another share no view
        // state.
        ServerAdapter.ServerViewHolder holder = (ServerAdapter.ServerViewHolder) a.serverAdapter.createViewHolder(list, 0);
        a.serverAdapter.bindViewHolder(holder, position);
        return holder;
    }

    static String[] countries(SelectCountryActivity a) {
        String[] names = new String[a.serverAdapter.getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = row(a, i).nameView.getText().toString();
        }
        return names;
    }

    @Test
    public void listsServersAndPickDownloadsOvpnAndReturnsServer() throws Exception {
        SelectCountryActivity a = open("vpn-stand-in-key");
        // Names come back in the served order, and the progress bar is hidden once the list is
        // shown.
        assertArrayEquals(new String[]{"Germany", "France", "Japan", "Canada"}, countries(a));
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());

        // Picking row 0 must copy Germany.ovpn byte for byte into the cache dir and finish with
        // RESULT_OK. The "server" extra is the Server as JSON, and its ovpn field is the served
        // base URL plus the file path.
        row(a, 0).layout.performClick();
        assertTrue(AppHost.await(a::isFinishing, 10000));
        assertEquals(new String(Files.readAllBytes(new File(DATA, "ovpn/Germany.ovpn").toPath())),
                new String(Files.readAllBytes(new File(a.getCacheDir(), "Germany.ovpn").toPath())));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Server chosen = new Gson().fromJson(shadowOf(a).getResultIntent().getStringExtra("server"), Server.class);
        assertEquals("Germany", chosen.getCountry());
        assertEquals(AppHost.server.baseUrl() + "ovpn/Germany.ovpn", chosen.getOvpn());
    }

    @Test
    public void wrongKeyLeavesListEmptyAndProgressShowing() {
        SelectCountryActivity a = open("not-the-key");
        // With the wrong key no adapter is created and the progress bar stays visible, but the
        // search toggle still works.
        assertNull(a.serverAdapter);
        assertNull(((RecyclerView) a.findViewById(R.id.server_recyclerView)).getAdapter());
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress_bar).getVisibility());

        // Search is opened and closed with the back arrow, then opened again and closed by a back
        // press. That back press must close the search bar and leave the activity running.
        a.findViewById(R.id.iv_search).performClick();
        a.findViewById(R.id.iv_back).performClick();
        a.findViewById(R.id.iv_search).performClick();
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.search_layout).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void searchFiltersByCountryAndCloseOrBackRestoresAll() {
        SelectCountryActivity a = open("vpn-stand-in-key");
        EditText search = a.findViewById(R.id.et_search);
        a.findViewById(R.id.iv_search).performClick();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with empty text shows a toast whose expected text ends with a full-width
        // exclamation mark, so the match is exact.
        assertEquals("Please enter some text！", ShadowToast.getTextOfLatestToast());

        // Filtering ignores case, because "GER" and "ger" each leave only Germany. Closing search
        // by either route restores all four rows.
        search.setText("GER");
        assertArrayEquals(new String[]{"Germany"}, countries(a));
        a.findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.search_layout).getVisibility());
        assertEquals(4, countries(a).length);

        a.findViewById(R.id.iv_search).performClick();
        search.setText("ger");
        assertArrayEquals(new String[]{"Germany"}, countries(a));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(4, countries(a).length);
    }
}
