package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books;

import android.content.Context;

import c1.k0_2;
import c1.n0_2;

import app.dao.LastSeenBookDao;
import favorite.FavoriteDao;
import history.HistoryDao;
import progress.ProgressDao;
import data.dao.TranscriptDao;

public abstract class BooksDatabase extends n0_2 {

    public abstract HistoryDao getHistoryDao();

    public abstract TranscriptDao getNoteDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract ProgressDao getChapterDao();

    public abstract LastSeenBookDao getBookDao();

    /**
     * Read and written only through the synchronized getInstance. Calling buildDatabase directly
     * creates a separate database object.
     */
    public volatile static BooksDatabase instance = null;

    public static BooksDatabase buildDatabase(Context context) {
        return k0_2.a(context,
                BooksDatabase.class,
                "doeBooks.db")
                .c()
                .e().d();
    }

    /**
     * Lazily builds one shared instance. Only the context from the first call is used.
     */
    public synchronized static BooksDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }
}
