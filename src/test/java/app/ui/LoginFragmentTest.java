/*
 * Checks the profile tab for a user who is not logged in. After readyMain has stored the app
 * settings, selecting item_profile gives a LoginFragment with its account form GONE, and its
 * action button is expected to start Ac_LoginBy. A server runs from startServer to stopServer
 * around each test.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_LoginBy;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readyMain(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logged out, the profile tab hides the account form and its button opens the login screen. */
    @Test
    public void loggedOutProfileOffersLogin() {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.item_profile);
        LoginFragment profile = (LoginFragment) main.profileFragment;

        assertEquals(View.GONE, profile.binding.formLayout.getVisibility());
        profile.binding.actionButton.performClick();
        // Robolectric records started activities rather than showing them, and
        // getNextStartedActivity returns the intent the click sent.
        assertEquals(Ac_LoginBy.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
