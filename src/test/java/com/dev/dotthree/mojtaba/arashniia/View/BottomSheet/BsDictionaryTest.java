package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Layout;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_BookTest;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_dic;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_dicTest;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookTextAdapter;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.STextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Locale;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BsDictionaryTest {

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

    /**
     * The dictionary downloaded in full where the reader checks its size and the search opens it
     * (paths fixed when those classes load), and the file its helper queries; then a finger on
     * "coffee" in the line "A coffee, please.": the sheet with its entry is shown.
     */
    private BsDictionary lookUpCoffee() throws Exception {
        Ac_dicTest.installDictionary();
        try (RandomAccessFile padded = new RandomAccessFile(new File(Ac_Book.basePath, "dict.db"), "rw")) {
            padded.setLength(47000L * 1024);
        }

        Ac_Book book = touchCoffee();
        waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("bs_frag_dictionary") != null);
        BsDictionary sheet = (BsDictionary) book.getSupportFragmentManager().findFragmentByTag("bs_frag_dictionary");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("coffee", sheet.searchWord);
        return sheet;
    }

    /** The reader on the line "A coffee, please.", a finger on "coffee". */
    public static Ac_Book touchCoffee() {
        Ac_Book book = Ac_BookTest.openChapter();
        shadowOf(Looper.getMainLooper()).idle();
        STextView line = ((BookTextAdapter.ParagraphHolder) book.recyclerView.findViewHolderForAdapterPosition(1)).body;
        Layout layout = line.getLayout();
        int at = line.getText().toString().indexOf("coffee") + 3;
        int[] origin = new int[2];
        line.getLocationInWindow(origin);
        float x = origin[0] + line.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = origin[1] + line.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(at)) - 4;
        AccountRig.touch(line.getRootView(), x, y);
        return book;
    }

    /** A tap on the English tab turns the pager to it, a tap on the Persian tab back; close dismisses the sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tabsTurnThePagerAndCloseDismisses() throws Exception {
        BsDictionary sheet = lookUpCoffee();
        assertEquals(0, sheet.viewPager.getCurrentItem());

        tap(sheet.tabLayout.getTabAt(1).view);
        assertEquals(1, sheet.viewPager.getCurrentItem());
        tap(sheet.tabLayout.getTabAt(0).view);
        assertEquals(0, sheet.viewPager.getCurrentItem());
        AccountRig.screenshot(sheet.binding.getRoot(), "screens/dict_sheet");

        tap(sheet.binding.fourthImage);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }

    /** UK and US speech speak the looked-up word, each in its own accent. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void speechButtonsSpeakTheWordInTheirAccents() throws Exception {
        BsDictionary sheet = lookUpCoffee();

        tap(sheet.binding.thirdImage);
        assertEquals("coffee", shadowOf(sheet.tts).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(sheet.tts).getCurrentLanguage());

        shadowOf(sheet.tts).clearLastSpokenText();
        tap(sheet.binding.secondImage);
        assertEquals("coffee", shadowOf(sheet.tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(sheet.tts).getCurrentLanguage());
    }

    /** Open-dictionary opens the dictionary screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void openDictionaryOpensTheDictionaryScreen() throws Exception {
        BsDictionary sheet = lookUpCoffee();

        tap(sheet.binding.fifthImage);
        Intent started = shadowOf(sheet.requireActivity()).getNextStartedActivity();
        assertEquals(Ac_dic.class.getName(), started.getComponent().getClassName());
    }
}
