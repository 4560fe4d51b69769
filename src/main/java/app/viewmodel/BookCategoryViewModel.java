/*
 * Supplies three separate item lists (VideoItem, app.item2.Item and app.item.Item) for a package
 * section. Each list lives in its own MutableLiveData, which the UI gets through an observe
 * method. The first observe call creates the holder and starts a load; later calls return the same
 * holder until the matching clear method nulls it. A load uses the repository's remote fetch when
 * the network is up and its local observer otherwise. An empty local list falls back to the remote
 * path. Results reach the holders only through the post methods.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.PackageItemRepository;

import java.util.List;

import app.helpers.AppUtils;
import app.items.db.VideoItem;

public class BookCategoryViewModel extends AndroidViewModel {
    /**
     * Created in the constructor; every fetch in this class goes through this one repository.
     */
    public PackageItemRepository repository;

    public Application application;
    /**
     * Null until observePrimary runs, and null again after clearPrimary; postPrimary treats null
     * as no consumer and drops results.
     */
    public MutableLiveData<List<VideoItem>> primaryItems = null;
    public MutableLiveData<List<app.item2.Item>> secondaryItems = null;
    public MutableLiveData<List<app.item.Item>> tertiaryItems = null;

    public BookCategoryViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new PackageItemRepository(application);
    }

    /**
     * Picks the source by connectivity at call time and posts into whatever primaryItems holds
     * when the result arrives.
     */
    public void loadPrimary(LifecycleOwner owner, String packageId, String sectionId) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchPrimary(owner, packageId, sectionId);
        } else {
            fetchPrimaryLocal(owner, packageId, sectionId);
        }
    }

    public void loadSecondary(LifecycleOwner owner, String packageId, String sectionId) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchSecondary(owner, packageId, sectionId);
        } else {
            fetchSecondaryLocal(owner, packageId, sectionId);
        }
    }

    public void loadTertiary(LifecycleOwner owner, String packageId, String sectionId) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchTertiary(owner, packageId, sectionId);
        } else {
            fetchTertiaryLocal(owner, packageId, sectionId);
        }
    }

    public LiveData<List<VideoItem>> observePrimary(LifecycleOwner owner, String packageId, String sectionId) {
        // The null check makes the load run once per holder. A second call with another packageId
        // or sectionId returns the old holder with the old data.
        if (primaryItems == null) {
            primaryItems = new MutableLiveData<>();
            loadPrimary(owner, packageId, sectionId);
        }
        return primaryItems;
    }

    public LiveData<List<app.item2.Item>> observeSecondary(LifecycleOwner owner, String packageId, String sectionId) {
        if (secondaryItems == null) {
            secondaryItems = new MutableLiveData<>();
            loadSecondary(owner, packageId, sectionId);
        }
        return secondaryItems;
    }

    public LiveData<List<app.item.Item>> observeTertiary(LifecycleOwner owner, String packageId, String sectionId) {
        if (tertiaryItems == null) {
            tertiaryItems = new MutableLiveData<>();
            loadTertiary(owner, packageId, sectionId);
        }
        return tertiaryItems;
    }

    /* ---------------------- Update fetch flow ---------------------- */

    public void fetchPrimary(LifecycleOwner owner, String packageId, String sectionId) {
        // Checked again because this is also reached from onPrimaryResult after an empty local
        // read. For example, offline with an empty local list: fetchPrimaryLocal, then
        // onPrimaryResult, then fetchPrimary, then postPrimary(null), so observers see null
        // instead of waiting.
        if (!AppUtils.isNetworkConnected(application)) {
            postPrimary(null);
            return;
        }
        // Every emission of the repository LiveData is forwarded while owner is at least started.
        repository
                .fetchItemsBySectionId(packageId, sectionId)
                .observe(owner, this::postPrimary);
    }

    public void fetchPrimaryLocal(LifecycleOwner owner, String packageId, String sectionId) {
        // Only packageId reaches the local query; sectionId is carried along just for the remote
        // fallback.
        repository
                .observeItemsBySectionId(owner, packageId)
                .observe(owner, items -> onPrimaryResult(owner, packageId, sectionId, items));
    }

    private void onPrimaryResult(LifecycleOwner owner, String packageId, String sectionId, List<VideoItem> items) {
        // An empty local list counts as a cache miss; a non-empty one is posted without contacting
        // the server.
        if (items.size() == 0) {
            fetchPrimary(owner, packageId, sectionId);
        } else {
            postPrimary(items);
        }
    }

    public void fetchSecondary(LifecycleOwner owner, String packageId, String sectionId) {
        if (!AppUtils.isNetworkConnected(application)) {
            postSecondary(null);
            return;
        }
        repository
                .fetchItemsOfSection600(packageId, sectionId)
                .observe(owner, this::postSecondary);
    }

    /**
     * Same local-first pattern as fetchPrimaryLocal, using the repository's second pair of
     * queries; sectionId again only matters for the remote fallback.
     */
    public void fetchSecondaryLocal(LifecycleOwner owner, String packageId, String sectionId) {
        repository
                .observeItemsOfSection600(owner, packageId)
                .observe(owner, items -> onSecondaryResult(owner, packageId, sectionId, items));
    }

    private void onSecondaryResult(LifecycleOwner owner, String packageId, String sectionId, List<app.item2.Item> items) {
        if (items.size() == 0) {
            fetchSecondary(owner, packageId, sectionId);
        } else {
            postSecondary(items);
        }
    }

    public void fetchTertiary(LifecycleOwner owner, String packageId, String sectionId) {
        if (!AppUtils.isNetworkConnected(application)) {
            postTertiary(null);
            return;
        }
        repository
                .fetchItemsOfSection504(packageId, sectionId)
                .observe(owner, this::postTertiary);
    }

    /**
     * Same local-first pattern for the third list, using the repository's third pair of queries.
     */
    public void fetchTertiaryLocal(LifecycleOwner owner, String packageId, String sectionId) {
        repository
                .observeItemsOfSection504(owner, packageId)
                .observe(owner, items -> onTertiaryResult(owner, packageId, sectionId, items));
    }

    private void onTertiaryResult(LifecycleOwner owner, String packageId, String sectionId, List<app.item.Item> items) {
        if (items.size() == 0) {
            fetchTertiary(owner, packageId, sectionId);
        } else {
            postTertiary(items);
        }
    }

    /* ---------------------- Posts ---------------------- */

    private void postPrimary(List<VideoItem> list) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts come before delivery, only the last is seen. The null guard drops results that
        // arrive after clearPrimary.
        if (primaryItems != null) {
            primaryItems.postValue(list);
        }
    }

    private void postSecondary(List<app.item2.Item> list) {
        if (secondaryItems != null) {
            secondaryItems.postValue(list);
        }
    }

    private void postTertiary(List<app.item.Item> list) {
        if (tertiaryItems != null) {
            tertiaryItems.postValue(list);
        }
    }

    /* ---------------------- Clears ---------------------- */

    public void clearPrimary() {
        // Later posts skip the old LiveData, so its observers keep their last value; the next
        // observePrimary builds a new holder and loads again.
        primaryItems = null;
    }

    public void clearSecondary() {
        secondaryItems = null;
    }

    public void clearTertiary() {
        tertiaryItems = null;
    }
}
