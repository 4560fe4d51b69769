/*
 * Writes three audio files whose sizes, names and modification times each give a different order.
 * It opens Ac_FileManager and taps its first row to show the BsPackageFiles sheet. Through the
 * BsFilterFiles sheet it then re-sorts that sheet's list. Each step checks the comma-joined order
 * of the package sheet's adapter list.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_FileManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import app.core.StorageUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BsFilterFilesTest {

    /**
     * Joins file names with commas in adapter order, for example "a.mp3,c.mp3,b.mp3".
     */
    private static String order(BsPackageFiles sheet) {
        return sheet.adapter.files.stream().map(f -> f.getFileName()).collect(Collectors.joining(","));
    }

    /** The package sheet lists by size (largest first); the filter sheet re-sorts it by name, then by date. */
    @Test
    public void sortsThePackageFilesByNameThenByDate() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        String[] names = {"a.mp3", "b.mp3", "c.mp3"};
        int[] sizes = {3, 1, 2};
        // The sizes in bytes (3, 1, 2) give largest-first order a, c, b. The times (1000 s, 3000
        // s, 2000 s) give newest-first order b, c, a.
        long[] modified = {1000_000L, 3000_000L, 2000_000L};
        for (int i = 0; i < 3; i++) {
            File f = new File(StorageUtils.getAudiosDir(context), names[i]);
            Files.write(f.toPath(), new byte[sizes[i]]);
            f.setLastModified(modified[i]);
        }
        // Sets up the PicassoProvider content provider for image loading, which Robolectric does
        // not run unless asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registers StatFs figures for the data directory, so storage queries made by the file
        // manager get an answer.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
        Ac_FileManager activity = Robolectric.buildActivity(Ac_FileManager.class).setup().get();
        // The file list fills after setup, so the rows are read only once fileAdapter is set.
        AccountRig.waitFor(() -> activity.fileAdapter != null);
        // Stopped once the list has loaded; the sorting below does not use the server.
        server.stop();
        activity.rv_file_manager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Without measure and layout the RecyclerView creates no holders, and the lookup below
        // would return null.
        activity.rv_file_manager.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = activity.rv_file_manager.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BsPackageFiles sheet = (BsPackageFiles) activity.getSupportFragmentManager().findFragmentByTag("bs_packagefiles");
        // Size order, largest first: a has 3 bytes, c has 2 and b has 1.
        assertEquals("a.mp3,c.mp3,b.mp3", order(sheet));

        sheet.iv_filer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BsFilterFiles filter = (BsFilterFiles) activity.getSupportFragmentManager().findFragmentByTag("bs_filter_files");
        filter.getView().findViewById(R.id.btn_filter_alpha).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alpha button leaves the list as c, b, a.
        assertEquals("c.mp3,b.mp3,a.mp3", order(sheet));
        filter.getView().findViewById(R.id.btn_filter_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first: b (3000 s), c (2000 s), a (1000 s).
        assertEquals("b.mp3,c.mp3,a.mp3", order(sheet));
        assertEquals("بر اساس تاریخ - نزولی", ShadowToast.getTextOfLatestToast());
    }
}
