package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibraryTest.row;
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
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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
        AudioPlayerService2 service = Robolectric.setupService(AudioPlayerService2.class);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(service, AudioPlayerService2.class), service.onBind(intent));
        return intent;
    }

    /**
     * Chapters fill the drawer, the checked chapter's paragraphs show; the menu button's settings
     * drawer stays open and toggles the translation off; the other header button opens the chapters.
     */
    @Test
    public void chapterParagraphsShowWithTranslationToggle() throws Exception {
        Ac_Book book = Robolectric.buildActivity(Ac_Book.class, open(3, "At the Cafe", "conversation")).setup().get();
        waitFor(() -> book.transcriptAdapter != null);

        assertEquals(1, book.binding.frameHeader.footerNav.getMenu().size());
        assertEquals("سفارش", book.binding.frameHeader.footerNav.getMenu().getItem(0).getTitle().toString());
        assertEquals(2, book.transcriptAdapter.getItemCount());
        BookTextAdapter.ParagraphHolder line = (BookTextAdapter.ParagraphHolder) row(book.recyclerView, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("یک قهوه لطفا.", line.titleText.getText().toString());
        assertEquals(View.VISIBLE, line.titleText.getVisibility());

        book.menuButton.performClick();
        slide(book.drawerLayout);
        assertTrue(book.drawerLayout.isDrawerOpen(book.binding.frameHeader.headerNav));
        book.languageCard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        line = (BookTextAdapter.ParagraphHolder) row(book.recyclerView, 1);
        assertEquals(View.GONE, line.titleText.getVisibility());

        book.navButton.performClick();
        slide(book.drawerLayout);
        assertTrue(book.drawerLayout.isDrawerOpen(book.binding.frameHeader.footerNav));
    }

    /** Runs a drawer's slide as the frames would; Robolectric draws none. */
    static void slide(DrawerLayout drawer) {
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A locked chapter is answered 404 for a user without the subscription: the purchase dialog shows. */
    @Test
    public void lockedChapterAsksForPurchase() throws Exception {
        Ac_Book book = Robolectric.buildActivity(Ac_Book.class, open(4, "The Old Lighthouse", "book")).setup().windowFocusChanged(true).get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.dev.dotthree.mojtaba.arashniia.R.id.btnSubscribe));
        assertEquals(null, book.transcriptAdapter);
    }
}
