/*
 * Exercises DownloadJobIntentService with a url encrypted under the key and IV from the server's
 * seed. slowNetwork holds each body after 4 KB, so the test can press the notification's Cancel
 * mid-download, then open the gate and see the download stop and its notification vanish. A second
 * run then finishes the file. Pressing the first run's Cancel again must change nothing. Result
 * codes are recorded in arrival order, and the notification's actions are captured only once.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobIntentServiceTest {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    @Test
    public void downloadsTheDecryptedUrlAndCancelsFromTheNotification() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String key = "";
        // The key is taken from the seed package whose kind is "600"; if several packages match,
        // the last one wins.
        for (JsonElement pack : rig.server.seed.getAsJsonArray("packages"))
            if (pack.getAsJsonObject().get("kind").getAsString().equals("600")) key = pack.getAsJsonObject().get("key").getAsString();
        String url = StandInServer.encrypt(rig.server.url + "dl/audios/600-1-a.mp3", key.getBytes(StandardCharsets.UTF_8),
                rig.server.seed.getAsJsonObject("keys").get("iv").getAsString().getBytes(StandardCharsets.UTF_8));
        File dir = new File(rig.dataDir, "600");
        List<Integer> codes = new ArrayList<>();
        List<Notification.Action[]> actions = new ArrayList<>();
        // With a null handler, onReceiveResult runs on whichever thread sends the result, so codes
        // are recorded as soon as the service reports them.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                codes.add(resultCode);
                // Actions are taken from notification 105 on the first 8348 only. As a result,
                // later steps reuse the first run's Cancel action.
                if (resultCode == 8348 && actions.isEmpty()) actions.add(shadowOf(manager).getNotification(105).actions);
            }
        };
        // The extras Ac_600 puts on its download intent
        Intent intent = new Intent(context, DownloadJobIntentService.class);
        intent.putExtra("receiver2", receiver);
        intent.putExtra("name", "Unit 1");
        intent.putExtra("url", url);
        intent.putExtra("fileCode", "600-1-a.mp3");
        intent.putExtra("packCode", "600");
        intent.putExtra("l", key);
        intent.putExtra("saveFilePath", dir.getPath());
        intent.putExtra("className", "600");
        // slowNetwork must be called before onHandleWork so that this download uses the holding
        // connection.
        rig.slowNetwork();
        Robolectric.buildService(DownloadJobIntentService.class).create().get().onHandleWork(intent);

        // Waiting for both a held reader thread and code 8344 ensures the download is in the
        // middle of its body when Cancel is sent.
        AccountRig.waitFor(() -> rig.held != null && codes.contains(8344));
        assertEquals("Pause", actions.get(0)[0].title);
        assertEquals("Cancel", actions.get(0)[1].title);
        actions.get(0)[1].actionIntent.send();
        // Idling the main looper delivers the PendingIntent fired by the Cancel action.
        shadowOf(Looper.getMainLooper()).idle();
        // The cancel lands once the held body goes on and the download pauses
        rig.gate.countDown();
        AccountRig.waitFor(() -> codes.contains(8345));
        assertNull(shadowOf(manager).getNotification(105));

        // Downloaded again to the end; a later Cancel, such as the next download's, leaves it be
        Robolectric.buildService(DownloadJobIntentService.class).create().get().onHandleWork(intent);
        // The gate is open now, so this run reads the whole body without pausing.
        AccountRig.waitFor(() -> codes.get(codes.size() - 1) == 8349);
        assertTrue(new File(dir, "600-1-a.mp3").length() > 0);
        assertEquals("دانلود کامل شد", shadowOf(manager).getNotification(105).extras.getString(Notification.EXTRA_TEXT));
        // Sending the old Cancel after completion must leave 8349 as the last code and keep the
        // downloaded file.
        actions.get(0)[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8349, (int) codes.get(codes.size() - 1));
        assertTrue(new File(dir, "600-1-a.mp3").length() > 0);
    }
}
