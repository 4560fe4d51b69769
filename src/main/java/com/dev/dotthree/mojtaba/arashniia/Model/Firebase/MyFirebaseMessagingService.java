/*
 * Handles incoming Firebase Cloud Messaging messages. A notification part is shown right away as a
 * system notification, and a data part can schedule one background job. Data messages whose Topic
 * is "original" or "all" and whose NotifKey is non-empty go through startWorkFor to a one-time
 * WorkManager request for the matching worker class. The whole data map is passed as that
 * request's input. The map is kept in topicData between onMessageReceived and enqueueWork, so
 * enqueueWork depends on it having been set first.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Firebase;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkShowMessage;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkUpdateApp;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkUserTask;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the data map of the latest message that had one; enqueueWork copies it into the
     * worker's input.
     */
    public Map<String, String> topicData;

    @Override
    public void onMessageReceived(RemoteMessage m) {
        // A message can carry both parts; the notification is shown first, and the data part is
        // then handled on its own.
        if (m.getNotification() != null)
            showNotification(m.getNotification().getTitle(), m.getNotification().getBody());
        if (m.getData().size() > 0) {
            topicData = m.getData();
            String topic = topicData.get("Topic");
            String NotifKey = topicData.get("NotifKey");
            // Both keys must be present and non-empty; any other topic is dropped without a log or
            // a job.
            if (topic != null && !topic.equals("")) {
                if ((topic.equals("original") || topic.equals("all")) && (NotifKey != null && !NotifKey.equals("")))
                    startWorkFor(NotifKey);
            }
        }
    }

    /**
     * A key that matches none of the cases falls through the switch and schedules nothing.
     */
    public void startWorkFor(String jop) {
        switch (jop) {
            case "FCM_UserTask":
                enqueueWork(WorkUserTask.class);
                break;
            case "FCM_publicMessage":
                enqueueWork(WorkShowMessage.class);
                break;
            case "FCM_UpdateApp":
                enqueueWork(WorkUpdateApp.class);
                break;
        }
    }

    /**
     * Every call uses notification id 155, so a new message replaces the one already shown rather
     * than adding another. On API 26 and above the channel is registered before notify;
     * registering the same channel id again does not create a second channel.
     */
    public void showNotification(String title, String message) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message)).setOnlyAlertOnce(true).setChannelId("doe_updata_chanel")
                .setSmallIcon(R.drawable.notica_150h).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.notica_150));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("doe_updata_chanel",
                    "john doe application", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(155, mBuilder.build());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Copies topicData into a HashMap before putAll; every value in it is a String, which Data
     * accepts.
     */
    public void enqueueWork(Class<? extends ListenableWorker> worker) {
        WorkManager.getInstance().enqueue(new OneTimeWorkRequest
                .Builder(worker).setInputData(new Data.Builder()
                .putAll(new HashMap<>(topicData)).build()).build());
    }

}
