/*
 * Provides the main page record and the daily-lesson list, each in a holder created on first load.
 * When online the main page is fetched remotely. When offline it is read locally, and a null local
 * record triggers the remote path, which then posts null. Each remote main-page emission also
 * copies the package value from the new app settings into the saved settings. Daily lessons are
 * fetched only remotely, and null is posted when offline.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.MainPageRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;

import java.util.List;

import app.model3.DailyLesson;
import app.auth.SettingsStore;
import app.helpers.AppUtils;

public class MainPageViewModel extends AndroidViewModel {
    public MainPageRepository repository;
    public Application application;
    public MutableLiveData<MainPageTbl> mainPage = null;
    public MutableLiveData<List<DailyLesson>> categories = null;

    public MainPageViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new MainPageRepository(application);
    }

    public LiveData<MainPageTbl> loadMainPage(LifecycleOwner owner) {
        // The load runs only on the first call; later calls return the cached holder until
        // clearMainPage.
        if (mainPage == null) {
            mainPage = new MutableLiveData<>();
            refreshMainPage(owner);
        }
        return mainPage;
    }

    public LiveData<List<DailyLesson>> loadCategories(LifecycleOwner owner) {
        if (categories == null) {
            categories = new MutableLiveData<>();
            refreshCategories(owner);
        }
        return categories;
    }

    public void fetchMainPage(LifecycleOwner owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            mainPage.postValue(null);
            return;
        }
        // The result goes through saveMainPage rather than straight to the holder, so the settings
        // update comes with it.
        repository.fetchMainPage().observe(owner, items -> saveMainPage(items));
    }

    public void fetchCategories(LifecycleOwner owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            categories.postValue(null);
            return;
        }
        repository.fetchDailyLessons().observe(owner, this::postCategories);
    }

    public void fetchLocalMainPage(LifecycleOwner owner) {
        repository.observeMainPage(owner).observe(owner, items -> handleMainPage(owner, items));
    }

    private void postCategories(List<DailyLesson> list) {
        categories.postValue(list);
    }

    /**
     * Returning here drops local emissions that arrive after clearMainPage.
     */
    private void handleMainPage(LifecycleOwner owner, MainPageTbl items) {
        if (mainPage == null) {
            return;
        }
        // A null row means nothing is stored locally; offline, fetchMainPage then posts null.
        if (items == null) {
            fetchMainPage(owner);
        } else {
            mainPage.postValue(items);
        }
    }

    private void saveMainPage(MainPageTbl items) {
        if (mainPage == null) {
            return;
        }
        // Copies getUnixPackages from the new app settings into the saved value. This runs for
        // every remote emission, null included.
        SettingsStore.setUnixPackage(
                SettingsStore
                        .getNewAppSettings()
                        .getUnixPackages()
        );
        mainPage.postValue(items);
    }

    public void refreshMainPage(LifecycleOwner owner) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchMainPage(owner);
        } else {
            fetchLocalMainPage(owner);
        }
    }

    public void refreshCategories(LifecycleOwner owner) {
        // Both branches call fetchCategories, so categories have no local read; offline they post
        // null.
        if (AppUtils.isNetworkConnected(application)) {
            fetchCategories(owner);
        } else {
            fetchCategories(owner);
        }
    }

    public void clearMainPage() {
        // After this, handleMainPage and saveMainPage discard late results, and the next
        // loadMainPage starts a new load.
        mainPage = null;
    }
}
