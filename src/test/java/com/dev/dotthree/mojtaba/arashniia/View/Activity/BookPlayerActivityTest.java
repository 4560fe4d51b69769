/*
 * Drives BookPlayerActivity through the route a user takes to reach it: the package tile for code
 * "1400", its first section, then the first lesson row. Each test waits for transcriptAdapter,
 * which is set once the word list has loaded. The tests then check the word list online and
 * offline, the title-bar buttons and the font button. The last test downloads a voice through the
 * download sheet and plays it to its end. JobIntentService work is caught by the
 * RecordingJobScheduler shadow and run by hand, so setUp and tearDown reset it around every test.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService3;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DownloadAdapter;
import app.dialog.DownloadSheet;
import app.dialog.FontSizeDialog;
import app.download.DownloadState;

/**
 * The RecordingJobScheduler shadow keeps each enqueued download intent in a static list, so a test
 * can hand it to the service itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CourseRig.RecordingJobScheduler.class})
public class BookPlayerActivityTest {

    // Created fresh in setUp and stopped in tearDown; its server supplies the seed data and files
    // the screens fetch.
    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        // The screen binds the real AudioPlayerService2
        System.setProperty("robolectric.bindRealServices", "true");
        // Created after the property is set, so the services it starts see the real-service
        // binding.
        rig = new DownloadRig();
        // Clears work left by an earlier test and JobIntentService's cached enqueuers, which would
        // otherwise keep that test's scheduler.
        CourseRig.RecordingJobScheduler.reset();
    }

    @After
    public void tearDown() {
        rig.stop();
        // Cleared so later test classes get Robolectric's default, unbound services.
        System.clearProperty("robolectric.bindRealServices");
        CourseRig.RecordingJobScheduler.reset();
    }

    /** What the first lesson row of the 600 package starts. */
    private Intent unitIntent() throws Exception {
        // Opens the lesson list for package "1400" by tapping its tile and then its first section.
        AcItems items = CourseRig.open(CourseRig.itemsIntent(rig.server, "1400"));
        RecyclerView.ViewHolder first = CourseRig.row(items.recyclerView, 0);
        // titleView is read by reflection because the holder's concrete type is not named here;
        // click returns the intent that the tap started.
        return CourseRig.click((TextView) first.getClass().getField("titleView").get(first));
    }

    private BookPlayerActivity openUnit() throws Exception {
        BookPlayerActivity unit = CourseRig.open(unitIntent());
        // The word list loads after onCreate, so callers get the activity only once its adapter
        // exists.
        AccountRig.waitFor(() -> unit.transcriptAdapter != null);
        return unit;
    }

    private static DownloadSheet sheet(BookPlayerActivity unit) {
        // Returns null while no download sheet is attached under the tag "bs_dm".
        return (DownloadSheet) unit.getSupportFragmentManager().findFragmentByTag("bs_dm");
    }

    /**
     * A 600 unit opens on its word list, fetched with getWords: one card per word with its lines
     * under it; opened again without network, it shows the words stored for its chapter.
     */
    @Test
    public void unitShowsItsWordListFromTheServerThenOffline() throws Exception {
        // Kept so the same unit can be opened a second time after the network is cut.
        Intent opened = unitIntent();
        BookPlayerActivity unit = CourseRig.open(opened);

        AccountRig.waitFor(() -> unit.transcriptAdapter != null);
        // The server seed for this unit holds a single word card.
        assertEquals(1, unit.transcriptAdapter.getItemCount());
        assertEquals("abundant", unit.items.get(0).parseTags());

        // With no active network, the second open below has to show what the first one stored.
        shadowOf((ConnectivityManager) unit.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BookPlayerActivity offline = CourseRig.open(opened);
        AccountRig.waitFor(() -> offline.transcriptAdapter != null);
        // Read through itemsLiveData, which holds the list the offline path delivers.
        assertEquals("abundant", offline.itemsLiveData.getValue().get(0).parseTags());
    }

    /** The title bar's back button leaves the unit. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void backButtonLeavesTheUnit() throws Exception {
        BookPlayerActivity unit = openUnit();
        AccountRig.tap(unit.binding.imageC);
        assertTrue(unit.isFinishing());
    }

    /** The title bar's choose-file button and the play button under it each open the download sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chooseFileAndPlayButtonsOpenTheDownloadSheet() throws Exception {
        BookPlayerActivity unit = openUnit();
        // imageA and imageE get the same check; each iteration has to leave no sheet behind for
        // the next one.
        for (View button : new View[]{unit.binding.imageA, unit.binding.imageE}) {
            AccountRig.tap(button);
            assertNotNull(sheet(unit));
            sheet(unit).dismiss();
            // Runs the pending dismiss transaction, so the next assertNotNull sees a sheet opened
            // by the next tap and not this one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The player bar's font button opens the font sheet. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fontButtonOpensTheFontSheet() throws Exception {
        BookPlayerActivity unit = openUnit();
        AccountRig.tap(unit.fontButton);
        assertTrue(unit.getSupportFragmentManager().findFragmentByTag("bs_book_font") instanceof FontSizeDialog);
    }

    /**
     * A voice downloaded and picked in the play button's sheet shows its title on the player bar
     * and plays to its end; the play button of the controls under the title bar plays it again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aVoicePickedFromThePlaySheetPlaysAndItsControlsReplayIt() throws Exception {
        BookPlayerActivity unit = openUnit();
        AccountRig.tap(unit.binding.imageE);
        DownloadSheet sheet = sheet(unit);
        RecyclerView list = sheet.getView().findViewById(R.id.rv_download_sheet);
        ((DownloadAdapter.DownloadViewHolder) CourseRig.row(list, 2)).startButton.performClick();
        // Tapping start on row 2 enqueues exactly one job; waiting for the count of 1 confirms
        // that no duplicate was queued.
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        // The scheduler shadow only records the work, so the download runs here, synchronously, on
        // a newly created service.
        Robolectric.buildService(DownloadJobIntentService3.class).create().get()
                .onHandleWork(CourseRig.RecordingJobScheduler.work.remove(0));
        // The sheet's adapter marks row 2 Complete only once the file is on disk; tapping the row
        // before then would not pick a playable voice.
        AccountRig.waitFor(() -> sheet.adapter.downloads.get(2).status == DownloadState.Complete);
        ((DownloadAdapter.DownloadViewHolder) CourseRig.row(list, 2)).itemLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Words", unit.subtitleView.getText().toString());
        AccountRig.screenshot(unit.fontButton, "screens/l600_voice");
        // The voice must play through once, so that the replay below starts from the ended state.
        AccountRig.waitFor(() -> unit.player.getPlaybackState() == Player.STATE_ENDED);
        View play = unit.binding.primaryControls.findViewById(R.id.exo_play);
        // tap needs a visible view with a nonzero width, which exists only after the controls are
        // laid out again.
        AccountRig.waitFor(() -> play.isShown() && play.getWidth() > 0);
        // The listener is added after STATE_ENDED, so it records only the transitions that the
        // replay tap causes.
        List<Integer> states = new ArrayList<>();
        unit.player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        AccountRig.tap(play);
        // The replay's first transition is expected to be buffering, with playWhenReady set.
        assertEquals(Player.STATE_BUFFERING, (int) states.get(0));
        assertTrue(unit.player.getPlayWhenReady());
        // Releases the service's player so that playback does not run on past the test.
        unit.playerService.releasePlayer();
    }
}
