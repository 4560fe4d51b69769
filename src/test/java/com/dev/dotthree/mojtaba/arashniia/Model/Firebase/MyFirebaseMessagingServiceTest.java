/*
 * Feeds MyFirebaseMessagingService a RemoteMessage built from a bundle and checks two effects. The
 * gcm.n.* keys give a notification posted under id 155, and the Topic key decides whether
 * WorkShowMessage runs. The WorkManager test setup runs enqueued work synchronously, so work
 * states and the unread count can be read right after onMessageReceived. The messages database is
 * closed after the test.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Work.WorkShowMessage;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Push handling. A RemoteMessage built from a data bundle stands in for Firebase's push server: its
 * notification block is posted, and a public message for a followed topic runs WorkShowMessage with
 * the message's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @After
    public void closeDatabase() {
        MessagesDatabase.getInstance(ApplicationProvider.getApplicationContext()).close();
    }

    @Test
    public void postsTheNotificationAndRunsTheWorkerOfAFollowedTopic() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle push = new Bundle();
        // The gcm.n.* keys form the notification block, while Topic, NotifKey and isSaved are the
        // data handed on to the worker.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Sale");
        push.putString("gcm.n.body", "All packages 50% off");
        push.putString("Topic", "news");
        push.putString("NotifKey", "FCM_publicMessage");
        push.putString("isSaved", "true");
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification must be posted even for topic "news", but no WorkShowMessage work may
        // exist for that topic.
        assertEquals("Sale", shadowOf(shadowOf(manager).getNotification(155)).getContentTitle());
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag(WorkShowMessage.class.getName()).get().isEmpty());

        push.putString("Topic", "all");
        // The same bundle with Topic "all" must run the worker to SUCCEEDED, leaving one message
        // counted as unread.
        service.onMessageReceived(new RemoteMessage(push));

        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosByTag(WorkShowMessage.class.getName()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, works.get(0).getState());
        assertEquals(1, MessagesDatabase.getInstance(context).getMessageDao().countUnread(false));
    }
}
