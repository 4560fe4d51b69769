/*
 * Drives DM through four downloads against a StandInServer, with the JobScheduler shadowed so that
 * work DM enqueues is only recorded, then handed by hand to a freshly built
 * DownloadJobIntentService3 in runEnqueuedWork. The listener writes each callback into calls as
 * "event id", so the test checks which events arrived and in what order. Each test gets a new
 * DownloadRig in setUp and stops it in tearDown. Every url is encrypted with the key and iv read
 * from the server's seed before DM sees it.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.CourseRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService3;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.listener.DownloadListener;
import events.DownloadEvent;
import server.StandInServer;

/**
 * The shadow keeps enqueued work in CourseRig.RecordingJobScheduler.work instead of running it,
 * which is why each download needs runEnqueuedWork.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CourseRig.RecordingJobScheduler.class)
public class DMTest {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
        // The work list is read through the class, so it is shared; clearing it here keeps an
        // earlier test's entries from breaking the exact count of one that runEnqueuedWork waits
        // for.
        CourseRig.RecordingJobScheduler.work.clear();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Entries look like "start 1" or "completed 1"; indexOf on them gives the order in which the
     * callbacks came.
     */
    private final List<String> calls = new ArrayList<>();

    private final DownloadListener listener = new DownloadListener() {
        public void onDownloadAdded(Download d) { calls.add("added " + d.getDownloadId()); }
        public void onStart(Download d) { calls.add("start " + d.getDownloadId()); }
        public void onProgress(Download d) { calls.add("progress " + d.getDownloadId()); }
        public void onCompleted(Download d) { calls.add("completed " + d.getDownloadId()); }
        public void onError(Download d) { calls.add("error " + d.getDownloadId()); }
        public void onPaused(Download d) { calls.add("paused " + d.getDownloadId()); }
        public void onQueued(Download d) { calls.add("queued " + d.getDownloadId()); }
        public void onInit(Download d) { calls.add("init " + d.getDownloadId()); }
    };

    /** Starts the download service on the work DM enqueued, the way the system would. */
    private void runEnqueuedWork() throws Exception {
        // Each download in the test is enqueued and then taken out again before the next one
        // starts, so the recorded count goes from 0 to exactly 1.
        AccountRig.waitFor(() -> CourseRig.RecordingJobScheduler.work.size() == 1);
        DownloadJobIntentService3 service = Robolectric.buildService(DownloadJobIntentService3.class).create().get();
        // remove(0) empties the list, so the next call waits for the next download's work and not
        // this one.
        service.onHandleWork(CourseRig.RecordingJobScheduler.work.remove(0));
    }

    /** Downloads with the key the server sends, stops on request, and a name the server lacks ends in the failure message. */
    @Test
    public void downloadsWithTheServerKeyThenStopsThenFailsOnAMissingFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The last package in the seed whose kind is "504" supplies the key; DM only gets the url
        // encrypted with it.
        String key = "";
        for (JsonElement pack : rig.server.seed.getAsJsonArray("packages"))
            if (pack.getAsJsonObject().get("kind").getAsString().equals("504")) key = pack.getAsJsonObject().get("key").getAsString();
        // The same iv, taken as UTF-8 bytes of the seed's keys.iv, encrypts every url in this
        // test.
        byte[] iv = rig.server.seed.getAsJsonObject("keys").get("iv").getAsString().getBytes(StandardCharsets.UTF_8);
        File dir = new File(rig.dataDir, "504");
        // A bare Activity is enough for DM here; all results come back through the recording
        // listener.
        DM dm = new DM(activity, listener);

        // The url is encrypted with the package key, which only the server's answer brings
        dm.startDownload(new DMPojo(1, "5001", StandInServer.encrypt(rig.server.url + "dl/audios/504-1-a.mp3", key.getBytes(), iv),
                "Lesson 1", "1", "504", dir.getPath(), "504-1-a.mp3", ".mp3", "504", "", null, false));
        runEnqueuedWork();
        AccountRig.waitFor(() -> calls.contains("completed 1"));
        // indexOf is -1 for a missing entry, so the first check rejects a run with no start before
        // the second compares the order.
        assertTrue(calls.indexOf("start 1") >= 0 && calls.indexOf("start 1") < calls.indexOf("completed 1"));
        assertTrue(new File(dir, "504-1-a.mp3").length() > 0);

        dm.startDownload(new DMPojo(2, "5001", StandInServer.encrypt(rig.server.url + "dl/audios/504-1-b.mp3", key.getBytes(), iv),
                "Lesson 1", "1", "504", dir.getPath(), "504-1-b.mp3", ".mp3", "504", "", null, false));
        runEnqueuedWork();
        // The stop request goes out on the default EventBus after the service has the work, so it
        // meets a download already under way.
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
        // The stopped download is reported through onQueued rather than as an error, and no file
        // is left under its name.
        AccountRig.waitFor(() -> calls.contains("queued 2"));
        assertTrue(!new File(dir, "504-1-b.mp3").exists());

        dm.startDownload(new DMPojo(3, "5001", StandInServer.encrypt(rig.server.url + "dl/audios/504-1-e.mp3", key.getBytes(), iv),
                "Lesson 1", "1", "504", dir.getPath(), "504-1-e.mp3", ".mp3", "504", "", null, false));
        runEnqueuedWork();
        // The "e" file is not on the server; String.valueOf turns a missing toast into "null", so
        // the wait keeps polling instead of throwing.
        AccountRig.waitFor(() -> String.valueOf(AccountRig.latestToast()).startsWith("اشکال در دانلود محتوا"));
        // With its notification: a file already downloaded completes at once, with no pending step before
        dm.startDownload(new DMPojo(4, "5001", StandInServer.encrypt(rig.server.url + "dl/audios/504-1-a.mp3", key.getBytes(), iv),
                "Lesson 1", "1", "504", dir.getPath(), "504-1-a.mp3", ".mp3", "504", "", null, true));
        runEnqueuedWork();
        // Download 4 asks again for 504-1-a.mp3, which download 1 already wrote into the same
        // folder.
        AccountRig.waitFor(() -> calls.contains("completed 4"));
    }
}
