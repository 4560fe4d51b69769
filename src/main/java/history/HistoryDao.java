/*
 * Declares reads of the book series and a bulk insert. Each read returns LiveData, and
 * getAllByQuery runs a raw query built by the caller instead of a fixed one.
 */
package history;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

/**
 * Room DAO of transcriptSeriesTbl (the book series), implemented by dao.TranscriptSeriesDao.
 */
public interface HistoryDao {
    LiveData<List<TranscriptSeriesTbl>> searchSeries(String query);

    void insertAll(List<TranscriptSeriesTbl> series);

    LiveData<List<TranscriptSeriesTbl>> getAll();

    LiveData<List<TranscriptSeriesTbl>> getAllByQuery(SupportSQLiteQuery query);
}
