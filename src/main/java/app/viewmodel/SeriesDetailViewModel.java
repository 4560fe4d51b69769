package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

import app.auth.SettingsStore;
import app.helpers.AppUtils;

/**
 * Loads the series list, preferring the remote copy when the saved series version differs from the
 * server's.
 */
public class SeriesDetailViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public v_2<List<TranscriptSeriesTbl>> items = null;
    public v_2<List<TranscriptSeriesTbl>> episodes = null;

    public SeriesDetailViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> loadItems(p_2 owner) {
        // Fetching starts only while items is null. clearSeries resets it so the next call loads
        // again.
        if (items == null) {
            items = new v_2<>();
            refreshItems(owner);
        }

        return items;
    }

    public void fetchLocal(p_2 owner) {
        repository.observeSeries(owner).i(owner, items -> onLocalItems(owner, items));
    }

    public void refreshItems(p_2 owner) {
        if (AppUtils.isNetworkConnected(application)) {
            if (SettingsStore.getServerVersions() != null) {
                // refetch when the saved version differs from the server's
                if (!SettingsStore.getSavedSeriesVersion().equals(SettingsStore.getServerVersions().getSeriesVersion())) {
                    fetchRemote(owner);
                    // The saved version is set as soon as the remote fetch starts, so later calls
                    // read the local list until the server version moves.
                    SettingsStore.setSavedSeriesVersion(SettingsStore.getServerVersions().getSeriesVersion());
                } else {
                    fetchLocal(owner);
                }
            }
        } else {
            fetchLocal(owner);
        }
    }

    public void fetchRemote(p_2 owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            items.o(null);
            return;
        }
        repository.fetchBooks().i(owner, this::postItems);
    }

    private void postItems(List<TranscriptSeriesTbl> list) {
        items.o(list);
    }

    /**
     * The parameter shadows the field, hence this.items for the holder.
     */
    private void onLocalItems(p_2 owner, List<TranscriptSeriesTbl> items) {
        // Empty local data falls back to the network, which yields null when offline.
        if (items.size() == 0) {
            fetchRemote(owner);
        } else {
            this.items.o(items);
        }
    }

    public void clearSeries() {
        items = null;
    }
}
