package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import app.repository.FileManagerRepository;

import java.util.List;

import app.helpers.AppUtils;
import app.packages.PackageFile;

public class HomeListViewModel extends AndroidViewModel {
    public FileManagerRepository repository;
    public Application application;
    public v_2<List<PackageFile>> items = null;

    public HomeListViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new FileManagerRepository(application);
    }

    public LiveData<List<PackageFile>> loadItems(p_2 owner) {
        // Every call replaces the holder and starts a new load, so nothing is reused between
        // calls.
        items = new v_2<>();
        refreshItems(owner);
        return items;
    }

    public void fetchLocal(p_2 owner) {
        repository.observePackages(owner).i(owner, items -> handleItems(owner, items));
    }

    public void refreshItems(p_2 owner) {
        // When online, the network is read directly. The local copy is used only when offline.
        if (AppUtils.isNetworkConnected(application)) {
            fetchRemote(owner);
        } else {
            fetchLocal(owner);
        }
    }

    public void fetchRemote(p_2 owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            items.o(null);
            return;
        }
        repository.fetchFileManagerPackages().i(owner, this::postItems);
    }

    private void postItems(List<PackageFile> list) {
        items.o(list);
    }

    private void handleItems(p_2 owner, List<PackageFile> items) {
        // An empty local list falls back to the network, which stores null when offline.
        if (items.size() == 0) {
            fetchRemote(owner);
        } else {
            this.items.o(items);
        }
    }
}
