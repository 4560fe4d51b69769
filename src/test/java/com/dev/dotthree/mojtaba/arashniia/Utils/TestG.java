package com.dev.dotthree.mojtaba.arashniia.Utils;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.liulishuo.filedownloader.FileDownloadMessageStation;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;

import api.ApiClient;
import app.auth.AuthManager;
import butterknife.internal.DebouncingOnClickListener;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;

/**
 * The application of every test: Robolectric takes "Test" + the manifest's application class when
 * there is one. G, after clearing what static fields keep from the test before in the same
 * sandbox: ButterKnife's click debounce and FileDownloader's message station (each waits for a
 * main-looper message that the end of a test drops, so later clicks would be ignored and later
 * download callbacks never delivered), the databases and AuthManager bound to the previous
 * test's application, JobIntentService's enqueuers holding that test's JobScheduler, Retrofit
 * with its connections to the previous stand-in server, and the local broadcast manager with the
 * receivers of that test's screens (the readers' word taps are local broadcasts), and the event bus
 * with that test's download services (which would pause and resume with this test's). The app's paths
 * (app.data.dir) are one fresh folder for the whole run, set before any test's code runs: the
 * screens keep them in static finals from whichever test loads them first.
 */
public class TestG extends G {

    @Override
    public void onCreate() {
        try {
            if (System.getProperty("app.data.dir") == null)
                System.setProperty("app.data.dir", Files.createTempDirectory("app-data") + "/");
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (String queue : new String[]{"disposingList", "waitingQueue"}) {
                Field messages = FileDownloadMessageStation.class.getDeclaredField(queue);
                messages.setAccessible(true);
                ((Collection<?>) messages.get(FileDownloadMessageStation.getImpl())).clear();
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
        PackagesDatabase.instance = null;
        BooksDatabase.instance = null;
        MessagesDatabase.instance = null;
        AuthManager.instance = null;
        ApiClient.retrofit = null;
        super.onCreate();
    }
}
