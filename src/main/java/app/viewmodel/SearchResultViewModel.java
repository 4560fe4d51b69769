package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import java.util.List;

import app.helpers.AppUtils;
import app.pack.PackItem;

import app.repository.SectionRepository;

public class SearchResultViewModel extends AndroidViewModel {
    public SectionRepository repository;
    public Application application;
    public v_2<List<PackItem>> results = null;

    public SearchResultViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new SectionRepository(application);
    }

    public LiveData<List<PackItem>> loadResults(p_2 owner, String sectionId, String query) {
        // Only the first call fetches. Later calls return the same holder for any sectionId or
        // query, until clearResults.
        if (results == null) {
            results = new v_2<>();
            refreshResults(owner, sectionId, query);
        }
        return results;
    }

    public void refreshResults(p_2 owner, String sectionId, String query) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchRemote(owner, sectionId, query);
        } else {
            fetchLocal(owner, sectionId, query);
        }
    }

    public void fetchRemote(p_2 owner, String sectionId, String query) {
        if (!AppUtils.isNetworkConnected(application)) {
            results.o(null);
            return;
        }
        // sectionId is passed as the package id argument of fetchSectionsByPackageId.
        repository.fetchSectionsByPackageId(sectionId, query).i(owner, this::postResults);
    }

    private void postResults(List<PackItem> list) {
        results.o(list);
    }

    private void handleResults(p_2 owner, String sectionId, String query, List<PackItem> items) {
        // Empty local results fall back to the network, which ends as null when offline.
        if (items.size() == 0) {
            fetchRemote(owner, sectionId, query);
        } else {
            results.o(items);
        }
    }

    public void fetchLocal(p_2 owner, String sectionId, String query) {
        // The local lookup uses sectionId only. query is kept for the network fallback.
        repository.observeSections(owner, sectionId).i(owner, items -> handleResults(owner, sectionId, query, items));
    }

    public void clearResults() {
        results = null;
    }
}
