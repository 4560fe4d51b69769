package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Messages;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the stored push messages (file doeMessages.db), one shared instance. The inbox
 * reads and writes it on the main thread.
 */
public abstract class MessagesDatabase extends RoomDatabase {

    public abstract MessageDao getMessageDao();

    public volatile static MessagesDatabase instance = null;

    public static MessagesDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context,
                MessagesDatabase.class,
                "doeMessages.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration().build();
    }

    public synchronized static MessagesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }
}
