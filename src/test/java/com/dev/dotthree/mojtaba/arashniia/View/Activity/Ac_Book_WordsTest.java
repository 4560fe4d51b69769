package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibraryTest.row;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.adapter.BookWordsAdapter;
import app.auth.SettingsStore;
import app.data.AdapterDataUtils;
import app.dialog.FontSizeDialog;
import app.dialog.PlaybackSettingsSheet;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_Book_WordsTest {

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

    /** The word book's first chapter comes from the server as one word card with its two examples. */
    @Test
    public void chapterLinesBecomeWordCards() throws Exception {
        Ac_Book_Words book = openChapter();

        assertEquals(1, book.recyclerAdapter.getItemCount());
        assertEquals(1, book.pagerAdapter.getItemCount());
        AdapterDataUtils card = AdapterDataUtils.prepareItems(book.words).get(0);
        assertEquals("adjective", card.category.label);
        assertEquals(2, card.subtitles.size());
        View cardView = row(book.wordList, 0).itemView;
        TextView word = cardView.findViewById(R.id.txt_vp_book_words);
        assertEquals("afraid", word.getText().toString());
        // The card's example lines are laid out: the nested list has a layout manager and shows both.
        RecyclerView examples = cardView.findViewById(R.id.rec_vp_book_words);
        assertNotNull(examples.getLayoutManager());
        assertEquals(2, examples.getChildCount());
    }

    /** The words book with its first chapter's word cards shown. */
    static Ac_Book_Words openChapter() {
        Ac_Book_Words book = Robolectric.buildActivity(Ac_Book_Words.class, Ac_BookTest.open(1, "Word Stories", "words")).setup().get();
        waitFor(() -> book.recyclerAdapter != null);
        return book;
    }

    /** The toolbar's font button opens the font sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fontButtonOpensTheFontSheet() throws Exception {
        Ac_Book_Words book = openChapter();
        AccountRig.screenshot(book.toolbar, "screens/words_chapter");
        tap(book.fontButton);
        assertTrue(book.getSupportFragmentManager().findFragmentByTag("bs_book_font") instanceof FontSizeDialog);
    }

    /** The toolbar's translation button flips the stored choice and binds the word cards again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void translationButtonFlipsTheTranslation() throws Exception {
        Ac_Book_Words book = openChapter();
        boolean shown = SettingsStore.isBookShowFa();
        BookWordsAdapter before = book.recyclerAdapter;
        tap(book.repeatButton);
        assertEquals(!shown, SettingsStore.isBookShowFa());
        assertNotSame(before, book.recyclerAdapter);
    }

    /** The play button offers the audio; streamed, the toolbar's player settings open their sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void streamedAudioGetsItsPlayerSettings() throws Exception {
        Ac_Book_Words book = openChapter();
        waitFor(() -> book.serviceBound);
        tap(book.fab);
        assertTrue(book.dialog.isShowing());
        book.dialog.findViewById(R.id.StreamFile).performClick();
        assertNotNull(book.player);

        tap(book.settingsButton);
        assertTrue(book.getSupportFragmentManager().findFragmentByTag("player_setting_dialog_fragment") instanceof PlaybackSettingsSheet);
        AccountRig.screenshot(book.toolbar, "screens/words_playing");
    }

    /** The toolbar's download button offers the chapter's audio for download. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void downloadButtonOffersTheAudio() throws Exception {
        Ac_Book_Words book = openChapter();
        tap(book.downloadButton);
        assertTrue(book.dialog.isShowing());
        assertEquals(View.VISIBLE, book.dialog.findViewById(R.id.downloadFile).getVisibility());
    }
}
