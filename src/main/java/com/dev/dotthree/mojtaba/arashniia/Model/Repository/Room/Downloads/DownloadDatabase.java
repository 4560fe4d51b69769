/*
 * Room database for download records whose clearAllTables deletes every row of downloadTbl inside
 * one transaction; the delete is committed only if it completes, because endTransaction in the
 * finally block rolls back otherwise.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Downloads;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DownloadDatabase extends RoomDatabase {

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `downloadTbl`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
