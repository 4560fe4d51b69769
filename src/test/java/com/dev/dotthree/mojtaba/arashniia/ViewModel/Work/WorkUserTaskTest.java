/*
 * Runs WorkUserTask once per test for three pushed action types, against a user logged in through
 * a fresh AccountRig that tearDown stops, so neither the login nor the server carries over between
 * tests. Each test then checks the task's side effects rather than its result: the cleared
 * session, a started service, user data changed on the server, and the notification posted with id
 * 1. The run helper always sets showNotif to "true", which is why every test expects that
 * notification.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.work.Data;
import androidx.work.testing.TestWorkerBuilder;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.FetchDataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.Executors;

import api.ApiClient;
import app.model3.ApiResponse;
import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class WorkUserTaskTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
        rig.loginUser("09120000050", "Leila");
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Builds the worker with its input data and calls doWork on the test thread. The executor is
     * only the worker's background executor. The returned Result is ignored, so failures show up
     * only through the missing side effects.
     */
    private void run(String actionType) {
        TestWorkerBuilder.from(rig.app, WorkUserTask.class, Executors.newSingleThreadExecutor())
                .setInputData(new Data.Builder().putString("actionType", actionType).putString("showNotif", "true")
                        .putString("notifTitle", "Nova").putString("notifContent", actionType).build())
                .build().doWork();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) rig.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Logout pushed to the device: the server session ends, Google signs out, the session is cleared, a notice. */
    @Test
    public void logoutEndsTheSessionAndNotifies() {
        run("Logout");
        // Polls until notification 1 exists, so the assertions below run only once the worker has
        // gone as far as posting its notice.
        AccountRig.waitFor(() -> notifications().getNotification(1) != null);

        // An empty user id is how SettingsStore reports a cleared session here.
        assertEquals("", SettingsStore.getUserId());
        // The PendingIntent is unwrapped through its shadow to reach the Intent it wraps, which
        // must open the splash screen.
        assertEquals(AcSplash.class.getName(), shadowOf(notifications().getNotification(1).contentIntent)
                .getSavedIntent().getComponent().getClassName());
        // The same user-info call, made after logout, now gets code 400, which shows the session
        // also ended on the server and not only on the device.
        assertEquals(400, (int) rig.call(ApiClient.getService().getUserInfo(Stringer.isLogin())).getCode());
    }

    /** RefreshUserData starts FetchDataService and shows the pushed notice. */
    @Test
    public void refreshUserDataStartsTheFetchService() {
        run("RefreshUserData");

        // getNextStartedService returns the earliest service start the application shadow
        // recorded.
        assertEquals(FetchDataService.class.getName(), shadowOf(rig.app).getNextStartedService().getComponent().getClassName());
        assertNotNull(notifications().getNotification(1));
    }

    /** UpdateUserProfile sends this device's details to the server. */
    @Test
    public void updateUserProfileSendsTheDeviceDetails() {
        run("UpdateUserProfile");

        // Polls the server until the stored device model equals Build.MODEL. The null checks cover
        // answers that arrive before the profile update has landed.
        AccountRig.waitFor(() -> {
            ApiResponse answer = rig.call(ApiClient.getService().getUserInfo(Stringer.isLogin()));
            return answer != null && answer.getUser() != null && Build.MODEL.equals(answer.getUser().deviceModel);
        });
        assertNotNull(notifications().getNotification(1));
    }
}
