package com.dev.dotthree.mojtaba.arashniia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.CodeSheet;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import api.ApiService;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.AppSetting;
import app.model3.User;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.StandInServer;

/** Test rig for the account screens: the stand-in server, this device's id, waiting on the main looper. */
public class AccountRig {

    public static final String DEVICE_ID = "a1b2c3d4e5f60718";

    public final StandInServer server;
    public final Application app = ApplicationProvider.getApplicationContext();

    public AccountRig() throws Exception {
        server = StandInServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /**
     * What Ac_Main finds after AcSplash: the server's app settings stored, WorkManager and Picasso's
     * provider set up, the first-run notice already seen.
     */
    public static void readyMain(StandInServer server) {
        Application app = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        readySettings(server);
        app.getSharedPreferences("View.Activity.Ac_Main", Context.MODE_PRIVATE).edit().putBoolean("firstTimeRunTheApp", false).commit();
    }

    /** What the screens find after AcSplash: the server's app settings stored, Picasso's provider set up. */
    public static void readySettings(StandInServer server) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingsStore.setNewAppSettings(new Gson().fromJson(server.seed.get("app_setting"), AppSetting.class));
    }

    public void stop() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock included, until the condition holds (up to 20 s): server
     * answers and downloads arrive on other threads, download callbacks batched by delayed messages.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One server call the way the screens make it: a 401 gets a token through AuthManager, then the call again. */
    public ApiResponse call(Call<ApiResponse> call) {
        AtomicReference<Response<ApiResponse>> answer = new AtomicReference<>();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> c, Response<ApiResponse> response) {
                if (response.code() == 401)
                    new AuthManager(() -> c.clone().enqueue(this), app);
                else
                    answer.set(response);
            }

            @Override
            public void onFailure(Call<ApiResponse> c, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get().body();
    }

    /** A user registered by phone from this device (known to the server, not logged in here). */
    public User registerUser(String phone, String name) {
        ApiService api = ApiClient.getService();
        call(api.sendRequestSMS(Stringer.sendSmsRequest(), phone));
        call(api.codeValidation(Stringer.codeValidation(), phone, server.otpFor(phone)));
        User user = call(api.loginWithNameAndPhone(Stringer.initializeInFirstLogin(), name, phone, DEVICE_ID)).getUser();
        assertNotNull(user);
        return user;
    }

    /** A registered user, logged in on this device. */
    public User loginUser(String phone, String name) {
        User user = registerUser(phone, name);
        AppUtils.saveRegistration(user);
        return user;
    }

    /** A four-digit code typed into a code sheet's boxes, one digit each, and sent. */
    public static void enterCode(CodeSheet sheet, String code) {
        EditText[] boxes = {sheet.etCode1, sheet.etCode2, sheet.etCode3, sheet.etCode4};
        for (int i = 0; i < boxes.length; i++)
            boxes[i].setText(code.substring(i, i + 1));
        sheet.btnSend.performClick();
    }

    /** The text of the app's latest toast (a custom-view one or a plain text one). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() == null)
            return ShadowToast.getTextOfLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
    }

    /**
     * A finger's tap at the centre of the view, sent to its window as a user's touch: it reaches
     * whatever is drawn there. The centre has to lie on the window, the view has to have a size.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue("no size or off the window: " + view, view.getWidth() > 0 && view.getHeight() > 0
                && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        touch(window, x, y);
    }

    /** A finger's tap at a point of the window (the root view), as a user's touch. */
    public static void touch(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window that holds the view to target/NAME.png, to look at what a user sees. */
    public static File screenshot(View view, String name) throws Exception {
        View window = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File out = new File("target/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
