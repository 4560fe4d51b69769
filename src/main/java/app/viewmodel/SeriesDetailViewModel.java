/*
 * Provides the transcript series list, choosing between the repository's remote fetch and its
 * local read. The choice compares the saved book value with the one in the new app settings. When
 * online with differing values it fetches remotely. With equal values, no new settings or no
 * network it reads locally, and an empty local list falls back to the remote path. A non-null
 * remote result stores the server value, so the next refresh reads local data.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

import app.auth.SettingsStore;
import app.helpers.AppUtils;

public class SeriesDetailViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public MutableLiveData<List<TranscriptSeriesTbl>> items = null;
    public MutableLiveData<List<TranscriptSeriesTbl>> episodes = null;

    public SeriesDetailViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> loadItems(LifecycleOwner owner) {
        // The load runs only on the first call; later calls reuse the holder until clearSeries.
        if (items == null) {
            items = new MutableLiveData<>();
            refreshItems(owner);
        }

        return items;
    }

    public void fetchLocal(LifecycleOwner owner) {
        repository.observeSeries(owner).observe(owner, items -> onLocalItems(owner, items));
    }

    public void refreshItems(LifecycleOwner owner) {
        if (AppUtils.isNetworkConnected(application)) {
            // Without new app settings there is nothing to compare, so the local list is used.
            if (SettingsStore.getNewAppSettings() != null) {
                // refetch when the saved version differs from the server's
                if (!SettingsStore.getBookUnix().equals(SettingsStore.getNewAppSettings().getUnixBooks())) {
                    fetchRemote(owner);
                    // The saved version is set once the remote list arrives, so later calls
                    // read the local list until the server version moves.
                } else {
                    fetchLocal(owner);
                }
            } else {
                fetchLocal(owner);
            }
        } else {
            fetchLocal(owner);
        }
    }

    public void fetchRemote(LifecycleOwner owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            // Reached offline from onLocalItems after an empty local list; observers then get
            // null.
            items.postValue(null);
            return;
        }
        repository.fetchBooks().observe(owner, this::postItems);
    }

    private void postItems(List<TranscriptSeriesTbl> list) {
        // Only a non-null list stores the server value, so a failed fetch leaves the two values
        // different and the next refresh goes remote again.
        if (list != null && SettingsStore.getNewAppSettings() != null) {
            SettingsStore.setBookUnix(SettingsStore.getNewAppSettings().getUnixBooks());
        }
        if (items != null) items.postValue(list);
    }

    private void onLocalItems(LifecycleOwner owner, List<TranscriptSeriesTbl> items) {
        // Drops local emissions that arrive after clearSeries.
        if (this.items == null) return;
        if (items.size() == 0) {
            fetchRemote(owner);
        } else {
            this.items.postValue(items);
        }
    }

    public void clearSeries() {
        // Only the holder is reset; the saved book value stays, so the next loadItems usually
        // reads locally.
        items = null;
    }
}
