package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Ac_DownloadDictTest {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
        new File(rig.dataDir, "databases").mkdirs();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /** The dictionary zip is downloaded, dict.db unzipped full size, the zip removed, the search opened. */
    @Test
    public void downloadUnzipsTheDictionaryAndOpensTheSearch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Ac_DownloadDict dict = Robolectric.buildActivity(Ac_DownloadDict.class).setup().windowFocusChanged(true).get();
        dict.findViewById(R.id.btn_start_download).performClick();
        assertTrue(dict.dialog7.isShowing());

        // Robolectric's JobScheduler keeps enqueued work: run the job the button enqueued, reporting to the screen.
        Intent job = new Intent(dict, DownloadJobIntentService.class)
                .putExtra("receiver2", dict.new DownloadReceiver(new Handler()))
                .putExtra("url", Ac_DownloadDict.DICTIONARY_LINK)
                .putExtra("fileCode", "dict.zip")
                .putExtra("name", "دیکشنری")
                .putExtra("packCode", "0")
                .putExtra("saveFilePath", Ac_DownloadDict.ZIP_FILE_PATH)
                .putExtra("className", "dict");
        Robolectric.buildService(DownloadJobIntentService.class).create().get().onHandleWork(job);
        AccountRig.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(Ac_dic.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(Ac_DownloadDict.UNZIP_FILE_PATH + "dict.db").length() / 1024 >= 47000);
        assertFalse(new File(Ac_DownloadDict.ZIP_FILE_PATH + Ac_DownloadDict.ZIP_FILE_NAME).exists());
    }
}
