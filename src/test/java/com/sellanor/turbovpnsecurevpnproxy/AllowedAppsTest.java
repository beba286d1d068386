/*
 * Robolectric tests of the allowed-apps screen over two launcher apps, Notes and Weather. They
 * cover locking by item click, the lock surviving a reset of static state, the check-all switch
 * and the help dialog. A row counts as locked when its lock image is visible.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllowedAppsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        install("com.example.notes", "Notes");
        install("com.example.weather", "Weather");
    }

    static void install(String pkg, String label) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        // Adds an activity with the label and a MAIN/LAUNCHER filter, so the package shows up in
        // launcher queries.
        shadowOf(pm).addActivityIfNotPresent(cn).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(cn, filter);
    }

    static AllowedAppActivity open() {
        AllowedAppActivity a = (AllowedAppActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), AllowedAppActivity.class));
        ListView list = a.findViewById(R.id.lvAppList);
        // Polls up to 10 s until both installed apps are listed; otherwise the test fails.
        assertTrue(AppHost.await(() -> list.getCount() == 2, 10000));
        return a;
    }

    static View row(AllowedAppActivity a, String label) {
        ListView list = a.findViewById(R.id.lvAppList);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter, with no view to reuse, and matched by
            // label. Its position goes into the tag for performItemClick.
            View v = list.getAdapter().getView(i, null, list);
            if (((TextView) v.findViewById(R.id.listName)).getText().toString().equals(label)) {
                v.setTag(i);
                return v;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static boolean locked(View row) {
        return row.findViewById(R.id.applist_item_image).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsAppsAndLockOneSurvivesRestart() {
        AllowedAppActivity a = open();
        View notes = row(a, "Notes");
        assertFalse(locked(notes));
        assertFalse(locked(row(a, "Weather")));
        ((ListView) a.findViewById(R.id.lvAppList)).performItemClick(notes, (Integer) notes.getTag(), 0);
        assertTrue(locked(notes));
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // Clearing static state, which includes the selected-packages set, stands for an app
        // restart. Notes must still be locked afterwards, so the lock has to be read back from
        // storage.
        AppHost.reset();
        AllowedAppActivity b = open();
        assertNotSame(a, b);
        assertTrue(locked(row(b, "Notes")));
        View weather = row(b, "Weather");
        assertFalse(locked(weather));
        ((ListView) b.findViewById(R.id.lvAppList)).performItemClick(weather, (Integer) weather.getTag(), 0);
        // Locking Weather must store both packages as a Gson JSON array under AppsUpdate/MyObject;
        // the check compares sets, so order is ignored.
        String stored = b.getSharedPreferences("AppsUpdate", 0).getString("MyObject", null);
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes", "com.example.weather")),
                new HashSet<>(Arrays.asList(new Gson().fromJson(stored, String[].class))));
    }

    @Test
    public void lockAllThenUnlockAllChangesEveryRow() {
        AllowedAppActivity a = open();
        // Checking all must write one key per package to this preferences file, and unchecking
        // must empty it.
        SharedPreferences locks = a.getSharedPreferences("com.twinone.locker.prefs.apps", 0);
        a.checkAllApps.setChecked(true);
        assertTrue(locked(row(a, "Notes")) && locked(row(a, "Weather")));
        assertEquals(new HashSet<>(Arrays.asList("com.example.notes", "com.example.weather")), locks.getAll().keySet());
        a.checkAllApps.setChecked(false);
        assertFalse(locked(row(a, "Notes")) || locked(row(a, "Weather")));
        assertTrue(locks.getAll().isEmpty());
    }

    @Test
    public void helpButtonOpensDialogThatOkCloses() {
        AllowedAppActivity a = open();
        // A dialog is already up after open. Dismissing it makes the help dialog the latest one
        // after the click.
        ShadowDialog.getLatestDialog().dismiss();
        a.helpIcon.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.action_ok_btn).performClick();
        assertFalse(help.isShowing());
    }
}
