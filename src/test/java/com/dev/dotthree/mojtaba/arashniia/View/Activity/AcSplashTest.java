/*
 * Runs AcSplash start-up against a StandInServer in three cases: online with the server answering,
 * offline, and online with the server stopped. Only the first reaches Ac_Main at once; the other
 * two must show the alert, and the offline one moves on after skip once the network is back.
 * waitForStartedActivity polls for the next started screen and then takes it out.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.SettingsStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcSplashTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        SettingsStore.setAlertLoginAgain(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Online start-up: the app settings come from the server (after the token flow), then Ac_Main. */
    @Test
    public void fetchesTheAppSettingsAndOpensTheMainScreen() throws Exception {
        // The returned screen is not kept; the result is read from the activity the splash starts.
        Robolectric.buildActivity(AcSplash.class).setup();

        Intent next = waitForStartedActivity();
        assertEquals(Ac_Main.class.getName(), next.getComponent().getClassName());
        assertNotNull(SettingsStore.getNewAppSettings());
        // The stored last version is the one the server's settings carry.
        assertEquals("3.3.1", SettingsStore.getLastVersion());
    }

    /** Offline with no stored settings: the alert stays until skip finds the network again. */
    @Test
    public void offlineWithoutStoredSettingsShowsTheAlertAndSkipRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so that it can be put back before skip is pressed.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the splash.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AcSplash splash = Robolectric.buildActivity(AcSplash.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(com.dev.dotthree.mojtaba.arashniia.R.id.layoutAlert).getVisibility());
        // With no stored settings and no network, nothing else is started.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());

        // The network is restored before the click, so the retry behind skip can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.findViewById(com.dev.dotthree.mojtaba.arashniia.R.id.btnSkip).performClick();
        assertEquals(Ac_Main.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /** Online but the server does not answer, with no stored settings: the same alert. */
    @Test
    public void unreachableServerWithoutStoredSettingsShowsTheAlert() {
        // Stopping the server first keeps the network reported as online while every request
        // fails.
        server.stop();
        AcSplash splash = Robolectric.buildActivity(AcSplash.class).setup().get();

        // The alert appears only after the failed request, so this waits for it rather than
        // checking at once.
        AccountRig.waitFor(() -> splash.findViewById(com.dev.dotthree.mojtaba.arashniia.R.id.layoutAlert).getVisibility() == View.VISIBLE);
    }

    /**
     * peek polls without removing, so the get that follows returns that same intent and takes it
     * out.
     */
    private static Intent waitForStartedActivity() {
        Application app = ApplicationProvider.getApplicationContext();
        AccountRig.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
