/*
 * Tests the main screen against a local server that readyMain prepares before each test. One test
 * stores an "update in top" status and checks the home fragment, the update banner and its button
 * opening Ac_UpdateApp. A second switches to the store tab, opens settings from the drawer, and
 * recreates the activity to check that it comes back on the home tab. A third stores an unread
 * message and checks the drawer badge.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.auth.SettingsStore;
import message.Message;
import server.StandInServer;
import ui.StoreFragment;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class Ac_MainTest {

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

    /** Home tab first; a stored "update in top" shows the banner, whose button opens Ac_UpdateApp. */
    @Test
    public void showsHomeAndTheUpdateBannerThatOpensTheUpdateScreen() {
        // The status is stored before the activity is built, so the banner state is read during
        // creation.
        SettingsStore.setUpdateStatus(UpdateInfo.UPDATE_IN_TOP);
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof FragHome);
        assertEquals(View.VISIBLE, main.ll_update_app.getVisibility());
        main.findViewById(R.id.btn_update_app).performClick();
        // The update screen is started through the application context, so its intent is read from
        // the application's shadow.
        assertEquals(Ac_UpdateApp.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** The store tab shows the store; the drawer's settings item opens Ac_Settings. */
    @Test
    public void storeTabAndDrawerSettingsItem() {
        // The controller is kept so the activity can be recreated later in the test.
        ActivityController<Ac_Main> controller = Robolectric.buildActivity(Ac_Main.class).setup();
        Ac_Main main = controller.get();

        // The assert follows with no idling, so selecting the bottom item must swap
        // fragmentLayout's fragment at once.
        main.bottomNavigation.setSelectedItemId(R.id.item_store);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof StoreFragment);
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.menu_item_settings));
        assertEquals(Ac_Settings.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());

        // Turned while on the store tab, the screen comes back
        controller.recreate();
        // After recreation, fragmentLayout holds FragHome again, not the StoreFragment that was
        // showing.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof FragHome);
    }

    /** An unread message stored: the new-message work succeeds and the drawer shows the badge. */
    @Test
    public void unreadMessageShowsTheDrawerBadge() {
        Message message = new Message();
        message.setTitle("News");
        // Only the title is set; the message is stored as unread, per the test's purpose.
        MessagesDatabase.getInstance(ApplicationProvider.getApplicationContext()).getMessageDao().insert(message);
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        // Idling lets the new-message work and its main-thread result run before the badge is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.iv_drawer_message_badge.getVisibility());
    }
}
