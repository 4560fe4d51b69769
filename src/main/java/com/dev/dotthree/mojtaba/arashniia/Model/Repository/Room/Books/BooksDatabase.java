/*
 * Room database for the app's book-related tables, exposing one DAO per table group and a single
 * lazily built instance shared across the process.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.LastSeenBookDao;
import favorite.FavoriteDao;
import history.HistoryDao;
import progress.ProgressDao;
import data.dao.TranscriptDao;

public abstract class BooksDatabase extends RoomDatabase {

    public abstract HistoryDao getHistoryDao();

    public abstract TranscriptDao getNoteDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract ProgressDao getChapterDao();

    public abstract LastSeenBookDao getBookDao();

    public volatile static BooksDatabase instance = null;

    /**
     * Allows queries on the main thread. On a schema version change it drops and recreates the
     * tables instead of migrating, so stored rows are lost.
     */
    public static BooksDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context,
                BooksDatabase.class,
                "doeBooks.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration().build();
    }

    /**
     * The synchronized method and the volatile field together ensure that concurrent first calls
     * build only one database; later calls return the cached instance and ignore the context they
     * pass.
     */
    public synchronized static BooksDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }
}
