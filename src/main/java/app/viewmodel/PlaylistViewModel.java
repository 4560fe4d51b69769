package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import java.util.List;

import app.helpers.AppUtils;
import app.subtitle.SubtitleLine;

import app.repository.SubTranscriptRepository;

/**
 * Subtitle lines come only from the network. There is no local read here.
 */
public class PlaylistViewModel extends AndroidViewModel {
    public SubTranscriptRepository repository;
    public Application application;
    public v_2<List<SubtitleLine>> playlist = null;

    public PlaylistViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new SubTranscriptRepository(application);
    }

    public LiveData<List<SubtitleLine>> loadPlaylist(p_2 owner, Long seriesId, String url) {
        // Each call replaces the holder and fetches again.
        playlist = new v_2<>();
        refreshPlaylist(owner, seriesId, url);
        return playlist;
    }

    public void fetchPlaylist(p_2 owner, Long seriesId, String url, boolean isThere) {
        if (!AppUtils.isNetworkConnected(application)) {
            playlist.o(null);
            return;
        }
        repository.fetchSubTranscript(seriesId, url, isThere).i(owner, this::postPlaylist);
    }

    public void refreshPlaylist(p_2 owner, Long seriesId, String url) {
        if (AppUtils.isNetworkConnected(application)) {
            // isThere is always true on this path.
            fetchPlaylist(owner, seriesId, url, true);
        } else {
            // Offline, the list is null, never an empty list.
            playlist.o(null);
        }
    }

    private void postPlaylist(List<SubtitleLine> list) {
        playlist.o(list);
    }
}
