/*
 * Runs the download workers directly through TestWorkerBuilder against files on the local server.
 * A plain file name must succeed and land in the zip folder. A name that climbs out of that folder
 * must fail, with no file written. A DownloadRig is created before each test and stopped after it.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class WorkDownloaderTest {

    private DownloadRig rig;
    private Context context;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Builds the worker input: a fixed id of 7, the file name, and a url made by appending that
     * same name to the server's audio path.
     */
    private Data input(String fileName) {
        return new Data.Builder().putInt("id", 7).putString("fileName", fileName)
                .putString("url", rig.server.url + "dl/audios/" + fileName).build();
    }

    @Test
    public void workRequestDownloadsIntoTheZipFolder() throws Exception {
        WorkDownloader worker = TestWorkerBuilder.from(context, WorkDownloader.class, Executors.newSingleThreadExecutor())
                .setInputData(input("daily1.mp3")).build();

        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        File file = new File(Stringer.zipFilePath(), "daily1.mp3");
        // The file is awaited after doWork returns, since its bytes may still be arriving.
        AccountRig.waitFor(() -> file.length() > 0);
    }

    @Test
    public void fileNameOutsideTheZipFolderFails() {
        // This test exercises WorkDownloader2 rather than WorkDownloader.
        WorkDownloader2 worker = TestWorkerBuilder.from(context, WorkDownloader2.class, Executors.newSingleThreadExecutor())
                .setInputData(input("../escape.mp3")).build();

        assertEquals(ListenableWorker.Result.failure(), worker.doWork());
        // "../escape.mp3" resolves to the zip folder's parent, so the assertion checks that
        // nothing was written there.
        assertTrue(!new File(Stringer.zipFilePath(), "../escape.mp3").exists());
    }
}
