package favorite;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.subtitle.SubtitleLine;

/**
 * Room DAO of the subTranscript table: the stored lines of a transcript, implemented by
 * FavoriteDaoImpl.
 */
public interface FavoriteDao {
    void insertAll(List<SubtitleLine> lines);

    LiveData<List<SubtitleLine>> getItems(Long transcriptId);
}
