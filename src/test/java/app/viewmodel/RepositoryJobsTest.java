/*
 * Drives the view models behind the section, chapter and home screens against StandInServer and
 * Room. The class is its own LifecycleOwner, held RESUMED, so that await's observers receive
 * values. await runs the main looper until a non-null value arrives. Hawk is emptied before each
 * test so that no saved version carries over, and both Room databases are closed after each test.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.auth.SettingsStore;
import app.model3.AppSetting;
import model.PackItem;
import server.StandInServer;

/**
 * The data behind the course and book screens, through the view models as the screens call them:
 * online they fetch from the server and store in Room, offline they read Room.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryJobsTest implements LifecycleOwner {

    /**
     * LiveData delivers only to owners at least STARTED, which is why start moves this to RESUMED
     * before any load.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private StandInServer server;
    private Application app;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        Hawk.init(app).build();
        // Saved versions such as reg_unix_package decide whether a load fetches, so they must not
        // leak between tests.
        Hawk.deleteAll();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @After
    public void stop() {
        server.stop();
        PackagesDatabase.getInstance(app).close();
        BooksDatabase.getInstance(app).close();
    }

    /** Sections (AcSections): fetched online, stored per package, then shown offline from Room. */
    @Test
    public void sectionsAreFetchedStoredAndReadOffline() throws Exception {
        // Package "1300" is expected to start with section 51, and Room must then hold as many
        // rows for that package as were fetched.
        List<PackItem> online = await(new SearchResultViewModel(app).loadResults(this, "1300", "android"));
        assertEquals("51", online.get(0).getSectionId());
        assertEquals(online.size(), await(PackagesDatabase.getInstance(app).getSettingDao().getByPackageId("1300")).size());

        // With no active network, the second load has to be answered from Room and must return the
        // same number of sections.
        goOffline();
        List<PackItem> offline = await(new SearchResultViewModel(app).loadResults(this, "1300", "android"));
        assertEquals(online.size(), offline.size());
    }

    /** Chapters (Ac_Book): fetched while the saved version differs from the server's, afterwards read from Room. */
    @Test
    public void chaptersAreFetchedOnlyWhenTheServerVersionMoves() throws Exception {
        // Before any settings are stored (a screen opened ahead of the splash's fetch)
        LiveData<List<TranscriptTbl>> first = new TranscriptViewModel(app).loadTranscripts(this, 1L);
        // An empty observer keeps the LiveData active while the wait runs until a non-empty
        // chapter list arrives, even though no settings were stored yet.
        first.observe(this, chapters -> {});
        AccountRig.waitFor(() -> first.getValue() != null && !first.getValue().isEmpty());

        // A new unixChapters value makes the next load fetch again, after which SettingsStore must
        // report that value as the saved transcript version.
        AppSetting versions = new AppSetting();
        versions.unixChapters = "1700000007";
        SettingsStore.setNewAppSettings(versions);

        List<TranscriptTbl> fetched = await(new TranscriptViewModel(app).loadTranscripts(this, 1L));
        assertEquals("1700000007", SettingsStore.getTranscriptUnix());

        // With the server stopped, this load can succeed only from Room, and its first chapter
        // must match the fetched one.
        server.stop();
        List<TranscriptTbl> local = await(new TranscriptViewModel(app).loadTranscripts(this, 1L));
        assertEquals(fetched.get(0).getId(), local.get(0).getId());
    }

    /** Home (FragHome): the main page is fetched, its version recorded, and the page kept in Room. */
    @Test
    public void mainPageIsStoredWithItsVersion() throws Exception {
        AppSetting versions = new AppSetting();
        versions.unixPackages = "1700000002";
        SettingsStore.setNewAppSettings(versions);

        MainPageTbl page = await(new MainPageViewModel(app).loadMainPage(this));

        // The packages version from the stored settings is recorded in Hawk under reg_unix_package
        // once the page is loaded.
        assertEquals("1700000002", Hawk.get("reg_unix_package"));
        assertEquals(page.getPackages().size(), await(PackagesDatabase.getInstance(app).getDescriptionDao().getMainPage()).getPackages().size());
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager shadow then reports no active network to the view
        // models.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private <T> T await(LiveData<T> data) throws InterruptedException {
        // The one-element array lets the lambda hand the value out. Only a non-null value ends the
        // wait, so a LiveData that emits only null fails after 20 s.
        Object[] got = new Object[1];
        data.observe(this, v -> got[0] = v);
        AccountRig.waitFor(() -> got[0] != null);
        @SuppressWarnings("unchecked") T value = (T) got[0];
        return value;
    }
}
