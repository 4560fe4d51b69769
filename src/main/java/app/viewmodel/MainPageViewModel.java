package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import app.repository.MainPageRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;

import java.util.List;

import app.model3.DailyLesson;
import app.auth.SettingsStore;
import app.helpers.AppUtils;

/**
 * Holds the main page record and the daily lesson categories. Each is created once and loaded on
 * first request.
 */
public class MainPageViewModel extends AndroidViewModel {
    public MainPageRepository repository;
    public Application application;
    public v_2<MainPageTbl> mainPage = null;
    public v_2<List<DailyLesson>> categories = null;

    public MainPageViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new MainPageRepository(application);
    }

    public LiveData<MainPageTbl> loadMainPage(p_2 owner) {
        if (mainPage == null) {
            mainPage = new v_2<>();
            refreshMainPage(owner);
        }
        return mainPage;
    }

    public LiveData<List<DailyLesson>> loadCategories(p_2 owner) {
        // Categories have no local source here, so offline they become null.
        if (categories == null) {
            categories = new v_2<>();
            refreshCategories(owner);
        }
        return categories;
    }

    public void fetchMainPage(p_2 owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            mainPage.o(null);
            return;
        }
        repository.fetchMainPage().i(owner, items -> saveMainPage(items));
    }

    public void fetchCategories(p_2 owner) {
        if (!AppUtils.isNetworkConnected(application)) {
            categories.o(null);
            return;
        }
        repository.fetchDailyLessons().i(owner, this::postCategories);
    }

    public void fetchLocalMainPage(p_2 owner) {
        repository.observeMainPage(owner).i(owner, items -> handleMainPage(owner, items));
    }

    private void postCategories(List<DailyLesson> list) {
        categories.o(list);
    }

    private void handleMainPage(p_2 owner, MainPageTbl items) {
        // A null local record means nothing is stored. This path is reached from refreshMainPage
        // only offline, so the fallback ends as null.
        if (items == null) {
            fetchMainPage(owner);
        } else {
            mainPage.o(items);
        }
    }

    private void saveMainPage(MainPageTbl items) {
        // The main page version is recorded only when a remote result arrives, before the page
        // itself is stored.
        SettingsStore.setSavedMainPageVersion(
                SettingsStore
                        .getServerVersions()
                        .getMainPageVersion()
        );
        mainPage.o(items);
    }

    public void refreshMainPage(p_2 owner) {
        // When online, the network is always used first. The local record is read only when
        // offline.
        if (AppUtils.isNetworkConnected(application)) {
            fetchMainPage(owner);
        } else {
            fetchLocalMainPage(owner);
        }
    }

    public void refreshCategories(p_2 owner) {
        if (AppUtils.isNetworkConnected(application)) {
            fetchCategories(owner);
        } else {
            fetchCategories(owner);
        }
    }

    public void clearMainPage() {
        // Resetting to null makes the next loadMainPage create a new holder and fetch again.
        mainPage = null;
    }
}
