/*
 * Tests for the more-apps screen, whose rows match the static SplashActivity.moreAppList that
 * MoreAppsCallback fills. prefetchAndOpen serves a data folder through AppHost, runs the Retrofit
 * more-apps call with the callback, waits for a response and only then starts MoreAppActivity. The
 * tests check the row names and the store intents, check that a second prefetch does not duplicate
 * entries, and check that an empty DATA array shows the no-data text with no adapter. tearDown
 * stops the shared server after each test.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.MoreAppsCallback;
import app.list.MoreAppAdapter;

import com.sellanor.turbovpnsecurevpnproxy.activity.MoreAppActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.APIClient;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppAPIInterface;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.server.stop();
    }

    /**
     * Both outcomes are forwarded to MoreAppsCallback, but done is set only in onResponse. A
     * failed call therefore makes the await run out its limit and the assertTrue fail. The
     * one-element array lets the anonymous class set a flag that the lambda reads.
     */
    static MoreAppActivity prefetchAndOpen(File data) throws Exception {
        AppHost.serve(data);
        MoreAppsCallback callback = new MoreAppsCallback(null);
        boolean[] done = new boolean[1];
        APIClient.getClient().create(MoreAppAPIInterface.class)
                .getMoreAppList(RuntimeEnvironment.getApplication().getPackageName())
                .enqueue(new Callback<MoreAppList>() {
                    public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response) {
                        callback.onResponse(call, response);
                        done[0] = true;
                    }

                    public void onFailure(Call<MoreAppList> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
        assertTrue(AppHost.await(() -> done[0], 10000));
        return (MoreAppActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class));
    }

    @Test
    public void listsPrefetchedAppsAndClickOpensStorePage() throws Exception {
        MoreAppActivity a = prefetchAndOpen(new File("stubs/apiserver/data"));
        RecyclerView list = a.findViewById(R.id.moreApp_recyclerView);
        MoreAppAdapter adapter = (MoreAppAdapter) list.getAdapter();
        HashSet<String> names = new HashSet<>();
        // Holders are created and bound by hand for every position instead of being read from
        // laid-out children, so each item is checked whether or not it would fit on screen.
        MoreAppAdapter.MoreAppViewHolder[] rows = new MoreAppAdapter.MoreAppViewHolder[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (MoreAppAdapter.MoreAppViewHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(rows[i], i);
            names.add(rows[i].nameView.getText().toString());
        }
        // The names are compared as a set, so the order of the served data does not affect this
        // check.
        assertEquals(new HashSet<>(Arrays.asList("Notes Stand-in", "Weather Stand-in", "Flashlight Stand-in")), names);
        assertEquals(View.GONE, a.noDataText.getVisibility());

        rows[0].itemView.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Row order follows moreAppList. Clicking row 0, or row 1's install button, opens the
        // market details for that entry's package.
        assertEquals("market://details?id=" + SplashActivity.moreAppList.get(0).getPackageName(), store.getDataString());
        rows[1].installButton.performClick();
        assertEquals("market://details?id=" + SplashActivity.moreAppList.get(1).getPackageName(),
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void secondPrefetchListsEachAppOnce() throws Exception {
        prefetchAndOpen(new File("stubs/apiserver/data"));
        // The server is stopped between the two prefetches, and the second call serves the folder
        // again. The count must be 3, not 6, so the second response must not add to what the first
        // one stored.
        AppHost.server.stop();
        MoreAppActivity a = prefetchAndOpen(new File("stubs/apiserver/data"));
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void serverWithNoAppsShowsEmptyState() throws Exception {
        File data = tmp.newFolder("data");
        // Only top-level files are copied; subfolders of the shared data are skipped.
        // more_apps.json is then overwritten with an empty DATA array.
        for (File f : new File("stubs/apiserver/data").listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.write(new File(data, "more_apps.json").toPath(), "{\"DATA\":[]}".getBytes());
        MoreAppActivity a = prefetchAndOpen(data);
        assertTrue(SplashActivity.moreAppList.isEmpty());
        // With an empty list the activity sets no adapter and shows noDataText instead.
        assertNull(a.recyclerView.getAdapter());
        assertEquals(View.VISIBLE, a.noDataText.getVisibility());
    }
}
