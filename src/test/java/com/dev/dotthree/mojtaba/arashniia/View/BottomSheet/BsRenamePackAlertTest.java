/*
 * Opens Ac_Settings, goes from its menu to the reset sheet, then to BsRenamePackAlert, and
 * confirms in BsYesOrNo. The first test puts an old-style audio file and a PackagesFileTbl row in
 * place. It checks that the server's mapping renames the file, empties the table, sets the renamed
 * flag and finishes the activity. The second test stops the server before the confirmation, so the
 * request fails and the sheet stays usable.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.auth.SettingsStore;
import app.core.StorageUtils;
import app.packages.PackageFile;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BsRenamePackAlertTest {

    /** Settings > reset sheet > rename: after yes, the server's list renames old names to new ones and clears the tables. */
    @Test
    public void renamesOldFileNamesToNewOnesAndClearsTheTables() throws Exception {
        StandInServer server = StandInServer.start();
        Ac_Settings settings = Robolectric.buildActivity(Ac_Settings.class).setup().get();
        // Named as the server's rename list expects; after the rename it is looked up under
        // "504-1-a.mp3".
        File oldFile = new File(StorageUtils.getGrammarDir(settings), "voice1_5001.mp3");
        assertTrue(oldFile.createNewFile());
        PackageFile row = new PackageFile();
        row.packageId = "1";
        row.packCode = "1300";
        row.fileList = new ArrayList<>();
        // Gives PackagesFileTbl one row, so that the count of 0 at the end shows the table was
        // cleared.
        PackagesDatabase.getInstance(settings).getLinkDao().upsertAll(Collections.singletonList(row));
        FragmentManager fm = settings.getSupportFragmentManager();

        BsRenamePackAlert alert = openRenameSheet(settings);
        assertEquals("تغییر به سیستم جدید", alert.btn_rename_ok.getText().toString());
        alert.btn_rename_ok.performClick();
        // Commits the confirmation sheet at once, so that it can be found by its tag.
        fm.executePendingTransactions();
        ((BsYesOrNo) fm.findFragmentByTag("bs_yes_or_no")).btn_yes.performClick();
        // Finishing the activity is the last step of a successful rename, so the results are
        // checked only after it.
        AccountRig.waitFor(settings::isFinishing);
        server.stop();

        assertTrue(settings.isFinishing());
        assertFalse(oldFile.exists());
        assertTrue(new File(StorageUtils.getGrammarDir(settings), "504-1-a.mp3").exists());
        assertTrue(SettingsStore.isRenamedFiles());
        // Counts every row left in PackagesFileTbl, which is expected to be 0.
        try (Cursor c = PackagesDatabase.getInstance(settings).query("SELECT COUNT(*) FROM PackagesFileTbl", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }

    /** The server cannot be reached after yes: the button is usable again, nothing is renamed, and the user is told. */
    @Test
    public void anUnreachableServerLeavesTheButtonUsable() throws Exception {
        StandInServer server = StandInServer.start();
        Ac_Settings settings = Robolectric.buildActivity(Ac_Settings.class).setup().get();
        FragmentManager fm = settings.getSupportFragmentManager();
        BsRenamePackAlert alert = openRenameSheet(settings);
        alert.btn_rename_ok.performClick();
        fm.executePendingTransactions();
        // Stopped after the confirmation appears but before yes, so the rename request itself
        // fails.
        server.stop();
        ((BsYesOrNo) fm.findFragmentByTag("bs_yes_or_no")).btn_yes.performClick();

        // The button is enabled again when the failure is handled; its label is restored as well.
        AccountRig.waitFor(() -> alert.btn_rename_ok.isEnabled());
        assertEquals("تغییر به سیستم جدید", alert.btn_rename_ok.getText().toString());
        assertEquals("خطا در ارتباط با سرور", AccountRig.latestToast());
        assertFalse(SettingsStore.isRenamedFiles());
        assertFalse(settings.isFinishing());
    }

    /** Settings > reset sheet > rename. */
    private static BsRenamePackAlert openRenameSheet(Ac_Settings settings) {
        // The menu icon opens the reset sheet tagged "bs_reset_app"; its rename row then opens the
        // alert, which appears after the main looper is idled.
        FragmentManager fm = settings.getSupportFragmentManager();
        settings.iv_setting_menu.performClick();
        fm.executePendingTransactions();
        ((BsResetApp) fm.findFragmentByTag("bs_reset_app")).ll_pack_rename.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BsRenamePackAlert) fm.findFragmentByTag("bs_rename_pack_alert");
    }
}
