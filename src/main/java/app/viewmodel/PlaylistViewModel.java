/*
 * Loads the subtitle lines for a series and URL from the repository, but only over the network.
 * Offline it posts null; there is no local path. loadPlaylist replaces the holder on every call,
 * so each call starts a new load.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.helpers.AppUtils;
import app.subtitle.SubtitleLine;

import app.repository.SubTranscriptRepository;

public class PlaylistViewModel extends AndroidViewModel {
    public SubTranscriptRepository repository;
    public Application application;
    public MutableLiveData<List<SubtitleLine>> playlist = null;

    public PlaylistViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new SubTranscriptRepository(application);
    }

    public LiveData<List<SubtitleLine>> loadPlaylist(LifecycleOwner owner, Long seriesId, String url) {
        playlist = new MutableLiveData<>();
        refreshPlaylist(owner, seriesId, url);
        return playlist;
    }

    /**
     * isThere is passed to the repository unchanged; refreshPlaylist always passes true.
     */
    public void fetchPlaylist(LifecycleOwner owner, Long seriesId, String url, boolean isThere) {
        if (!AppUtils.isNetworkConnected(application)) {
            playlist.postValue(null);
            return;
        }
        repository.fetchSubTranscript(seriesId, url, isThere).observe(owner, this::postPlaylist);
    }

    public void refreshPlaylist(LifecycleOwner owner, Long seriesId, String url) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchPlaylist(owner, seriesId, url, true);
        } else {
            // Offline the result is null, which observers must treat as no playlist.
            playlist.postValue(null);
        }
    }

    private void postPlaylist(List<SubtitleLine> list) {
        // Forwards each repository emission unchanged, null included.
        playlist.postValue(list);
    }
}
