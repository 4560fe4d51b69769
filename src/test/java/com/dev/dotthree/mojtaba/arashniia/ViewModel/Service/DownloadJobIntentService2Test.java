/*
 * Checks that DownloadJobIntentService2 downloads a list of DMPojo entries into a folder under the
 * run's data directory. The entries are passed in a bundle together with an ObservableData. Each
 * finished download must be reported to a ResultReceiver, in the order given. DownloadRig supplies
 * the server, the free space and FileDownloader's in-process service, and it is stopped after the
 * test.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.core.app.JobIntentService;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.DownloadRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model2.ObservableData;

@RunWith(RobolectricTestRunner.class)
public class DownloadJobIntentService2Test {

    private DownloadRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new DownloadRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    @Test
    public void queueDownloadsEachPojoInOrder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(rig.dataDir, "queue");
        ArrayList<DMPojo> pojos = new ArrayList<>();
        // Both entries share the "queue" folder and differ in id, url and file name. Ids 1 and 2
        // are what the receiver collects.
        pojos.add(new DMPojo(1, "f1", rig.server.url + "dl/audios/c21.mp3", "One", "1", "30000", dir.getPath(), "one.mp3", ".mp3", "3000", "", null, false));
        pojos.add(new DMPojo(2, "f2", rig.server.url + "dl/audios/c22.mp3", "Two", "1", "30000", dir.getPath(), "two.mp3", ".mp3", "3000", "", null, false));
        List<Integer> completed = new ArrayList<>();
        // Results are posted to the main looper. Only result code 8349 adds the id of the reported
        // Download.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 8349) completed.add(((Download) resultData.getParcelable("data")).getDownloadId());
            }
        };
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dmPojos", pojos);
        bundle.putSerializable("observer", new ObservableData());
        Intent intent = new Intent(context, DownloadJobIntentService2.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("receiver2", receiver);

        // The work is enqueued under job id 484520, and onHandleWork is then called on a created
        // instance so that the work runs inside the test.
        JobIntentService.enqueueWork(context, DownloadJobIntentService2.class, 484520, intent);
        Robolectric.buildService(DownloadJobIntentService2.class).create().get().onHandleWork(intent);

        AccountRig.waitFor(() -> completed.size() == 2);
        // Comparing against List.of(1, 2) checks the order as well as the count.
        assertEquals(List.of(1, 2), completed);
        assertTrue(new File(dir, "one.mp3").length() > 0 && new File(dir, "two.mp3").length() > 0);
    }
}
