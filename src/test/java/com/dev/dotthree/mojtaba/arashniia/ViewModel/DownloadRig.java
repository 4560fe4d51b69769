package com.dev.dotthree.mojtaba.arashniia.ViewModel;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import server.StandInServer;

/**
 * Test rig for the download jobs: the stand-in server, the run's app.data.dir (TestG), free space on
 * the device (FileDownloader checks it for a file of known size), and FileDownloader's download
 * service started in-process (Robolectric does not start services by itself).
 */
public final class DownloadRig {

    public final StandInServer server;
    public final File dataDir;
    /** With slowNetwork, each body stops after its first 4 KB (held, the thread that waits) until the gate opens. */
    public final CountDownLatch gate = new CountDownLatch(1);
    public volatile Thread held;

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

    public void slowNetwork() {
        FileDownloader.setupOnApplicationOnCreate(ApplicationProvider.getApplicationContext()).connectionCreator(url -> new FileDownloadUrlConnection(url) {
            @Override
            public InputStream getInputStream() throws IOException {
                return new FilterInputStream(super.getInputStream()) {
                    long read;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        try {
                            if (read >= 4096) {
                                held = Thread.currentThread();
                                gate.await();
                            }
                        } catch (InterruptedException e) {
                            throw new InterruptedIOException();
                        }
                        int n = super.read(b, off, len);
                        read += Math.max(n, 0);
                        return n;
                    }
                };
            }
        });
    }

    public void stop() {
        gate.countDown();
        FileDownloader.getImpl().pauseAll();
        server.stop();
    }
}
