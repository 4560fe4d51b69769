/*
 * Tests the lesson screen AcShow2 from the lesson list of pack 100: a free lesson downloads
 * through a recorded job, plays from its file, then streams; a locked one sends a guest to log in
 * and an unpaid user to the purchase dialog. Real service binding is switched on for each test and
 * off again afterwards, and the recorded jobs are reset both times. Each test builds only the rig
 * it needs, so tearDown stops whichever one exists.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.StorageUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CourseRig.RecordingJobScheduler.class)
public class AcShow2Test {

    private DownloadRig downloads;
    private AccountRig accounts;

    @Before
    public void setUp() {
        // The screen binds the real AudioPlayerService2
        System.setProperty("robolectric.bindRealServices", "true");
        // Reset on both sides of every test so jobs recorded elsewhere never count toward the wait
        // for exactly one.
        CourseRig.RecordingJobScheduler.reset();
    }

    @After
    public void tearDown() {
        // Each test creates only one of the two rigs, so the other stays null.
        if (downloads != null) downloads.stop();
        if (accounts != null) accounts.stop();
        System.clearProperty("robolectric.bindRealServices");
        CourseRig.RecordingJobScheduler.reset();
    }

    /** The lesson list's row for this section's first lesson, opened. */
    private static AcShow2 openLesson(StandInServer server, String sectionId) throws Exception {
        // Pack code 100 with the extra sectionId chooses whose lessons the list shows.
        Intent items = CourseRig.itemsIntent(server, "100").putExtra("sectionId", sectionId);
        RecyclerView.ViewHolder first = CourseRig.row(CourseRig.<AcItems>open(items).recyclerView, 0);
        // Reads the first row's title by reflection, clicks it, and builds AcShow2 from the intent
        // that click started.
        return CourseRig.open(CourseRig.click((TextView) first.getClass().getField("titleView").get(first)));
    }

    /** Taps the view of this id in the latest dialog. */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs what the click posted to the main looper before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A free lesson downloads in high quality and plays from the file; "watch" streams the link the server's key decrypts. */
    @Test
    public void freeLessonDownloadsPlaysTheFileAndStreams() throws Exception {
        downloads = new DownloadRig();
        AcShow2 lesson = openLesson(downloads.server, "11");
        lesson.playButton.performClick();
        tapInDialog(R.id.const_download_low); // the high-quality download button
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        // The recorded job is taken out and handed to a freshly created service by hand, which is
        // how the download actually runs.
        Robolectric.buildService(DownloadJobIntentService.class).create().get().onHandleWork(CourseRig.RecordingJobScheduler.work.remove(0));
        // The expected path is the audios folder plus the lesson's high-quality file name.
        String file = StorageUtils.getAudiosDir(lesson) + "/" + lesson.videoNameHigh;
        AccountRig.waitFor(() -> new File(file).length() > 0);

        lesson.playButton.performClick();
        // After the download, play points the bound service at the local file and not at a url.
        assertEquals(file, lesson.audioService.mediaUrl);
        lesson.downloadButton.performClick();
        tapInDialog(R.id.const_watch);
        // Waits for the service's url to change, since watch sets it only after the link has been
        // decrypted.
        AccountRig.waitFor(() -> !file.equals(lesson.audioService.mediaUrl));
        assertEquals(downloads.server.url + "dl/files/g1.mp4", lesson.audioService.mediaUrl);
        // The real bound service holds a player, so it is released before the test ends.
        lesson.audioService.releasePlayer();
    }

    /** The server's check stays in force on a locked lesson: a guest is sent to log in, an unpaid user gets the purchase dialog. */
    @Test
    public void lockedLessonSendsAGuestToLoginAndAnUnpaidUserToPurchase() throws Exception {
        accounts = new AccountRig();
        AcShow2 lesson = openLesson(accounts.server, "12");
        lesson.playButton.performClick();
        tapInDialog(R.id.const_download_low);
        // peek leaves the intent in place; the get below then takes it out.
        AccountRig.waitFor(() -> shadowOf(accounts.app).peekNextStartedActivity() != null);
        assertEquals(Ac_LoginBy.class.getName(), shadowOf(accounts.app).getNextStartedActivity().getComponent().getClassName());

        accounts.loginUser("09120000021", "Sara");
        lesson.playButton.performClick();
        tapInDialog(R.id.const_download_low);
        AccountRig.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_purchase_title) != null);
        assertEquals("خرید اشتراک دوره", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_purchase_title)).getText().toString());
        // Null because the purchase dialog appears instead of a new screen, and the login intent
        // was already taken out above.
        assertNull(shadowOf(accounts.app).getNextStartedActivity());
    }
}
