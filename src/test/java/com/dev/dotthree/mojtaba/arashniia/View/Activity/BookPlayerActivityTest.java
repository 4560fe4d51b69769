package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BookPlayerActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The screen binds the real AudioPlayerService2
        System.setProperty("robolectric.bindRealServices", "true");
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * A 600 unit opens on its word list, fetched with getWords: one card per word with its lines
     * under it; opened again without network, it shows the words stored for its chapter.
     */
    @Test
    public void unitShowsItsWordListFromTheServerThenOffline() throws Exception {
        AcItems items = CourseRig.open(CourseRig.itemsIntent(server, "1400"));
        RecyclerView.ViewHolder first = CourseRig.row(items.recyclerView, 0);
        Intent opened = CourseRig.click((TextView) first.getClass().getField("titleView").get(first));
        BookPlayerActivity unit = CourseRig.open(opened);

        AccountRig.waitFor(() -> unit.transcriptAdapter != null);
        assertEquals(1, unit.transcriptAdapter.getItemCount());
        assertEquals("abundant", unit.items.get(0).parseTags());

        shadowOf((ConnectivityManager) unit.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BookPlayerActivity offline = CourseRig.open(opened);
        AccountRig.waitFor(() -> offline.transcriptAdapter != null);
        assertEquals("abundant", offline.itemsLiveData.getValue().get(0).parseTags());
    }
}
