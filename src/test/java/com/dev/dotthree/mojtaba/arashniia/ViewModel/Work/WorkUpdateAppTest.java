/*
 * Runs WorkUpdateApp with push data that marks a forced update and asks for a notice. It waits
 * until SettingsStore reports FORCE_UPDATE, then checks that notification 155 opens Ac_UpdateApp.
 * A local server is started before the test and stopped after it.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.testing.TestWorkerBuilder;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_UpdateApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import app.auth.SettingsStore;
import server.StandInServer;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class WorkUpdateAppTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A forced update from the push: the status becomes FORCE_UPDATE and the notice opens Ac_UpdateApp. */
    @Test
    public void forcedUpdateIsStoredAndNotified() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WorkUpdateApp worker = TestWorkerBuilder.from(context, WorkUpdateApp.class, Executors.newSingleThreadExecutor())
                .setInputData(new Data.Builder().putString("showNotif", "true").putString("isForce", "true").build())
                .build();
        // doWork's result is not checked; the stored status is awaited instead, since it may be
        // written after doWork returns.
        worker.doWork();
        AccountRig.waitFor(() -> SettingsStore.getUpdateStatus() == UpdateInfo.FORCE_UPDATE);

        assertEquals(UpdateInfo.FORCE_UPDATE, SettingsStore.getUpdateStatus());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved Intent behind the notice's content PendingIntent shows which activity a tap
        // opens.
        assertEquals(Ac_UpdateApp.class.getName(), shadowOf(shadowOf(manager).getNotification(155).contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }
}
