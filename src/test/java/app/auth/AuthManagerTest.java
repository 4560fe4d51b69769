/*
 * Drives AuthManager against a server started for each test, with Hawk emptied first so no token
 * or login carries over between tests. fetchSettings sends the settings request the way the
 * screens do and gives a 401 to AuthManager, whose retry clones and re-enqueues the same call. It
 * then polls the main looper until a response other than 401 is recorded. The tests check what
 * SettingsStore holds afterwards: a token after the first call, a different token after
 * server.expireTokens, and a logged-out state with AcSplash started when the stored token was
 * never issued.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import app.model3.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthManagerTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        // Hawk is built and then emptied before each test, so a token or login flag written by an
        // earlier test cannot change this one's path.
        Hawk.init(app).build();
        Hawk.deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks for the app settings the way the screens do: a 401 hands the same call to AuthManager. */
    private Response<ApiResponse> fetchSettings() throws InterruptedException {
        AtomicReference<Response<ApiResponse>> answer = new AtomicReference<>();
        ApiClient.getService().getAppSettings(Stringer.getAppSettings()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // call.clone() is needed because a Retrofit Call can be enqueued only once.
                // Passing this same Callback means the retried response goes through this 401
                // check again.
                if (response.code() == 401)
                    new AuthManager(() -> call.clone().enqueue(this), app);
                else
                    answer.set(response);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Any transport failure is turned into a test error instead of leaving answer
                // empty.
                throw new AssertionError(t);
            }
        });
        // Polls at most 100 times, 30 ms apart (about 3 seconds in all), idling the main looper
        // each time because Retrofit on Android delivers callbacks there. If nothing arrives, the
        // method returns null.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void firstCallRegistersTheDeviceStoresATokenAndIsRetried() throws Exception {
        Response<ApiResponse> response = fetchSettings();

        assertEquals(200, response.code());
        // A 200 carrying settings, together with a stored token, shows that the first 401 led to a
        // saved token and a retried call.
        assertNotNull(response.body().getAppSetting().getUnixBooks());
        assertNotNull(SettingsStore.getToken());
    }

    @Test
    public void expiredTokenIsRenewedAndTheCallRetried() throws Exception {
        fetchSettings();
        String first = SettingsStore.getToken();
        // Makes the server refuse the token just stored, so the next fetch goes through the 401
        // path once more.
        server.expireTokens();

        Response<ApiResponse> response = fetchSettings();

        assertEquals(200, response.code());
        assertNotEquals(first, SettingsStore.getToken());
    }

    @Test
    public void tokenUnknownToTheServerEndsALoggedInSession() throws Exception {
        SettingsStore.setToken("never-issued");
        SettingsStore.setMainLoggedIn(true);

        fetchSettings();

        // The unknown token must clear the login flag and start the splash screen as the next
        // activity.
        assertFalse(SettingsStore.isLoggedIn());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AcSplash.class.getName(), next.getComponent().getClassName());
    }
}
