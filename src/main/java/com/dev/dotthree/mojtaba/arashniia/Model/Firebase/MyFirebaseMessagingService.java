package com.dev.dotthree.mojtaba.arashniia.Model.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.b_2;

import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkShowMessage;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkUpdateApp;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkUserTask;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import q1.m_2;
import q1.t_2;

import x.h_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Map<String, String> topicData;

    @Override
    public void onMessageReceived(RemoteMessage m) {
        if (m.K() != null)
            showNotification(m.K().c(), m.K().a());
        // Work starts only when Topic is "original" or "all" and NotifKey is non-empty. Other
        // topics are ignored.
        if (m.o().size() > 0) {
            // Kept in a field because enqueueWork reads it to build the worker's input data.
            topicData = m.o();
            String topic = topicData.get("Topic");
            String NotifKey = topicData.get("NotifKey");
            if (topic != null && !topic.equals("")) {
                if ((topic.equals("original") || topic.equals("all")) && (NotifKey != null && !NotifKey.equals("")))
                    startWorkFor(NotifKey);
            }
        }
    }

    /**
     * Unrecognised keys match no case and enqueue nothing.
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

    public void showNotification(String title, String message) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        h_2.e_2 mBuilder = new h_2.e_2(this)
                .t(title).M(new h_2.c_2()
                        .q(message)).G(true).o("doe_updata_chanel")
                .K(2131231159).A(BitmapFactory.decodeResource(this.getResources(),
                        2131231158));
        // Channels exist only from API 26. The id must equal the one set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("doe_updata_chanel",
                    "john doe application", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The id is fixed at 155, so each new notification replaces the previous one from this
        // service.
        notificationManager.notify(155, mBuilder.c());
    }

    @Override
    public void s(String s) {
        super.s(s);
    }

    /**
     * Copies topicData into a new map, so the request keeps a snapshot. This requires topicData to
     * be set first, as onMessageReceived does.
     */
    public void enqueueWork(Class<? extends ListenableWorker> worker) {
        t_2.c().b(new m_2
                .a_2(worker).e(new b_2.a_2()
                .d(new HashMap<>(topicData)).a()).b());
    }

}
