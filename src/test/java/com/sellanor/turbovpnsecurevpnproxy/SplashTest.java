/*
 * Tests the splash launch through AppHost.launch and AppHost.nextStarted, each time against a
 * served data folder. On the normal path the splash must start MainActivity, store the key from
 * the app info under "Key" and finish. A copied folder whose app info version is raised must show
 * the update dialog. With no network, a retry dialog must stay up until the network returns. A
 * second launch after exiting Main must reach Main again. tearDown stops the server after each
 * test.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @After
    public void tearDown() {
        AppHost.server.stop();
    }

    @Test
    public void launchReachesMainWithTheAppInfoStored() throws Exception {
        AppHost.serve(new File("stubs/apiserver/data"));
        Activity splash = AppHost.launch();
        Intent next = AppHost.nextStarted(splash, 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The key comes from the served app info and is read back from default shared preferences,
        // with "" as the fallback.
        assertEquals("vpn-stand-in-key", PreferenceManager.getDefaultSharedPreferences(splash).getString("Key", ""));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void olderVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        File data = temp.newFolder("data");
        copy(new File("stubs/apiserver/data"), data);
        File info = new File(data, "app_info.json");
        String json = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8);
        // The replace matches the exact text "version": 1 with one space. If the file is formatted
        // differently, nothing is replaced and the update dialog never appears.
        Files.write(info.toPath(), json.replace("\"version\": 1", "\"version\": 5").getBytes(StandardCharsets.UTF_8));
        AppHost.serve(data);
        Activity splash = AppHost.launch();
        assertTrue(AppHost.await(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update button must start a VIEW intent whose data names the app's package, and it
        // must dismiss the dialog.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("id=com.sellanor.turbovpnsecurevpnproxy"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void offlineShowsRetryUntilTheNetworkReturns() throws Exception {
        AppHost.serve(new File("stubs/apiserver/data"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = AppHost.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // assertFalse means nothing may be started for the whole limit while the network is
        // cleared.
        assertFalse(AppHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        assertTrue(dialog.isShowing());
        // A retry while still offline keeps the dialog. Once the network is restored, the next
        // retry must close it, and Main must follow.
        dialog.findViewById(R.id.btn_retry).performClick();
        assertTrue(dialog.isShowing());
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.btn_retry).performClick();
        assertTrue(!dialog.isShowing());
        Intent next = AppHost.nextStarted(splash, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchAfterExitReachesMainAgain() throws Exception {
        AppHost.serve(new File("stubs/apiserver/data"));
        // Main is reached through the real splash, then exited through its dialog, which sets the
        // static MainActivity.paused. The relaunch must still reach Main.
        MainActivity main = (MainActivity) AppHost.start(AppHost.nextStarted(AppHost.launch(), 10000));
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        Intent next = AppHost.nextStarted(AppHost.launch(), 10000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Recursive copy that creates subfolders as it goes. Files.copy without REPLACE_EXISTING
     * throws FileAlreadyExistsException if a target file exists, so the target must start empty,
     * as a fresh temp.newFolder does.
     */
    static void copy(File from, File to) throws Exception {
        for (File f : from.listFiles()) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                target.mkdirs();
                copy(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath());
            }
        }
    }
}
