package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Downloads;

import androidx.room.RoomDatabase;

/**
 * Room database that holds the single downloadTbl table.
 */
public abstract class DownloadDatabase extends RoomDatabase {

}
