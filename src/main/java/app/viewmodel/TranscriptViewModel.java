/*
 * Loads the transcripts of one series. The source is chosen by comparing the saved chapter value
 * with the one in the new app settings. When online with differing values it fetches remotely with
 * isThere true. With equal values, no new settings or no network it reads locally, and an empty
 * local list fetches remotely with isThere false. A non-null remote result stores the server
 * value, so later refreshes read locally.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.TranscriptRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;

import java.util.List;

import app.auth.SettingsStore;
import app.helpers.AppUtils;

public class TranscriptViewModel extends AndroidViewModel {
    public TranscriptRepository repository;
    public Application application;
    public MutableLiveData<List<TranscriptTbl>> transcripts = null;

    public TranscriptViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptRepository(application);
    }

    public LiveData<List<TranscriptTbl>> loadTranscripts(LifecycleOwner owner, Long seriesId) {
        // The load runs only on the first call; a later call with another seriesId returns the
        // first series' holder.
        if (transcripts == null) {
            transcripts = new MutableLiveData<>();
            refreshTranscripts(owner, seriesId);
        }
        return transcripts;
    }

    public void fetchLocal(LifecycleOwner owner, Long seriesId) {
        repository.observeTranscripts(owner, seriesId).observe(owner, items -> handleLocalResult(owner, seriesId, items));
    }

    public void refreshTranscripts(LifecycleOwner owner, Long seriesId) {
        if (AppUtils.isNetworkConnected(application)) {
            // Null settings mean there is no server value to compare, so local data is used.
            if (SettingsStore.getNewAppSettings() != null) {
                // refetch when the saved version differs from the server's
                if (
                        !SettingsStore.getTranscriptUnix()
                                .equals(SettingsStore.getNewAppSettings().getUnixChapters())
                )

                {
                    fetchRemote(owner, seriesId, true);
                    // The saved version is updated once the remote list arrives. Later calls read
                    // local data until the server version changes again.
                } else {
                    fetchLocal(owner, seriesId);
                }
            } else {
                fetchLocal(owner, seriesId);
            }
        } else {
            fetchLocal(owner, seriesId);
        }
    }

    public void fetchRemote(LifecycleOwner owner, Long seriesId, boolean isThere) {
        // Reached offline from handleLocalResult when the series has no local rows; observers then
        // get null.
        if (!AppUtils.isNetworkConnected(application)) {
            transcripts.postValue(null);
            return;
        }
        // isThere tells the repository which caller this is: true from the value-mismatch path,
        // false from the empty-local fallback.
        repository.fetchTranscript(seriesId, isThere).observe(owner, this::postTranscripts);
    }

    private void postTranscripts(List<TranscriptTbl> list) {
        // The saved chapter value is a single value, not one per seriesId. After one series is
        // fetched, other series read locally and rely on the empty-local fallback to reach the
        // server. An empty but non-null list still stores it.
        if (list != null && SettingsStore.getNewAppSettings() != null) {
            SettingsStore.setTranscriptUnix(SettingsStore.getNewAppSettings().getUnixChapters());
        }
        transcripts.postValue(list);
    }

    private void handleLocalResult(LifecycleOwner owner, Long seriesId, List<TranscriptTbl> items) {
        // Empty means no rows are stored for this series, so the server is asked with isThere
        // false.
        if (items.size() == 0) {
            fetchRemote(owner, seriesId, false);
        } else {
            transcripts.postValue(items);
        }
    }


}
