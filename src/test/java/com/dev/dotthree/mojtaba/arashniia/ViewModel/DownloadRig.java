package com.dev.dotthree.mojtaba.arashniia.ViewModel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Test rig for the download jobs: the stand-in server, a fresh app.data.dir, and FileDownloader's
 * download service bound in-process (Robolectric does not start bound services by itself).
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
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    /** Runs the main looper until the condition holds (download callbacks arrive there). */
    public void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public void stop() {
        FileDownloader.getImpl().pauseAll();
        server.stop();
    }
}
