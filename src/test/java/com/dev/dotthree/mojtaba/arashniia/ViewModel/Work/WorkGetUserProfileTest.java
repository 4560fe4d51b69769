/*
 * Enqueues WorkGetUserProfile through a test WorkManager while a user is logged in. It then checks
 * that the work succeeded and that the stored name is the server's.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class WorkGetUserProfileTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
        // A SynchronousExecutor runs enqueued work on the calling thread. By the time enqueue's
        // result returns, the work has finished and its state can be read at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(rig.app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /** Its work request refreshes the stored profile and succeeds. */
    @Test
    public void workRequestRefreshesTheProfile() throws Exception {
        rig.loginUser("09120000070", "Shirin");
        // Writing a stale name first proves the worker rewrote it.
        Hawk.put("reg_name", "stale");

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WorkGetUserProfile.class).build();
        WorkManager.getInstance(rig.app).enqueue(request).getResult().get();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(rig.app).getWorkInfoById(request.getId()).get().getState());
        assertEquals("Shirin", SettingsStore.getName());
    }
}
