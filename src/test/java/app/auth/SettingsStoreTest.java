/*
 * Each test starts from an empty Hawk store, writes through SettingsStore and reads the values
 * back. One test covers a list of PurchasedPackage, an AppSetting object and an enum value. The
 * other checks which flags clearSession removes and which it keeps.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.model3.AppSetting;
import app.model3.PurchasedPackage;
import v4.FileSortMode;

/**
 * The stored settings other screens read back: typed values survive Hawk, and logging out drops
 * only the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Before
    public void openStore() {
        // Hawk is built before any SettingsStore call and cleared, so values from other tests are
        // not read back here.
        Hawk.init(ApplicationProvider.getApplicationContext()).build();
        Hawk.deleteAll();
    }

    @Test
    public void typedValuesAreReadBackAsWritten() {
        PurchasedPackage term = new PurchasedPackage();
        term.packCode = "30000";
        term.expires = 1900000000L;
        AppSetting settings = new AppSetting();
        settings.unixChapters = "1700000007";

        SettingsStore.setMainTerms(Collections.singletonList(term));
        SettingsStore.setNewAppSettings(settings);
        SettingsStore.setFileSort(FileSortMode.ASC);

        // Reading a field back through its getter shows that the whole object, not only the list
        // or wrapper, came back typed.
        assertEquals("30000", SettingsStore.getMainTerms().get(0).getPackCode());
        assertEquals("1700000007", SettingsStore.getNewAppSettings().getUnixChapters());
        assertEquals(FileSortMode.ASC, SettingsStore.getFileSort());
    }

    @Test
    public void logoutKeepsTheRenamedFilesFlag() {
        // Confirms the flag is false on an empty store, so a later true can only come from the
        // setter.
        assertFalse(SettingsStore.isRenamedFiles());
        SettingsStore.setRenamedFiles(true);
        SettingsStore.setMainLoggedIn(true);
        SettingsStore.setToken("t1");

        SettingsStore.clearSession();

        assertFalse(SettingsStore.isLoggedIn());
        assertNull(SettingsStore.getToken());
        // The renamed-files flag set before clearSession must still be true afterwards.
        assertTrue(SettingsStore.isRenamedFiles());
    }
}
