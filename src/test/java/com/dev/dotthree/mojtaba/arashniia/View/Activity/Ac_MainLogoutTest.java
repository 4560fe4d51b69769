/*
 * Tests logout from the main screen's drawer. A user is logged in through AccountRig, the logout
 * item is selected, and the confirmation dialog's logout button is pressed. The test waits until
 * the local session is gone and the screen finishes. It then checks for a cleared-task restart at
 * AcSplash, the "logout successful" toast, and that the server rejects the old token.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class Ac_MainLogoutTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
        // Prepares the server answers Ac_Main needs before the screen is built.
        AccountRig.readyMain(rig.server);
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /** The drawer's logout: the server session ends, Google signs out, the local session is cleared, AcSplash. */
    @Test
    public void drawerLogoutEndsTheSessionAndRestartsAtSplash() {
        rig.loginUser("09120000040", "Nima");
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();

        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.menu_item_logout));
        main.dialog8.findViewById(R.id.btn_dialog_check_logout_logout).performClick();
        // Both conditions are polled because the session clears and the screen finishes
        // asynchronously after the tap.
        AccountRig.waitFor(() -> !SettingsStore.isLoggedIn() && main.isFinishing());

        // Other activities may have been started before AcSplash; the loop drains the queue until
        // AcSplash turns up or the queue runs out as null.
        Intent next = shadowOf(rig.app).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(AcSplash.class.getName()))
            next = shadowOf(rig.app).getNextStartedActivity();
        assertTrue(next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("خروج با موفقیت", AccountRig.latestToast());
        // The token from Stringer.isLogin() is expected to get a 400 after logout, showing the
        // session also ended on the server.
        assertEquals(400, (int) rig.call(ApiClient.getService().getUserInfo(Stringer.isLogin())).getCode());
        assertFalse(SettingsStore.isLoggedIn());
    }
}
