/*
 * Binds AudioPlayerService2 through Robolectric and opens Ac_Main against a prepared server. It
 * then taps the first daily lesson on the home tab and takes the PlayerSheet added under tag
 * bs_play_daily, once its player is set. One test checks that the lesson texts are readable and
 * that none of them overlaps another or the player view. Three tests tap a player control and
 * check the outcome: the playback settings fragment is added, landscape is requested, and the
 * sheet is unbound and removed.
 */
package app.dialog;

import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragHome;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerSheetTest {

    private StandInServer server;
    private Ac_Main main;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readyMain(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The home tab's first daily lesson, tapped: its sheet, once the player service has connected and playback started. */
    private PlayerSheet openFromHome() {
        Application app = ApplicationProvider.getApplicationContext();
        // The service answers with the extras of the sheet's bind intent.
        Intent bind = new Intent().putExtra("notif_title", "Greetings").putExtra("notif_text", "Say hello")
                .putExtra("notif_packname", "DailyLessons").putExtra("notif_className", "show");
        // setupService creates the service, and its binder for the bind intent is registered, so a
        // bindService call for this component gets that binder back.
        AudioPlayerService2 service = Robolectric.setupService(AudioPlayerService2.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(service, AudioPlayerService2.class), service.onBind(bind));
        // The activity is built only after the binder is registered, so binds made from here on
        // receive the service.
        main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        FragHome home = (FragHome) main.homeFragment;
        // The home list is filled from the server asynchronously, so the tap waits until the
        // adapter is set and at least one row is laid out.
        waitFor(() -> home.rv_daily.getAdapter() != null && home.rv_daily.getChildCount() > 0);

        tap(home.rv_daily.getChildAt(0));
        // Runs the pending add of the sheet now, so findFragmentByTag can see it.
        main.getSupportFragmentManager().executePendingTransactions();
        PlayerSheet sheet = (PlayerSheet) main.getSupportFragmentManager().findFragmentByTag("bs_play_daily");
        // The sheet's player field is set only after the service connection; later taps on player
        // controls need it.
        waitFor(() -> sheet.player != null);
        return sheet;
    }

    private static void assertReadable(TextView text, String expected) {
        assertEquals(expected, text.getText().toString());
        // isShown requires the view and every ancestor to be visible. A zero width or height would
        // mean the view is attached but takes no space.
        assertTrue(text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
    }

    private static Rect place(View view) {
        Rect place = new Rect();
        // The boolean result is ignored; only the rectangle it fills is compared.
        view.getGlobalVisibleRect(place);
        return place;
    }

    /** Name, short description and description are shown, each in its own place; the player replaces the cover. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void lessonTextsShowBesideThePlayer() throws Exception {
        PlayerSheet sheet = openFromHome();

        assertReadable(sheet.binding.subtitleText, "Greetings");
        assertReadable(sheet.binding.descriptionText, "Say hello");
        assertReadable(sheet.binding.titleText, "Ways to greet people");
        assertTrue(sheet.binding.playerView.isShown());
        // The cover must be GONE, not just covered, because the player takes its place.
        assertEquals(View.GONE, sheet.binding.coverImage.getVisibility());
        View[] parts = {sheet.binding.subtitleText, sheet.binding.descriptionText, sheet.binding.titleText, sheet.binding.playerView};
        // Each pair is checked once, since j starts after i, so four views give six comparisons.
        for (int i = 0; i < parts.length; i++)
            for (int j = i + 1; j < parts.length; j++)
                assertFalse("drawn over each other: " + parts[i] + " " + parts[j], Rect.intersects(place(parts[i]), place(parts[j])));
        AccountRig.screenshot(sheet.binding.getRoot(), "screens/daily_sheet");
    }

    /** The player's settings button opens the playback settings sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void settingsButtonOpensPlaybackSettings() throws Exception {
        PlayerSheet sheet = openFromHome();

        tap(sheet.binding.getRoot().findViewById(R.id.btn_settings));
        main.getSupportFragmentManager().executePendingTransactions();
        // The settings sheet is looked up by its tag after pending transactions run, since showing
        // it is asynchronous.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("player_setting_dialog_fragment"));
    }

    /** The player's fullscreen button asks for landscape. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fullscreenButtonTurnsTheScreen() throws Exception {
        PlayerSheet sheet = openFromHome();

        tap(sheet.binding.getRoot().findViewById(R.id.btn_enter_fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    }

    /** Close stops playback and dismisses the sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void closeDismissesTheSheet() throws Exception {
        PlayerSheet sheet = openFromHome();

        tap(sheet.binding.logoImage);
        // bound false shows that the service connection was released when the sheet closed;
        // isAdded false shows that it was dismissed.
        assertFalse(sheet.bound);
        assertFalse(sheet.isAdded());
    }
}
