package com.dev.dotthree.mojtaba.arashniia.ViewModel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Test rig for the download jobs: the stand-in server, a fresh app.data.dir, and FileDownloader's
 * download service started in-process (Robolectric does not start services by itself).
 */
public final class DownloadRig {

    public final StandInServer server;
    public final File dataDir;

    public DownloadRig() throws Exception {
        server = StandInServer.start();
        dataDir = Files.createTempDirectory("dl-data").toFile();
        System.setProperty("app.data.dir", dataDir.getAbsolutePath() + "/");
        Application app = ApplicationProvider.getApplicationContext();
        FileDownloader.setupOnApplicationOnCreate(app);
        // One JVM holds both "processes" here, so FileDownloader's service runs in the app's
        // process (its process.non-separate mode) and is started by the test.
        Field nonSeparate = FileDownloadProperties.class.getDeclaredField("processNonSeparate");
        nonSeparate.setAccessible(true);
        nonSeparate.setBoolean(FileDownloadProperties.getImpl(), true);
        if (!FileDownloader.getImpl().isServiceConnected())
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    /**
     * Runs the main looper, its clock included, until the condition holds: download callbacks
     * arrive there, batched by delayed messages.
     */
    public void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    public void stop() {
        FileDownloader.getImpl().pauseAll();
        server.stop();
    }
}
