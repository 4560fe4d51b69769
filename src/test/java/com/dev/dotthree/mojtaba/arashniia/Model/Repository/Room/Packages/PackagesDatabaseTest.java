/*
 * Checks PackagesDatabase through its DAOs: a main page whose packages are stored in JSON columns
 * and read back, and sections kept per package. The TaskExecutor delegate runs disk and
 * main-thread work inline and reports the main thread, so Room's LiveData delivers during
 * observeForever and value can read the result at once.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.PackItem;

/**
 * The offline copies the course screens read: the main page through its JSON columns, and the
 * sections kept per package.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesDatabaseTest {

    private PackagesDatabase db;

    @Before
    public void openDatabase() {
        // Without this inline delegate, queries would run on a background executor, value's list
        // would still be empty, and got.get(-1) would throw.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        db = PackagesDatabase.getInstance(ApplicationProvider.getApplicationContext());
    }

    @After
    public void closeDatabase() {
        db.close();
        // Setting null returns ArchTaskExecutor to its default executors for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void mainPageIsReadBackWithItsPackages() {
        PackageTbl pack = new PackageTbl();
        pack.packCode = "504";
        MainPageTbl page = new MainPageTbl();
        page.packages = Collections.singletonList(pack);

        // Clearing first makes getMainPage read only the page inserted here.
        db.getDescriptionDao().clear();
        db.getDescriptionDao().insert(page);

        assertEquals("504", value(db.getDescriptionDao().getMainPage()).getPackages().get(0).getPackCode());
    }

    @Test
    public void savingSectionsReplacesOnlyThatPackage() {
        db.getSettingDao().insertAll(Arrays.asList(section("51", "504"), section("61", "600")));

        // A package's sections are replaced by deleting by package id and then inserting, and
        // package 600's section 61 must survive the delete of 504.
        db.getSettingDao().deleteByPackageId("504");
        db.getSettingDao().insertAll(Collections.singletonList(section("52", "504")));

        assertEquals("52", value(db.getSettingDao().getByPackageId("504")).get(0).getSectionId());
        assertEquals(1, value(db.getSettingDao().getByPackageId("600")).size());
    }

    private static PackItem section(String id, String packageId) {
        PackItem item = new PackItem();
        item.id = id;
        item.packageId = packageId;
        return item;
    }

    private static <T> T value(LiveData<T> data) {
        List<T> got = new ArrayList<>();
        data.observeForever(got::add);
        // Observers get the current value as soon as they are added, and with the inline executor
        // the last entry is the query's present result.
        return got.get(got.size() - 1);
    }
}
