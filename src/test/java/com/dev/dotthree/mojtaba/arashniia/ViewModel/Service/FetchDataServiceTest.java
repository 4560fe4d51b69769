/*
 * Starts FetchDataService while a user is logged in through AccountRig. It waits until
 * SettingsStore holds the name the server has for that user, then checks that the stored phone is
 * unchanged.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import static org.junit.Assert.assertEquals;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class FetchDataServiceTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /** Started while logged in, the service stores the user the server has. */
    @Test
    public void refreshesTheStoredUser() {
        rig.loginUser("09120000060", "Omid");
        // Overwriting reg_name with a stale value means the name can match again only if the
        // service fetched it.
        Hawk.put("reg_name", "stale");

        // startCommand with flags 0 and start id 1 runs onStartCommand as a real start would.
        Robolectric.buildService(FetchDataService.class).create().startCommand(0, 1);
        AccountRig.waitFor(() -> SettingsStore.getName().equals("Omid"));

        assertEquals("09120000060", SettingsStore.getPhone());
    }
}
