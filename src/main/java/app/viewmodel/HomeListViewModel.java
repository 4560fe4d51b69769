/*
 * Loads the package file list into one LiveData. It reads the repository's remote list when online
 * and its local list when offline, and an empty local list falls through to the remote fetch.
 * loadItems creates a new holder and starts a new load on every call.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.FileManagerRepository;

import java.util.List;

import app.helpers.AppUtils;
import app.packages.PackageFile;

public class HomeListViewModel extends AndroidViewModel {
    public FileManagerRepository repository;
    public Application application;
    public MutableLiveData<List<PackageFile>> items = null;

    public HomeListViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new FileManagerRepository(application);
    }

    public LiveData<List<PackageFile>> loadItems(LifecycleOwner owner) {
        // Posts target the field, so holders returned by earlier calls receive nothing more.
        items = new MutableLiveData<>();
        refreshItems(owner);
        return items;
    }

    public void fetchLocal(LifecycleOwner owner) {
        repository.observePackages(owner).observe(owner, items -> handleItems(owner, items));
    }

    public void refreshItems(LifecycleOwner owner) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchRemote(owner);
        } else {
            fetchLocal(owner);
        }
    }

    public void fetchRemote(LifecycleOwner owner) {
        // Reached offline from handleItems when no packages are stored locally; in that case this
        // posts null.
        if (!AppUtils.isNetworkConnected(application)) {
            items.postValue(null);
            return;
        }
        repository.fetchFileManagerPackages().observe(owner, this::postItems);
    }

    private void postItems(List<PackageFile> list) {
        items.postValue(list);
    }

    /**
     * The items parameter hides the field; this.items is the holder that receives the post.
     */
    private void handleItems(LifecycleOwner owner, List<PackageFile> items) {
        if (items.size() == 0) {
            fetchRemote(owner);
        } else {
            this.items.postValue(items);
        }
    }
}
