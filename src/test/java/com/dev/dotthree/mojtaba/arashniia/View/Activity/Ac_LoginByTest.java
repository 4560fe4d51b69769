/*
 * Tests the Google path of the login choice screen, using an AccountRig that is created before
 * each test and stopped after it. The first test registers a user for this device and confirms the
 * quick-login notice. It answers the sign-in request with a built account and expects a Google
 * session for that user, followed by Ac_Main. The second test sets the notice flag first and
 * checks that an unregistered device gets the "device not found" toast and can try again.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import app.auth.SettingsStore;
import app.model3.User;

@RunWith(RobolectricTestRunner.class)
public class Ac_LoginByTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * The quick-login notice, the quick-login request, Google's sign-in (its result delivered as the
     * sign-in host would), the decoded main token and the device user's login, then Ac_Main.
     */
    @Test
    public void googleLoginOfTheDeviceUserOpensMain() throws Exception {
        User user = rig.registerUser("09120000010", "Sara");
        // setup() does not deliver window focus, so it is sent explicitly and then the main looper
        // is idled.
        Ac_LoginBy activity = Robolectric.buildActivity(Ac_LoginBy.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.btn_google.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        ((CheckBox) notice.findViewById(R.id.cb)).setChecked(true);
        notice.findViewById(R.id.btn_ok).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The sign-in request is started only after the quick-login request answers, off the main
        // flow, so the test polls for it.
        AccountRig.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        // The same intent and request are answered below through receiveResult, as the sign-in
        // host would answer them.
        assertEquals(9001, signIn.requestCode);

        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", "google-id-token", "sara@mail.example", "Sara",
                null, null, null, 4102444800L, "obfuscated", new HashSet<>());
        // The account travels under the "googleSignInAccount" extra of a RESULT_OK answer.
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        AccountRig.waitFor(SettingsStore::isLoggedIn);

        assertTrue(SettingsStore.isAlertGoogleLogin());
        assertEquals(user.getUserId(), SettingsStore.getUserId());
        assertEquals("google", SettingsStore.getLoginType());
        // Ac_Main's start is read from the application's shadow, not the activity's.
        assertEquals(Ac_Main.class.getName(), shadowOf(rig.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A device no user registered from gets the server's 405 answered with "device not found". */
    @Test
    public void unknownDeviceIsToldSo() {
        // With the flag already set, the tap goes straight to the request with no notice dialog in
        // between.
        SettingsStore.setAlertGoogleLogin(true);
        Ac_LoginBy activity = Robolectric.buildActivity(Ac_LoginBy.class).setup().get();

        activity.btn_google.performClick();
        AccountRig.waitFor(() -> AccountRig.latestToast() != null);

        assertEquals("دستگاه پیدا نشد", AccountRig.latestToast());
        // After the failure the Google button must be enabled again, so the user can retry.
        assertTrue(activity.btn_google.isEnabled());
    }
}
