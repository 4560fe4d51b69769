/*
 * Checks the local Room messages database for unread messages and uses the work result as the
 * answer: success when at least one exists, failure when the count is zero.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages.MessagesDatabase;

public class WorkIsNewMessage extends Worker {

    public Context context;

    public WorkIsNewMessage(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context=appContext;
    }

    @Override
    public Result doWork() {

        MessagesDatabase messagesDatabase=MessagesDatabase.getInstance(context);
        // Runs on the worker's background thread, so the Room query stays off the main thread.
        int unreadMessageCount=messagesDatabase.getMessageDao().countUnread(false);

        if (unreadMessageCount!=0) {
            return Result.success();
        }else {
            return Result.failure();
        }

    }
}
