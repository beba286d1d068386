/*
 * Robolectric tests of the main screen. Each test resets AppHost, starts MainActivity through it,
 * clicks views and then checks which intent the activity started, which dialog shows or what the
 * status line reads. The helper next() consumes the next started intent and turns it into a plain
 * string, so each check is a string comparison. The tests cover the drawer entries, the exit
 * dialog shown on back, the storage-permission path behind the junk shortcut, and how the status
 * line follows connectivity broadcasts.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.MoreAppActivity;
import com.sellanor.turbovpnsecurevpnproxy.appallow.AllowedAppActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;
import com.sellanor.turbovpnsecurevpnproxy.speedtest.SpeedTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both storage permissions. The drawer test grants them up front, and the permission test
     * passes them back as denied.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    Application app;
    MainActivity main;

    @Before
    public void setUp() {
        // Reset runs before the activity starts, so each test begins from the host's reset state
        // and not from one left by an earlier test.
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        main = (MainActivity) AppHost.start(new Intent(app, MainActivity.class));
    }

    /**
     * Consumes the next started intent. An explicit intent yields the target class name; an
     * implicit one yields its action and data string joined by one space. If nothing was started,
     * getNextStartedActivity returns null and this throws NullPointerException.
     */
    String next() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void drawerItemsReachTheirScreens() {
        // Granted first, so the junk entry opens its screen directly and no permission request
        // comes between the drawer clicks.
        shadowOf(app).grantPermissions(STORAGE);
        String[] expected = {MoreAppActivity.class.getName(), AllowedAppActivity.class.getName(), JunkHomeActivity.class.getName()};
        int[] items = {R.id.nav_more_apps, R.id.nav_allowed_apps, R.id.nav_junk};
        // On each pass the menu button is clicked and the drawer must report open before the item
        // is clicked. Entry i must start expected[i], so the two arrays must stay in the same
        // order.
        for (int i = 0; i < items.length; i++) {
            main.findViewById(R.id.iv_menu).performClick();
            assertTrue(AppHost.await(() -> {
                // Each poll draws the decor view into a 1x1 bitmap, which forces a draw pass
                // before the drawer's open state is read.
                main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                return main.drawerLayout.isDrawerOpen(GravityCompat.START);
            }, 3000));
            main.findViewById(items[i]).performClick();
            assertEquals(expected[i], next());
        }
        main.findViewById(R.id.nav_privacy).performClick();
        // The privacy entry starts an implicit VIEW intent, so next() returns the action followed
        // by the page address.
        assertTrue(next().startsWith(Intent.ACTION_VIEW + " https://policy.example/"));
        main.findViewById(R.id.nav_rate).performClick();
        // The rate entry shows a dialog; its rate text must open the store details page for this
        // package and also dismiss that dialog.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.txt_rate).performClick();
        assertTrue(next().endsWith("details?id=" + app.getPackageName()));
        assertFalse(rate.isShowing());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsAct() {
        // Each back press shows exitDialog again. Stay closes it without finishing, rate opens the
        // store page, and exit finishes the activity and sets the static MainActivity.paused.
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btn_stay).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btn_rate).performClick();
        assertTrue(next().endsWith("details?id=" + app.getPackageName()));
        main.onBackPressed();
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
        assertTrue(MainActivity.paused);
    }

    @Test
    public void junkShortcutAsksForStorageAndOffersSettingsWhenDenied() {
        main.findViewById(R.id.btn_junk).performClick();
        // The junk button requests permission with request code 290. The next() call that follows
        // discards that started intent, so the later next() reads only the settings intent.
        assertEquals(290, shadowOf(main).getLastRequestedPermission().requestCode);
        next();
        // Both permissions come back denied, which makes the activity show an AlertDialog. Its
        // positive button must open the details settings page for this package, with the data
        // string "package:" plus the package name.
        main.onRequestPermissionsResult(290, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await(() -> true, 0);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + app.getPackageName(), next());
        shadowOf(app).grantPermissions(STORAGE);
        main.findViewById(R.id.btn_junk).performClick();
        assertEquals(JunkHomeActivity.class.getName(), next());
        main.findViewById(R.id.btn_speed_test).performClick();
        assertEquals(SpeedTestActivity.class.getName(), next());
    }

    @Test
    public void theStatusLineFollowsTheNetworkOffAndBack() {
        TextView status = main.findViewById(R.id.tv_status);
        // This await has no assert. It only waits for the initial "Not Connected" text, so the
        // changes that follow start from a known state.
        AppHost.await(() -> status.getText().toString().startsWith("Not Connected"), 5000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved here so it can be restored after the offline broadcast.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clearing the active network and then broadcasting CONNECTIVITY_ACTION must switch the
        // text to the offline message, which has two spaces before "available". Restoring the
        // network and broadcasting again must bring back "Not Connected".
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppHost.await(() -> status.getText().toString().startsWith("No internet  available"), 5000));
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(AppHost.await(() -> status.getText().toString().startsWith("Not Connected"), 5000));
    }
}
