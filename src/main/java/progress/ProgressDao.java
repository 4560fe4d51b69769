package progress;

import androidx.lifecycle.LiveData;

/**
 * Room DAO of statixTranscriptTbl (reading progress per book), implemented by ProgressDaoImpl.
 * insert replaces the book's previous row.
 */
public interface ProgressDao {
    void insert(ProgressEntity progress);

    LiveData<Long> getLastTranscriptId(Long transcriptSeriesId);
}
