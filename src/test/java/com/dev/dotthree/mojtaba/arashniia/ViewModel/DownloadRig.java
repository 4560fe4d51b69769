package com.dev.dotthree.mojtaba.arashniia.ViewModel;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;

import server.StandInServer;

/**
 * Test rig for the download jobs: the stand-in server, the run's app.data.dir (TestG), free space on
 * the device (FileDownloader checks it for a file of known size), and FileDownloader's download
 * service started in-process (Robolectric does not start services by itself).
 */
public final class DownloadRig {

    public final StandInServer server;
    public final File dataDir;

    public DownloadRig() throws Exception {
        server = StandInServer.start();
        dataDir = new File(System.getProperty("app.data.dir"));
        ShadowStatFs.registerStats("/", 1024 * 1024, 512 * 1024, 512 * 1024);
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

    public void stop() {
        FileDownloader.getImpl().pauseAll();
        server.stop();
    }
}
