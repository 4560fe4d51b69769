package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.auth.SettingsStore;
import app.model3.AppSetting;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SupportDialogTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingsStore.setNewAppSettings(new Gson().fromJson(server.seed.get("app_setting"), AppSetting.class));
        ApplicationProvider.getApplicationContext().getSharedPreferences("Ac_Main", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeRunTheApp", false).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An empty description is refused without a request; a full form is sent and the sheet closes. */
    @Test
    public void emptyFieldIsRefusedAndAFullFormIsSent() throws Exception {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        main.findViewById(R.id.fab_support).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        SupportDialog sheet = (SupportDialog) main.getSupportFragmentManager().findFragmentByTag("bs_support");

        sheet.binding.radioGroup.check(R.id.rb_tech);
        sheet.binding.nameInput.setText("Sara Ahmadi");
        sheet.binding.emailInput.setText("09120000000");
        sheet.binding.button.performClick();
        assertEquals("توضیحات را وارد کنید", ShadowToast.getTextOfLatestToast());

        sheet.binding.phoneInput.setText("The lessons do not download.");
        sheet.binding.button.performClick();
        for (int i = 0; i < 200 && sheet.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(sheet.isAdded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("شماره شما قبلا ثبت شده"));
    }
}
