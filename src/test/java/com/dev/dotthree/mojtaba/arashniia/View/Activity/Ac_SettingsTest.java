package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsClearCache;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsYesOrNo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_SettingsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Settings shows the version; clearing the cache asks yes/no and then empties the cache folder. */
    @Test
    public void showsTheVersionAndClearsTheCacheAfterYes() throws Exception {
        Ac_Settings settings = Robolectric.buildActivity(Ac_Settings.class).setup().get();
        // The label must read "3.3.1".
        assertEquals("3.3.1", settings.tv_settings_app_version.getText().toString());

        // An empty file is created in the cache folder so its deletion can be checked.
        File cached = new File(settings.getCacheDir(), "page.bin");
        cached.createNewFile();
        new BsClearCache(settings).show(settings.getSupportFragmentManager(), "bs_clear_cache");
        // show() only schedules the fragment transaction; executing it now lets findFragmentByTag
        // find the sheet.
        settings.getSupportFragmentManager().executePendingTransactions();
        ((BsClearCache) settings.getSupportFragmentManager().findFragmentByTag("bs_clear_cache")).ll_clear_cache.performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        ((BsYesOrNo) settings.getSupportFragmentManager().findFragmentByTag("bs_yes_or_no")).btn_yes.performClick();

        assertFalse(cached.exists());
        // The toast uses a custom view, so its text is read from R.id.textView inside that view.
        assertEquals("حافظه کش پاک شد", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString());
    }
}
