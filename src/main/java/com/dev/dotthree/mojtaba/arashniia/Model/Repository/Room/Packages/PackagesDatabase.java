/*
 * Holds one shared Room database file, doePackages.db, behind six DAO getters and builds it on
 * first request. getInstance is synchronized, so concurrent first callers get the same instance.
 * The builder allows main-thread queries and recreates the database empty when its stored version
 * has no migration. clearAllTables empties seven tables in a single transaction.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.packages.PackageDao;
import dao2.MainPageDao;
import item600.Item600Dao;

/**
 * Room database of the course packages: sections, the three item lists, the main page and the
 * file-manager packages. The repositories write from network callbacks on the main thread, so
 * main-thread queries are allowed.
 */
public abstract class PackagesDatabase extends RoomDatabase {

    public abstract app.item.ItemDao getPackageDao();

    public abstract app.item2.ItemDao getMainPageDao();

    public abstract app.items.db.ItemDao getCategoryDao();

    public abstract MainPageDao getDescriptionDao();

    public abstract PackageDao getLinkDao();

    public abstract Item600Dao getSettingDao();

    public volatile static PackagesDatabase instance = null;

    public static PackagesDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context,
                PackagesDatabase.class,
                "doePackages.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration().build();
    }

    /**
     * Only the first call's Context builds the database; later calls ignore their argument.
     */
    public synchronized static PackagesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETEs commit together. If one fails, for example on a missing table,
            // setTransactionSuccessful is skipped and endTransaction rolls every one back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `sections`");
            _db.execSQL("DELETE FROM `itemTbl`");
            _db.execSQL("DELETE FROM `item600Tbl`");
            _db.execSQL("DELETE FROM `item504Tbl`");
            _db.execSQL("DELETE FROM `packagesTbl`");
            _db.execSQL("DELETE FROM `PackagesFileTbl`");
            _db.execSQL("DELETE FROM `mainPageTbl`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
