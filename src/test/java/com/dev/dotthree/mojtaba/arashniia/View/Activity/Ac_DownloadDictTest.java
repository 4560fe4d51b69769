/*
 * Tests the dictionary download against the download rig's server, with the network slowed. The
 * screen, or the reader's sheet, enqueues a job; the recording job scheduler shadow captures it,
 * and the test runs it by hand. The rig holds the response body on a thread (held) until its latch
 * (gate) is counted down. This lets the test act mid-download, pausing and resuming from the
 * notification, before letting it finish. Every text put in the percentage view is recorded and
 * checked, and the unzipped dict.db is compared byte by byte with the server's resource.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDictionaryTest;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDownloadDict;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CourseRig.RecordingJobScheduler.class)
public class Ac_DownloadDictTest {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
        rig.slowNetwork();
        CourseRig.RecordingJobScheduler.reset();
        // The dictionary is not on the phone yet
        new File(Ac_DownloadDict.UNZIP_FILE_PATH).mkdirs();
        // The database and the zip are both deleted so that each test must download.
        new File(Ac_DownloadDict.UNZIP_FILE_PATH + "dict.db").delete();
        new File(Ac_DownloadDict.ZIP_FILE_PATH + Ac_DownloadDict.ZIP_FILE_NAME).delete();
    }

    @After
    public void tearDown() {
        rig.stop();
        CourseRig.RecordingJobScheduler.reset();
    }

    /** Every text the percentage view shows from now on. */
    private static List<String> shown(TextView percent) {
        List<String> shown = new ArrayList<>();
        // Only texts set after this listener is added are recorded, so it is attached before the
        // job runs.
        percent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // afterTextChanged sees the final text of each change, giving one entry per setText.
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        return shown;
    }

    /** Runs the download job the screen enqueued, the way the system would. */
    private static void runEnqueuedDownload() {
        // Waits for exactly one captured job and removes it, leaving the static list empty for the
        // next capture.
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        Robolectric.buildService(DownloadJobIntentService.class).create().get()
                .onHandleWork(CourseRig.RecordingJobScheduler.work.remove(0));
    }

    private static void assertPercentages(List<String> shown) {
        assertFalse(shown.isEmpty());
        // Each text must be digits followed by "%" and at most 100: "57%" and "100%" pass, while
        // "101%", "57.5%" or "" fail. An empty record already fails above.
        for (String percent : shown)
            assertTrue(percent, percent.matches("\\d+%") && Integer.parseInt(percent.replace("%", "")) <= 100);
    }

    /** dict.db unzipped whole: the server's database, padded to its full size. */
    private static void assertDictionaryArrivedWhole() throws Exception {
        byte[] db;
        // The server's database is read from the test resource "/dict.db".
        try (InputStream in = Ac_DownloadDictTest.class.getResourceAsStream("/dict.db")) {
            db = in.readAllBytes();
        }
        // Arrays.copyOf zero-fills the resource up to 47000 × 1024 = 48,128,000 bytes, and the
        // unzipped file must match that length and content exactly.
        assertArrayEquals(Arrays.copyOf(db, 47000 * 1024), Files.readAllBytes(new File(Ac_DownloadDict.UNZIP_FILE_PATH + "dict.db").toPath()));
    }

    private static Notification.Action action(String title) {
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Searches the actions of the notification with id 105 by title; if none matches, the test
        // fails.
        for (Notification.Action action : shadowOf(manager).getNotification(105).actions)
            if (action.title.equals(title)) return action;
        throw new AssertionError("no " + title + " on the notification");
    }

    /**
     * The dictionary zip is downloaded with percentages from 0 to 100; paused from the notification
     * half-way, then resumed, it arrives whole; dict.db unzipped, the zip removed, the search opened.
     */
    @Test
    public void downloadPausedAndResumedFromTheNotificationArrivesWhole() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Ac_DownloadDict dict = Robolectric.buildActivity(Ac_DownloadDict.class).setup().windowFocusChanged(true).get();
        dict.findViewById(R.id.btn_start_download).performClick();
        assertTrue(dict.dialog7.isShowing());
        List<String> shown = shown(dict.percentText);
        runEnqueuedDownload();
        // Waits until the body is held part-way and at least one percentage has been shown, so the
        // pause lands mid-download.
        AccountRig.waitFor(() -> rig.held != null && !shown.isEmpty());

        action("Pause").actionIntent.send();
        // The screen's pause button now offers "Resume", showing that the notification's pause
        // reached it.
        AccountRig.waitFor(() -> dict.pauseButton.getText().toString().equals("Resume"));
        // The held body goes on and the paused download ends, before it is resumed
        rig.gate.countDown();
        // Polls the held thread's stack until no frame belongs to a class ending in
        // "DownloadLaunchRunnable", meaning the paused run has left it before resume is sent.
        AccountRig.waitFor(() -> Arrays.stream(rig.held.getStackTrace()).noneMatch(f -> f.getClassName().endsWith("DownloadLaunchRunnable")));
        action("Resume").actionIntent.send();
        // Waits for the activity the screen starts once the dictionary is ready.
        AccountRig.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(Ac_dic.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertPercentages(shown);
        assertDictionaryArrivedWhole();
        assertFalse(new File(Ac_DownloadDict.ZIP_FILE_PATH + Ac_DownloadDict.ZIP_FILE_NAME).exists());
    }

    /** A word looked up in the reader before the dictionary is on the phone: its sheet downloads it, with percentages from 0 to 100. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theReadersSheetDownloadsTheDictionary() throws Exception {
        AccountRig.readySettings(rig.server);
        // BsDictionaryTest.touchCoffee opens the reader and touches a word; with dict.db deleted
        // in setUp, the reader adds the download sheet tagged below.
        Ac_Book book = BsDictionaryTest.touchCoffee();
        AccountRig.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("bs_frag_download_dict") != null);
        BsDownloadDict sheet = (BsDownloadDict) book.getSupportFragmentManager().findFragmentByTag("bs_frag_download_dict");
        // Waits until the sheet's view exists and has been laid out with a height before tapping
        // its start button.
        AccountRig.waitFor(() -> sheet.getView() != null && sheet.getView().getHeight() > 0);
        AccountRig.tap(sheet.getView().findViewById(R.id.BtnStartDownload));
        List<String> shown = shown(sheet.percentText);
        runEnqueuedDownload();
        AccountRig.waitFor(() -> rig.held != null && !shown.isEmpty());
        // No pause here: the held body is released at once and the download runs to the end.
        rig.gate.countDown();
        // Waits for the sheet to report it has finished before the percentage and file checks.
        AccountRig.waitFor(() -> sheet.isFinished);

        assertPercentages(shown);
        assertDictionaryArrivedWhole();
    }
}
