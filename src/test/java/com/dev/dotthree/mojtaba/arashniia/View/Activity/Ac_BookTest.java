package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibraryTest.row;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PlaybackSettingsSheet;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_BookTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readySettings(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What the library's series list hands the reader, with the player service bound. */
    static Intent open(long id, String title, String type) {
        // Keys mirror the library's series bundle; the cover and image names derive from the id,
        // so id 3 gives "b3-cover.png" and "b3.png".
        Bundle series = new Bundle();
        series.putLong("id", id);
        series.putString("title", title);
        series.putString("author", "Author");
        series.putBoolean("british", false);
        series.putString("cover", "b" + id + "-cover.png");
        series.putString("image", "b" + id + ".png");
        series.putString("type", type);
        series.putBoolean("isMultiLang", true);
        Intent intent = new Intent().putExtra("Activity", series);
        // setupService creates the service and runs its onCreate, so its binder can be taken below
        // before the reader binds.
        AudioPlayerService2 service = Robolectric.setupService(AudioPlayerService2.class);
        // The service reads its notification's extras from the bind intent, as the reader sends them.
        Intent bind = new Intent(intent).putExtra("notif_className", "book");
        // From now on, a bindService from the app for this component connects to this binder. The
        // binder was made from a copy of the reader's intent with "notif_className" set to "book".
        shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(service, AudioPlayerService2.class), service.onBind(bind));
        // The returned intent carries only the series bundle; the bind extra stays on the copy.
        return intent;
    }

    /** The reader opened on a conversation, its chapter's paragraphs shown. */
    public static Ac_Book openChapter() {
        Ac_Book book = Robolectric.buildActivity(Ac_Book.class, open(3, "At the Cafe", "conversation")).setup().get();
        // Waits for the transcript adapter, which is set once the chapter has loaded.
        waitFor(() -> book.transcriptAdapter != null);
        return book;
    }

    /**
     * Chapters fill the drawer, the checked chapter's paragraphs show; the menu button's settings
     * drawer stays open and toggles the translation off; the other header button opens the chapters.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chapterParagraphsShowWithTranslationToggle() throws Exception {
        Ac_Book book = openChapter();

        // The chapters drawer lists one item, with the expected Persian title.
        assertEquals(1, book.binding.frameHeader.footerNav.getMenu().size());
        assertEquals("سفارش", book.binding.frameHeader.footerNav.getMenu().getItem(0).getTitle().toString());
        // Two rows are expected; row 1 carries the Persian line checked below.
        assertEquals(2, book.transcriptAdapter.getItemCount());
        BookTextAdapter.ParagraphHolder line = (BookTextAdapter.ParagraphHolder) row(book.recyclerView, 1);
        // Idles after the holder is laid out, so text set through posted work is in place before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("یک قهوه لطفا.", line.titleText.getText().toString());
        assertEquals(View.VISIBLE, line.titleText.getVisibility());

        AccountRig.screenshot(book.toolbar, "screens/reader_chapter");
        tap(book.menuButton);
        // Plays out the drawer's opening; without it isDrawerOpen would not see the drawer open.
        slide(book.drawerLayout);
        assertTrue(book.drawerLayout.isDrawerOpen(book.binding.frameHeader.headerNav));
        tap(book.languageCard);
        // 300 ms of looper time lets delayed work after the toggle run before the row is fetched
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Fetched again because rebinding can give row 1 a different holder.
        line = (BookTextAdapter.ParagraphHolder) row(book.recyclerView, 1);
        assertEquals(View.GONE, line.titleText.getVisibility());

        // A further slide settles the settings drawer before the chapters button is tapped.
        slide(book.drawerLayout);
        tap(book.navButton);
        slide(book.drawerLayout);
        assertTrue(book.drawerLayout.isDrawerOpen(book.binding.frameHeader.footerNav));
        AccountRig.screenshot(book.toolbar, "screens/reader_chapters_drawer");
    }

    /** The header's play button offers the audio; streamed, the toolbar's player settings open its sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void streamedAudioGetsItsPlayerSettings() throws Exception {
        Ac_Book book = openChapter();
        // Waits for the binding set up in open before the play button is tapped.
        waitFor(() -> book.isBound);
        tap(book.playButton);
        assertTrue(book.dialog6.isShowing());
        // Choosing the dialog's play row streams the audio, which must create the player.
        book.dialog6.findViewById(R.id.play_layout).performClick();
        assertNotNull(book.player);

        tap(book.playerSettingsButton);
        assertTrue(book.getSupportFragmentManager().findFragmentByTag("player_setting_dialog_fragment") instanceof PlaybackSettingsSheet);
        AccountRig.screenshot(book.toolbar, "screens/reader_playing");
    }

    /** The toolbar's download button offers the chapter's audio for download. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void downloadButtonOffersTheAudio() throws Exception {
        Ac_Book book = openChapter();
        tap(book.downloadButton);
        assertTrue(book.dialog6.isShowing());
        // The same dialog that offers playback must show its download row.
        assertEquals(View.VISIBLE, book.dialog6.findViewById(R.id.download_layout).getVisibility());
    }

    /** Runs a drawer's slide as the frames would; Robolectric draws none. */
    public static void slide(DrawerLayout drawer) {
        // 20 frames of 50 ms each advance 1000 ms of looper time; each computeScroll lets the
        // drawer move to that moment's position.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        // A last idle runs whatever the final frame posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A locked chapter is answered 404 for a user without the subscription: the purchase dialog shows. */
    @Test
    public void lockedChapterAsksForPurchase() throws Exception {
        Ac_Book book = Robolectric.buildActivity(Ac_Book.class, open(4, "The Old Lighthouse", "book")).setup().windowFocusChanged(true).get();
        // Waits for any dialog, then identifies it as the purchase one by its subscribe button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.dev.dotthree.mojtaba.arashniia.R.id.btnSubscribe));
        // No transcript adapter is set, so none of the chapter is shown.
        assertEquals(null, book.transcriptAdapter);
    }
}
