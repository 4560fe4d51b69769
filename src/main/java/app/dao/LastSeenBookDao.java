/*
 * Declares the two operations on stored LastSeenBook rows: a write that records one row and a
 * LiveData read of series joined to those rows.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

public interface LastSeenBookDao {

    void insertLastSeen(LastSeenBook lastSeenBook);

    // the 10 series seen most recently, newest first
    LiveData<List<TranscriptSeriesTbl>> getRecentSeries();

}
