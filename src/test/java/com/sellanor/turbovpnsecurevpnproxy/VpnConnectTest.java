/*
 * Tests connecting a VPN from the main screen. setUp serves the data, stores the key under "Key"
 * and starts MainActivity. pick() goes through the real server list: it opens it from server_row,
 * clicks a row, waits for the list to finish and hands its result back to Main. clickConnect()
 * presses the connect button and accepts the consent intent if one was started. The tests cover
 * the connected screen and its details, disconnect and reconnect, a declined permission, and
 * connecting with no server or with AdConfig.stopVpnWorking set.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.config.AdConfig;

import com.sellanor.turbovpnsecurevpnproxy.activity.ConnectedDetailsActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.activity.VpnConnected;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        AppHost.serve(new File("stubs/apiserver/data"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Key", "vpn-stand-in-key").commit();
        main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @After
    public void tearDown() {
        AppHost.server.stop();
    }

    /** Picks the row of the server list at the given position, as the user does from Main. */
    void pick(int position) {
        main.findViewById(R.id.server_row).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<SelectCountryActivity> controller = Robolectric.buildActivity(SelectCountryActivity.class, open).setup();
        Activity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.server_recyclerView);
        // Unlike ServerListTest, this clicks laid-out children, so the position must be among the
        // rows actually shown. The await waits until more than position children exist.
        assertTrue(AppHost.await(() -> rows.getChildCount() > position, 10000));
        rows.getChildAt(position).findViewById(R.id.server_layout).performClick();
        assertTrue(AppHost.await(list::isFinishing, 10000));
        // The list activity is taken through pause, stop and destroy before its result intent is
        // delivered to Main as RESULT_OK.
        controller.pause().stop().destroy();
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** Clicks the connect button and, when Android asks, accepts the VPN dialog. */
    void clickConnect() {
        main.connectButton.buttonLayout.performClick();
        // The peek does not consume the intent. An intent with a component is an app screen and is
        // left queued; an implicit one is treated as the consent request, consumed and answered
        // RESULT_OK.
        Intent consent = shadowOf(main).peekNextStartedActivityForResult() == null ? null : shadowOf(main).peekNextStartedActivityForResult().intent;
        if (consent != null && consent.getComponent() == null) {
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        }
    }

    @Test
    public void connectOpensTheConnectedScreenWhoseDetailsShowTheServer() {
        pick(0);
        String country = main.server.getCountry();
        clickConnect();
        Intent connected = AppHost.nextStarted(main, 5000);
        assertEquals(VpnConnected.class.getName(), connected.getComponent().getClassName());
        // The "CounterTimer" preference reaching "00:00:01" shows that the connection timer has
        // ticked. The details screen must then show the picked country, the loopback IP, that same
        // time and "0" downloaded.
        assertTrue(AppHost.await(() -> "00:00:01".equals(PreferenceManager.getDefaultSharedPreferences(main).getString("CounterTimer", "")), 5000));
        Activity screen = AppHost.start(connected);
        screen.findViewById(R.id.btn_details).performClick();
        Activity details = AppHost.start(shadowOf(screen).getNextStartedActivity());
        assertTrue(details instanceof ConnectedDetailsActivity);
        assertEquals(country, ((TextView) details.findViewById(R.id.tv_country_name)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) details.findViewById(R.id.tv_server_ip)).getText().toString());
        assertEquals("00:00:01", ((TextView) details.findViewById(R.id.tv_connect_time)).getText().toString());
        assertEquals("0", ((TextView) details.findViewById(R.id.tv_data_download)).getText().toString());
    }

    @Test
    public void disconnectRestoresTheButtonAndAnotherServerConnects() {
        pick(0);
        clickConnect();
        AppHost.nextStarted(main, 5000);
        // A second click while connected disconnects. The status returns to "Not Connected",
        // engine becomes null and the button is clickable again. Connecting after picking row 1
        // must put that server's country in engine.profile.m.
        clickConnect();
        TextView status = main.findViewById(R.id.tv_status);
        assertTrue(AppHost.await(() -> status.getText().toString().startsWith("Not Connected"), 5000));
        assertTrue(main.engine == null && main.connectButton.buttonLayout.isClickable());
        pick(1);
        clickConnect();
        assertEquals(VpnConnected.class.getName(), AppHost.nextStarted(main, 5000).getComponent().getClassName());
        assertEquals(main.server.getCountry(), main.engine.profile.m);
    }

    @Test
    public void decliningTheVpnPermissionGivesTheButtonBack() {
        pick(0);
        // A non-null prepare result makes the click start a consent intent. Answering it
        // RESULT_CANCELED must leave the button clickable, and the following clickConnect, which
        // accepts consent, must connect.
        ShadowVpnService.setPrepareResult(new Intent());
        main.connectButton.buttonLayout.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(main.connectButton.buttonLayout.isClickable());
        clickConnect();
        assertEquals(VpnConnected.class.getName(), AppHost.nextStarted(main, 5000).getComponent().getClassName());
    }

    @Test
    public void connectWithoutServerOpensTheListAndStopSwitchConnectsNothing() {
        // With no server picked, connect opens the server list instead. After a pick, setting
        // stopVpnWorking to "yes" must keep engine null for the whole limit.
        clickConnect();
        assertEquals(SelectCountryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.connectButton.buttonLayout.isClickable());
        pick(0);
        AdConfig.stopVpnWorking = "yes";
        clickConnect();
        assertFalse(AppHost.await(() -> main.engine != null, 1000));
    }
}
