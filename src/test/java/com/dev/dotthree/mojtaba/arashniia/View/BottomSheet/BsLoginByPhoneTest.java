/*
 * Covers phone login on Ac_LoginBy through its chain of sheets: the number sheet sends an SMS
 * request, and BsShowCode takes the code. The server's otpFor gives the real code for the number
 * with a leading 0 added. A new number goes on to BsEnterName; a registered one logs in directly.
 * Both end with SettingsStore logged in and Ac_Main started. Other tests close the code sheet
 * while a request is still pending, and pick a country from the server's list.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_LoginBy;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class BsLoginByPhoneTest {

    /**
     * New per test; it starts the server, and its app is where started activities are read from.
     */
    private AccountRig rig;
    private Ac_LoginBy activity;
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
        activity = Robolectric.buildActivity(Ac_LoginBy.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Sheets appear after asynchronous steps, so this waits until the tagged fragment exists and
     * has a view before casting it.
     */
    private <T> T sheet(String tag) {
        AccountRig.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        @SuppressWarnings("unchecked") T sheet = (T) fm.findFragmentByTag(tag);
        return sheet;
    }

    /**
     * The number is typed without its leading 0. For example, "9120000020" is sent, and the code
     * is looked up as "09120000020".
     */
    private BsShowCode requestCode(String typed) {
        activity.findViewById(R.id.btn_login_by_phone).performClick();
        BsLoginByPhone phone = sheet("bs_frag_showloginby_phone");
        phone.et_phone.setText(typed);
        phone.btn_send_sms.performClick();
        return sheet("bs_show_code");
    }

    private static void type(BsShowCode sheet, String code) {
        AccountRig.enterCode(sheet, code);
        // Gives the sheet 50 ms to react to the entered code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A new number: SMS code (a wrong one refused), then a name (too short refused), registration, Ac_Main. */
    @Test
    public void newUserRegistersByPhone() {
        BsShowCode code = requestCode("9120000020");
        String otp = rig.server.otpFor("09120000020");
        assertEquals(View.VISIBLE, code.ll_counter.getVisibility());

        // A code that is certain to be wrong: "2222" when the real one is "1111", otherwise
        // "1111".
        type(code, otp.equals("1111") ? "2222" : "1111");
        AccountRig.waitFor(() -> "کد وارد شده صحیح نیست".equals(AccountRig.latestToast()));
        // A refused code leaves the code sheet open for another attempt.
        assertTrue(code.isAdded());

        type(code, otp);
        BsEnterName name = sheet("bs_enter_name");
        // Two letters are refused with an error on the input layout, and no login takes place.
        name.et_name.setText("Al");
        name.btn_ok.performClick();
        assertEquals("نام وارد شده کوتاه است", name.til_name.getError().toString());
        assertFalse(SettingsStore.isLoggedIn());

        name.et_name.setText("Ali Rezaei");
        shadowOf(Looper.getMainLooper()).idle();
        name.btn_ok.performClick();
        AccountRig.waitFor(SettingsStore::isLoggedIn);

        assertEquals("Ali Rezaei", SettingsStore.getName());
        assertEquals("09120000020", SettingsStore.getPhone());
        assertEquals(Ac_Main.class.getName(), shadowOf(rig.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A registered number logs straight in with its code; the countdown ends in the resend buttons. */
    @Test
    public void existingUserLogsInByPhone() {
        // Registered first, so this number takes the login path and not the registration path.
        String userId = rig.registerUser("09120000021", "Mina").getUserId();
        BsShowCode code = requestCode("9120000021");

        // 61 seconds of main-looper time run out the countdown, after which the resend buttons are
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, code.ll_resend_code.getVisibility());
        type(code, rig.server.otpFor("09120000021"));
        AccountRig.waitFor(SettingsStore::isLoggedIn);

        // The login adopts the user id that registration returned.
        assertEquals(userId, SettingsStore.getUserId());
        assertEquals(Ac_Main.class.getName(), shadowOf(rig.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A code sheet closed while a resend, a wrong code or a new user's code is on its way: each answer arrives without a crash. */
    @Test
    public void answersAfterTheCodeSheetClosesAreSafe() {
        BsShowCode resent = requestCode("9120000022");
        // Runs out the countdown so that the resend button can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        resent.btn_resend_sms.performClick();
        resent.dismiss();
        fm.executePendingTransactions();
        // The counter shows again only after the resend's answer has reached the detached sheet.
        AccountRig.waitFor(() -> resent.ll_counter.getVisibility() == View.VISIBLE);

        // A wrong code and then a right code, each sent and then abandoned by dismissing the
        // sheet.
        for (boolean right : new boolean[]{false, true}) {
            BsShowCode checked = requestCode("9120000023");
            AccountRig.enterCode(checked, right ? rig.server.otpFor("09120000023") : "0000");
            checked.dismiss();
            fm.executePendingTransactions();
            // btnSend is enabled again once the answer has been handled after the dismiss.
            AccountRig.waitFor(checked.btnSend::isEnabled);
        }
    }

    /** The country picker lists and filters the server's countries; a pick sets the dial code and flag. */
    @Test
    public void countryPickerSetsTheDialCode() {
        activity.findViewById(R.id.btn_login_by_phone).performClick();
        BsLoginByPhone phone = sheet("bs_frag_showloginby_phone");
        // Called directly, as the country field's click handler.
        phone.cv_countryCode();
        BsShowCountryCode picker = sheet("bs_frag_show_country_code");
        // The server lists three countries.
        AccountRig.waitFor(() -> picker.countryAdapter.getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        picker.et_search.setText("king");
        // Filtering for "king" leaves a single country.
        assertEquals(1, picker.countryAdapter.getItemCount());
        picker.rv_country.measure(0, 0);
        // measure(0, 0) passes unspecified specs; the layout then gives the list 1000 × 1000
        // pixels, so its first row exists and can be clicked.
        picker.rv_country.layout(0, 0, 1000, 1000);
        picker.rv_country.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("+44", phone.tv_code.getText().toString());
        // The pick closes the picker as well as setting the code.
        assertFalse(picker.isAdded());
    }
}
