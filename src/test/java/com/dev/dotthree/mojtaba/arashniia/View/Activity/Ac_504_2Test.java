/*
 * Drives the 504 lesson screen end to end under Robolectric against the download rig's server. A
 * lesson is opened from the items list, and the recording job scheduler shadow captures the
 * download jobs the screen enqueues; the test then runs those jobs by hand. Results are checked on
 * the lesson, on its notification and on the 504 screen that notification opens. The scheduler's
 * work list is static, so it is reset around every test and each captured job is removed once it
 * has run.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.adapter.DownloadAdapter;
import app.dialog.DownloadSheet;
import app.download.DownloadState;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CourseRig.RecordingJobScheduler.class, CourseRig.BlankPagesPdfRenderer.class, CourseRig.BlankPdfPage.class})
public class Ac_504_2Test {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        // The screen binds the real AudioPlayerService2
        System.setProperty("robolectric.bindRealServices", "true");
        rig = new DownloadRig();
        CourseRig.RecordingJobScheduler.reset();
    }

    @After
    public void tearDown() {
        rig.stop();
        // Cleared so that later test classes in the same run do not bind real services.
        System.clearProperty("robolectric.bindRealServices");
        CourseRig.RecordingJobScheduler.reset();
    }

    /** Starts DownloadJobIntentService3 on the work DM enqueued, as the system would. */
    private void runEnqueuedWork() throws Exception {
        // Blocks until exactly one job is recorded. Removing it below empties the list again, so
        // the next call, and the later waits for a size of one, count only newly enqueued work.
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        // Calls onHandleWork directly with the captured intent instead of letting the scheduler
        // start the service.
        Robolectric.buildService(DownloadJobIntentService3.class).create().get()
                .onHandleWork(CourseRig.RecordingJobScheduler.work.remove(0));
    }

    /** The first lesson of the 504 package, opened from its row. */
    private Ac_504_2 openLesson() throws Exception {
        // Opens the items screen for pack code "1300" on the rig's server; row 0 is the first
        // lesson.
        AcItems items = CourseRig.open(CourseRig.itemsIntent(rig.server, "1300"));
        RecyclerView.ViewHolder first = CourseRig.row(items.recyclerView, 0);
        // The holder's type is not named here, so its public titleView field is read by
        // reflection; clicking it starts the lesson, which is then opened.
        return CourseRig.open(CourseRig.click((TextView) first.getClass().getField("titleView").get(first)));
    }

    /** The title bar's back button leaves the lesson. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void backButtonLeavesTheLesson() throws Exception {
        Ac_504_2 lesson = openLesson();
        AccountRig.screenshot(lesson.backButton, "screens/l504_lesson");
        AccountRig.tap(lesson.backButton);
        assertTrue(lesson.isFinishing());
    }

    /**
     * The lesson's PDF downloads on its own and shows, its notification opens the 504 screen with
     * the lesson's bundle; a voice downloads from the sheet and plays through the service. Opened
     * from the notification, the 504 screen shows that PDF, plays that voice from disk and queues
     * another.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pdfDownloadsAndShowsThenASheetVoiceDownloadsAndPlays() throws Exception {
        Ac_504_2 lesson = openLesson();

        // Runs the PDF job the lesson enqueued by itself on opening; no button is pressed for it.
        runEnqueuedWork();
        AccountRig.waitFor(() -> lesson.pdfAdapter != null);
        assertEquals(1, lesson.pdfPager.getAdapter().getCount());
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 105 carries a PendingIntent. Its saved intent is the one
        // Android would launch on a tap, and it is reused below to build the 504 screen.
        Intent opened = shadowOf(shadowOf(manager).getNotification(105).contentIntent).getSavedIntent();
        assertEquals(Ac_504.class.getName(), opened.getComponent().getClassName());
        // The bundle under "Activity" must carry the lesson's 504_id, "5001".
        assertEquals("5001", opened.getBundleExtra("Activity").getString("504_id"));

        AccountRig.tap(lesson.downloadButton);
        DownloadSheet sheet = (DownloadSheet) lesson.getSupportFragmentManager().findFragmentByTag("bs_dm");
        RecyclerView list = sheet.getView().findViewById(R.id.rv_download_sheet);
        ((DownloadAdapter.DownloadViewHolder) CourseRig.row(list, 1)).startButton.performClick();
        // The voice's job is the second one captured; the PDF job was removed above, so the wait
        // for a size of one holds.
        runEnqueuedWork();
        AccountRig.waitFor(() -> sheet.adapter.downloads.get(1).status == DownloadState.Complete);
        ((DownloadAdapter.DownloadViewHolder) CourseRig.row(list, 1)).itemLayout.performClick();
        // Idling lets work that the row's click posted to the main looper run before the player is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(lesson.player);
        String voice = new File(sheet.items.get(1).getDirectory(), sheet.items.get(1).getFileName()).getPath();
        // The service must hold the downloaded file's local path, built from the sheet item's
        // directory and file name, not a remote address.
        assertEquals(voice, lesson.audioService.mediaUrl);
        lesson.audioService.releasePlayer();

        // The notification's 504 screen finds both files where the lesson saved them.
        Ac_504 saved = Robolectric.buildActivity(Ac_504.class, opened).setup().windowFocusChanged(true).get();
        // A non-null pdfAdapter on the freshly built screen shows it found the lesson's PDF on
        // disk.
        assertNotNull(saved.pdfAdapter);
        saved.optionsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.voice2Title504).performClick();
        assertEquals(voice, saved.audioService.mediaUrl);
        saved.audioService.releasePlayer();
        // A voice not on disk yet is answered for the lesson's pack and queued.
        options.findViewById(R.id.voice3Download504).performClick();
        // Waits for the queued voice's job; the list is empty here because both earlier jobs were
        // removed when they ran.
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        // The job must carry the pack code "1300" the lesson was opened under.
        assertEquals("1300", CourseRig.RecordingJobScheduler.work.get(0).getStringExtra("packCode"));
    }
}
