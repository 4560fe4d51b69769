/*
 * Data access contract for transcript rows: bulk insert, an observable list for one series, and
 * deletion of all rows.
 */
package data.dao;

import androidx.lifecycle.LiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;

import java.util.List;

public interface TranscriptDao {
    void insert(List<TranscriptTbl> transcriptTbl);

    LiveData<List<TranscriptTbl>> getTranscriptsBySeries(Long transcriptSeriesId);

    public void clear();
}
