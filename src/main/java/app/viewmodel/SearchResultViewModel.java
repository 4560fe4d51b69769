/*
 * Holds search results for a section and query in a holder created on first load. Online it uses
 * the repository's remote search. Offline it reads the local section list, and an empty list sends
 * it to the remote path, which then posts null. clearResults resets the holder so the next
 * loadResults runs a new search.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.helpers.AppUtils;
import model.PackItem;

import app.repository.SectionRepository;

public class SearchResultViewModel extends AndroidViewModel {
    public SectionRepository repository;
    public Application application;
    public MutableLiveData<List<PackItem>> results = null;

    public SearchResultViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new SectionRepository(application);
    }

    public LiveData<List<PackItem>> loadResults(LifecycleOwner owner, String sectionId, String query) {
        // Once the holder exists, a new query here returns the old results; call clearResults
        // first, or call refreshResults, to search again.
        if (results == null) {
            results = new MutableLiveData<>();
            refreshResults(owner, sectionId, query);
        }
        return results;
    }

    public void refreshResults(LifecycleOwner owner, String sectionId, String query) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchRemote(owner, sectionId, query);
        } else {
            fetchLocal(owner, sectionId, query);
        }
    }

    public void fetchRemote(LifecycleOwner owner, String sectionId, String query) {
        if (!AppUtils.isNetworkConnected(application)) {
            results.postValue(null);
            return;
        }
        // Both sectionId and query go to the repository, and each emission is posted.
        repository.fetchSectionsByPackageId(sectionId, query).observe(owner, this::postResults);
    }

    private void postResults(List<PackItem> list) {
        if (results != null) results.postValue(list);
    }

    private void handleResults(LifecycleOwner owner, String sectionId, String query, List<PackItem> items) {
        // Drops local emissions that arrive after clearResults.
        if (results == null) {
            return;
        }
        if (items.size() == 0) {
            fetchRemote(owner, sectionId, query);
        } else {
            results.postValue(items);
        }
    }

    public void fetchLocal(LifecycleOwner owner, String sectionId, String query) {
        // The local read is keyed by sectionId alone; query is not passed here and is kept only
        // for the remote fallback.
        repository.observeSections(owner, sectionId).observe(owner, items -> handleResults(owner, sectionId, query, items));
    }

    public void clearResults() {
        results = null;
    }
}
