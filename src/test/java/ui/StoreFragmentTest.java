package ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ProductAdapter;
import app.auth.SettingsStore;
import app.model3.AppSetting;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingsStore.setNewAppSettings(new Gson().fromJson(server.seed.get("app_setting"), AppSetting.class));
        ApplicationProvider.getApplicationContext().getSharedPreferences("Ac_Main", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeRunTheApp", false).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The store tab lists the server's store packages; nothing shows as bought that the server did not sell. */
    @Test
    public void listsTheStorePackagesNoneBought() throws Exception {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.item_store);
        StoreFragment store = (StoreFragment) main.storeFragment;
        for (int i = 0; i < 200 && store.rv_store.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        ProductAdapter adapter = (ProductAdapter) store.rv_store.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.itemIds.size());
    }
}
