/*
 * Runs WorkShowMessage twice with different push data. Each time it checks, through the Room
 * database and the notification manager's shadow, what was stored and where a tap on the
 * notification leads. Both runs post notification id 1, so the second notification replaces the
 * first.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A public message from a push: stored when asked, shown as a notification whose tap opens the
 * link or the named screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkShowMessageTest {

    @After
    public void closeDatabase() {
        MessagesDatabase.getInstance(ApplicationProvider.getApplicationContext()).close();
    }

    @Test
    public void storesTheMessageAndNotifiesWithItsClickTarget() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The first input asks for both a notification and a saved message, with a link as the
        // click action.
        assertEquals(ListenableWorker.Result.success(), run(context, new Data.Builder()
                .putString("notifTitle", "New lesson").putString("notifContent", "<b>Open</b> it")
                .putString("title", "Lesson 5").putString("showNotif", "true").putString("isSaved", "true")
                .putString("clickAction", "link").putString("link", "https://example.org/lesson5").build()));

        // countUnread(false) must give exactly one stored message after the saving run.
        assertEquals(1, MessagesDatabase.getInstance(context).getMessageDao().countUnread(false));
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("New lesson", shadowOf(notification).getContentTitle());
        // The saved intent inside the content PendingIntent is what a tap would fire: a view
        // intent on the given link.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals("https://example.org/lesson5", click.getDataString());

        // This input has no isSaved, so the stored count must stay at one.
        run(context, new Data.Builder().putString("notifTitle", "Inbox").putString("notifContent", "Read it")
                .putString("showNotif", "true").putString("clickAction", "activity").putString("activity", "View.Activity.Ac_Message").build());

        assertEquals(1, MessagesDatabase.getInstance(context).getMessageDao().countUnread(false));
        // The activity click action names the screen by its path under the app's package, and the
        // tap must target Ac_Message.
        click = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(Ac_Message.class.getName(), click.getComponent().getClassName());
    }

    private static ListenableWorker.Result run(Context context, Data input) {
        // Casting to Worker lets doWork run synchronously on the test thread.
        return ((Worker) TestListenableWorkerBuilder.from(context, WorkShowMessage.class).setInputData(input).build()).doWork();
    }
}
