/*
 * Drives the phone verification flow end to end in Robolectric. requestCode logs a user in through
 * AccountRig, shows BsVerifyPhone in a fresh activity, types a number, taps send, and returns the
 * BsVerifyPhoneOtp sheet that the send opens. Each test reads the code the server issued for the
 * new number, enters it, and checks the toasts and the phone stored in SettingsStore. A new
 * AccountRig is built before each test and stopped after it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class BsVerifyPhoneTest {

    private AccountRig rig;
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * The waits are needed because both sheets and their views appear asynchronously. The second
     * wait also requires the OTP sheet's view, since enterCode works on its widgets. The number is
     * typed without the leading zero that the tests later use to look it up and to check the
     * stored value.
     */
    private BsVerifyPhoneOtp requestCode(String loggedIn, String typed) {
        rig.loginUser(loggedIn, "Reza");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        fm = host.getSupportFragmentManager();

        BsVerifyPhone verify = new BsVerifyPhone();
        verify.show(fm, "bs_frag_verify_phone");
        AccountRig.waitFor(() -> verify.getView() != null);
        verify.et_phone.setText(typed);
        verify.btn_send_sms.performClick();
        AccountRig.waitFor(() -> fm.findFragmentByTag("bs_frag_verify_phone_otp") != null
                && fm.findFragmentByTag("bs_frag_verify_phone_otp").getView() != null);
        return (BsVerifyPhoneOtp) fm.findFragmentByTag("bs_frag_verify_phone_otp");
    }

    /** A logged-in user adds a number: its code is asked for, a wrong one refused, the right one stored. */
    @Test
    public void loggedInUserVerifiesANewNumber() {
        BsVerifyPhoneOtp otp = requestCode("09120000030", "9120000031");
        String code = rig.server.otpFor("09120000031");
        // Picks a wrong code that can never equal the real one: a real "1111" gives "2222", and
        // any other code gives "1111".
        String wrong = code.equals("1111") ? "2222" : "1111";

        for (String attempt : new String[]{wrong, code}) {
            AccountRig.enterCode(otp, attempt);
            AccountRig.waitFor(() -> AccountRig.latestToast() != null);
            // After the wrong code, the old phone must still be stored. Toasts are then reset so
            // the next waitFor sees only the toast for the right code.
            if (attempt.equals(wrong)) {
                assertEquals("کد وارد شده صحیح نیست", AccountRig.latestToast());
                assertEquals("09120000030", SettingsStore.getPhone());
                shadowOf(Looper.getMainLooper()).idle();
                org.robolectric.shadows.ShadowToast.reset();
            }
        }

        assertEquals("شماره موبایل با موفقیت ثبت شد", AccountRig.latestToast());
        assertEquals("09120000031", SettingsStore.getPhone());
        // isAdded being false shows that the OTP sheet dismissed itself after the number was
        // accepted.
        assertFalse(otp.isAdded());
    }

    /** The sheet closed while the right code is checked: the number is still stored, without a crash. */
    @Test
    public void aNumberCheckedAfterTheSheetClosesIsStored() {
        BsVerifyPhoneOtp otp = requestCode("09120000032", "9120000033");
        AccountRig.enterCode(otp, rig.server.otpFor("09120000033"));
        // Dismissing right after entering the code detaches the sheet before the server answers.
        // executePendingTransactions makes the dismissal take effect at once rather than later on
        // the looper.
        otp.dismiss();
        fm.executePendingTransactions();
        // The send button becoming enabled again is the sign that the reply was handled, even
        // though the sheet is gone.
        AccountRig.waitFor(otp.btnSend::isEnabled);
        assertEquals("09120000033", SettingsStore.getPhone());
    }
}
