/*
 * Opens a chapter in Ac_Book with settings prepared by AccountRig and the RECORD_AUDIO permission
 * granted, and creates an empty c31.mp3 in the audios folder. It then taps the first line's image
 * to get the PronunciationDialog added under tag bs_pronounce. From that sheet, one test records a
 * take by tapping the record card twice and discards it. Another drives the speech recognizer
 * through Robolectric's shadow and checks the score. A third closes the sheet.
 */
package app.dialog;

import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_BookTest;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookTextAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.core.StorageUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PronunciationDialogTest {

    private StandInServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readySettings(server);
        // The permission is granted before any test, so recording and recognition can start
        // straight from a tap.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The reader of the conversation book "At the Cafe", its audio downloaded: a tap on a line's image opens the sheet. */
    private PronunciationDialog openFromReader() throws Exception {
        Ac_Book book = Ac_BookTest.openChapter();
        // The audio file only needs to exist for this test; the looper is then idled so the reader
        // can take note of it before the tap.
        new File(StorageUtils.getAudiosDir(book), "c31.mp3").createNewFile();
        shadowOf(Looper.getMainLooper()).idle();

        // Position 0 must already be laid out, since findViewHolderForAdapterPosition returns null
        // otherwise and the cast and tap would fail.
        RecyclerView.ViewHolder line = book.recyclerView.findViewHolderForAdapterPosition(0);
        tap(((BookTextAdapter.ParagraphHolder) line).image);
        book.getSupportFragmentManager().executePendingTransactions();
        PronunciationDialog sheet = (PronunciationDialog) book.getSupportFragmentManager().findFragmentByTag("bs_pronounce");
        // A short idle lets the sheet lay out, which the titleText height check depends on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(sheet.binding.titleText.isShown() && sheet.binding.titleText.getHeight() > 0);
        return sheet;
    }

    /** The record card starts recording; a second tap stops it and shows the take's card, whose trash discards it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void recordCardRecordsAndTheTakeCanBeDiscarded() throws Exception {
        PronunciationDialog sheet = openFromReader();

        tap(sheet.binding.secondCard);
        // The first tap creates the recorder and shows the footer; the second must clear recorder
        // to null and show the take's card with a preview player attached.
        assertNotNull(sheet.recorder);
        assertEquals(View.VISIBLE, sheet.binding.footerLayout.getVisibility());

        tap(sheet.binding.secondCard);
        assertNull(sheet.recorder);
        assertTrue(sheet.binding.thirdCard.isShown());
        assertNotNull(sheet.binding.previewPlayer.getPlayer());
        AccountRig.screenshot(sheet.binding.getRoot(), "screens/pron_take");

        // The trash icon on the take's card must hide that card again.
        tap(sheet.binding.thirdIcon);
        assertFalse(sheet.binding.thirdCard.isShown());
    }

    /** The speech card starts recognition; the spoken sentence shows with its score. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void speechCardListensAndScoresTheAnswer() throws Exception {
        PronunciationDialog sheet = openFromReader();

        tap(sheet.binding.fourthCard);
        assertNotNull(sheet.speechRecognizer);
        // The shadow lets the test call the listener the sheet registered, as a real recognizer
        // would when it starts listening and when it has results.
        ShadowSpeechRecognizer recognizer = Shadow.extract(sheet.speechRecognizer);
        recognizer.triggerOnReadyForSpeech(new Bundle());
        assertTrue(sheet.binding.subtitleText.isShown());

        Bundle results = new Bundle();
        // The only result is exactly expectedText, which is why the score shown must be 100%.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(sheet.expectedText)));
        recognizer.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        // The recognizer field is cleared once results arrive, so a later tap would create a new
        // one.
        assertNull(sheet.speechRecognizer);
        assertEquals("100%", sheet.binding.priceText.getText().toString());
        // The action, score and status texts must all be visible and take up space after scoring.
        for (TextView text : new TextView[]{sheet.binding.actionText, sheet.binding.priceText, sheet.binding.statusText})
            assertTrue(text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
        AccountRig.screenshot(sheet.binding.getRoot(), "screens/pron_score");
    }

    /** Close dismisses the sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void closeDismissesTheSheet() throws Exception {
        PronunciationDialog sheet = openFromReader();

        // firstIcon is the close control; after the tap the sheet must no longer be added to the
        // fragment manager.
        tap(sheet.binding.firstIcon);
        assertFalse(sheet.isAdded());
    }
}
