/*
 * Tests the update screen against a local server. It waits until the update layout becomes
 * visible, then checks the stored version and update status and the size text, and that the
 * download button is enabled.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.SettingsStore;
import server.StandInServer;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class Ac_UpdateAppTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A newer server version is stored, marks "update in top" and shows size, version and the download button. */
    @Test
    public void newerServerVersionIsOfferedForDownload() throws Exception {
        Ac_UpdateApp update = Robolectric.buildActivity(Ac_UpdateApp.class).setup().get();
        // The layout is shown only after the server's answer arrives, so the test polls for
        // visibility.
        AccountRig.waitFor(() -> update.ll_updateapp.getVisibility() == View.VISIBLE);

        assertEquals("3.4.0", SettingsStore.getLastVersion());
        assertEquals(UpdateInfo.UPDATE_IN_TOP, SettingsStore.getUpdateStatus());
        // The size text must match exactly, including the unit word after "MB".
        assertEquals("12 MB مگابایت", update.tv_updateapp_size.getText().toString());
        assertTrue(update.btn_updateapp_update.isEnabled());
    }
}
