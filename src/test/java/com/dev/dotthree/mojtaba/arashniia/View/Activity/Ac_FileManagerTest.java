package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsPackageFiles;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.core.StorageUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_FileManagerTest {

    /**
     * Measures and lays out the list at exactly 1080×1920 so that its holders are created and
     * bound. findViewHolderForAdapterPosition gives null for a row not laid out, so a missing row
     * fails here.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Back, clear cache, the chart, its legend and the storage figures each lie wholly above the
     * sheet's collapsed top, so that they are seen; a finger on clear cache opens its sheet.
     */
    private static void topPartShowsAboveTheSheetAndClearCacheOpensItsSheet(Ac_FileManager activity, String screenshot) throws Exception {
        // Both arrays receive window positions as [x, y]; only index 1, the y, is compared.
        int[] sheet = new int[2], at = new int[2];
        activity.layoutBottomSheet.getLocationInWindow(sheet);
        for (int id : new int[]{R.id.backButton, R.id.clearCache, R.id.pieChart, R.id.rv_pichart_help, R.id.tv_usedApp,
                R.id.pbSizeApp, R.id.tv_used, R.id.pbSize, R.id.tv_free}) {
            View view = activity.findViewById(id);
            view.getLocationInWindow(at);
            // A view's bottom edge must not pass the sheet's top. With the sheet at y 1200, a view
            // at y 1100 may be at most 100 high, and a height of 0 fails too.
            assertTrue(view + " under the sheet", view.getHeight() > 0 && at[1] + view.getHeight() <= sheet[1]);
        }
        AccountRig.screenshot(activity.pieChart, screenshot);
        AccountRig.tap(activity.findViewById(R.id.clearCache));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("bs_clear_cache"));
    }

    @Test
    public void listsPackagesAndDeletesASelectedFile() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        // A downloaded lesson audio of the 504 package (pack code 1300 keeps its files in audios/)
        File audio = new File(StorageUtils.getAudiosDir(context), "504-1-a.mp3");
        // The file is copied from the server's dl/audios path, so it has the served content.
        try (InputStream in = new URL(server.url + "dl/audios/504-1-a.mp3").openStream()) {
            Files.copy(in, audio.toPath());
        }
        // Picasso's provider is created here so Picasso has its context before the screen loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A 32 GB device with 8 GB free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
        Ac_FileManager activity = Robolectric.buildActivity(Ac_FileManager.class).setup().get();
        AccountRig.waitFor(() -> activity.fileAdapter != null);

        // One row is expected per package in the server's seed, and the chart legend must have as
        // many rows.
        assertEquals(server.seed.getAsJsonArray("packages").size(), activity.fileAdapter.getItemCount());
        assertEquals(activity.fileAdapter.getItemCount(), activity.rv_pichart_help.getAdapter().getItemCount());
        // The available blocks, 2 × 1024 × 1024 at the shadow's 4096-byte block size, come to 8
        // GiB, shown with two decimals as "8.00GB".
        assertEquals("8.00GB", activity.tv_free.getText().toString());
        // The first package is pack code 1300 and must count the one audio written above.
        assertEquals("1300", activity.packageModels.get(0).getPackageCode());
        assertEquals(1, activity.packageModels.get(0).getPackFilesCount());
        topPartShowsAboveTheSheetAndClearCacheOpensItsSheet(activity, "screens/file_manager");

        row(activity.rv_file_manager, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BsPackageFiles sheet = (BsPackageFiles) activity.getSupportFragmentManager().findFragmentByTag("bs_packagefiles");
        assertEquals(1, sheet.adapter.getItemCount());
        // A long press is what brings up the trash icon checked below.
        row(sheet.rv_pack_file, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again after the long press so the rebound row is in place.
        row(sheet.rv_pack_file, 0);
        assertEquals(View.VISIBLE, sheet.iv_trash.getVisibility());
        sheet.iv_trash.performClick();
        // The trash click must delete the file from disk and empty the sheet's list without any
        // idling.
        assertFalse(audio.exists());
        assertEquals(0, sheet.adapter.getItemCount());

        // The same on the phone size
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        // The phone-size screen is built after the qualifiers change, so it takes that layout.
        Ac_FileManager phone = Robolectric.buildActivity(Ac_FileManager.class).setup().get();
        AccountRig.waitFor(() -> phone.fileAdapter != null);
        topPartShowsAboveTheSheetAndClearCacheOpensItsSheet(phone, "screens/file_manager_phone");
        server.stop();
    }

    /** A file kept with no extension (the readers keep their audio so) is listed and opens nothing; the open sheet survives a turn. */
    @Test
    public void aFileWithNoExtensionIsListedAndTheSheetSurvivesATurn() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        File audio = new File(StorageUtils.getAudiosDir(context), "504-1-a");
        // The name has no extension, and one byte of content is enough for it to be listed.
        Files.write(audio.toPath(), new byte[]{1});
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
        ActivityController<Ac_FileManager> controller = Robolectric.buildActivity(Ac_FileManager.class).setup();
        Ac_FileManager activity = controller.get();
        AccountRig.waitFor(() -> activity.fileAdapter != null);

        row(activity.rv_file_manager, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BsPackageFiles sheet = (BsPackageFiles) activity.getSupportFragmentManager().findFragmentByTag("bs_packagefiles");
        assertEquals(1, sheet.adapter.getItemCount());
        row(sheet.rv_pack_file, 0).performClick();
        // getNextStartedActivity returns null only if the click launched no activity.
        assertNull(shadowOf((Application) context).getNextStartedActivity());
        // recreate tears the screen down and builds it again with the sheet open; the test passes
        // if this throws nothing.
        controller.recreate();
        // Removes the file this test wrote.
        audio.delete();
        server.stop();
    }
}
