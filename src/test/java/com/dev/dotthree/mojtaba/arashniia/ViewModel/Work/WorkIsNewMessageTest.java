/*
 * Inserts one message into the Room messages database and runs WorkIsNewMessage, expecting
 * success. It then marks the message visited, updates it, and runs the worker again, expecting
 * failure.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import message.Message;

/**
 * The unread badge check: the worker succeeds only while an unread message is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkIsNewMessageTest {

    @After
    public void closeDatabase() {
        // The database comes from a shared getInstance, so it is closed after each test.
        MessagesDatabase.getInstance(ApplicationProvider.getApplicationContext()).close();
    }

    @Test
    public void succeedsWhileAnUnreadMessageIsStored() {
        Context context = ApplicationProvider.getApplicationContext();
        Message message = new Message();
        message.setTitle("News");
        MessagesDatabase.getInstance(context).getMessageDao().insert(message);

        assertEquals(ListenableWorker.Result.success(), run(context));

        // The update targets id 1, the id this test expects the single inserted row to have;
        // visited is set to true before the row is rewritten.
        message.id = 1;
        message.setVisited(true);
        MessagesDatabase.getInstance(context).getMessageDao().update(message);
        assertEquals(ListenableWorker.Result.failure(), run(context));
    }

    private static ListenableWorker.Result run(Context context) {
        // The built worker is cast to Worker so that doWork runs synchronously on the test thread.
        return ((Worker) TestListenableWorkerBuilder.from(context, WorkIsNewMessage.class).build()).doWork();
    }
}
