/*
 * Drives Ac_Main's support sheet against StandInServer. Each test starts the server and then calls
 * AccountRig.readyMain, which stores the settings read from the server's seed, so the order
 * matters. It then opens and fills the sheet through openAndFill, clicks send, and checks the
 * latest toast and what the server kept for the phone number. The server is stopped after every
 * test.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SupportDialogTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readyMain(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An empty description is refused without a request; a full form is sent, kept by the server, and the sheet closes. */
    @Test
    public void emptyFieldIsRefusedAndAFullFormIsSent() throws Exception {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        SupportDialog sheet = openAndFill(main, "09120000000");
        // openAndFill writes the description into phoneInput, so clearing it empties the
        // description, and the click must be refused with a toast.
        sheet.binding.phoneInput.setText("");
        sheet.binding.button.performClick();
        assertEquals("توضیحات را وارد کنید", ShadowToast.getTextOfLatestToast());

        sheet.binding.phoneInput.setText("The lessons do not download.");
        sheet.binding.button.performClick();
        // The answer arrives on another thread, so waitFor keeps running the main looper until the
        // sheet is no longer added, and only then are the server's records checked.
        AccountRig.waitFor(() -> !sheet.isAdded());
        assertFalse(sheet.isAdded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("شماره شما قبلا ثبت شده"));
        assertEquals("Sara Ahmadi", server.consultFor("09120000000").get("name").getAsString());
        assertEquals("The lessons do not download.", server.consultFor("09120000000").get("description").getAsString());
    }

    /** The answer comes after the sheet was closed, then after the screen was left: the request still goes through, is confirmed, and the left screen's sheet closes. */
    @Test
    public void anAnswerAfterTheSheetClosesOrTheScreenIsLeftIsSafe() throws Exception {
        ActivityController<Ac_Main> controller = Robolectric.buildActivity(Ac_Main.class).setup();
        SupportDialog closed = openAndFill(controller.get(), "09120000001");
        // Clearing earlier toasts means the wait below ends only on a toast raised after this
        // send.
        ShadowToast.reset();
        closed.binding.button.performClick();
        // Dismissing right after the click makes the answer arrive with the sheet already gone,
        // yet the confirmation toast and the stored name are still expected.
        closed.dismiss();
        AccountRig.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("شماره شما قبلا ثبت شده"));
        assertEquals("Sara Ahmadi", server.consultFor("09120000001").get("name").getAsString());

        SupportDialog left = openAndFill(controller.get(), "09120000002");
        left.binding.button.performClick();
        // The activity is paused and stopped while this second request is in flight, and the sheet
        // is still expected to end up removed with the record kept.
        controller.pause().stop();
        AccountRig.waitFor(() -> !left.isAdded());
        assertEquals("Sara Ahmadi", server.consultFor("09120000002").get("name").getAsString());
    }

    /**
     * Clicks fab_support, then executes pending transactions so findFragmentByTag("bs_support")
     * already finds the sheet. It picks rb_tech and fills the name, the phone (into emailInput)
     * and the description (into phoneInput).
     */
    private static SupportDialog openAndFill(Ac_Main main, String phone) {
        main.findViewById(R.id.fab_support).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        SupportDialog sheet = (SupportDialog) main.getSupportFragmentManager().findFragmentByTag("bs_support");
        sheet.binding.radioGroup.check(R.id.rb_tech);
        sheet.binding.nameInput.setText("Sara Ahmadi");
        sheet.binding.emailInput.setText(phone);
        sheet.binding.phoneInput.setText("The lessons do not download.");
        return sheet;
    }
}
