package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_PodcastTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readySettings(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The series' episodes come from the server into the pager, one row each, not yet downloaded. */
    @Test
    public void episodesFillThePager() throws Exception {
        Bundle series = new Bundle();
        series.putLong("id", 2);
        series.putString("title", "Morning Podcast");
        series.putString("cover", "b2-cover.png");
        Intent intent = new Intent().putExtra("Activity", series);
        AudioPlayerService2 service = Robolectric.setupService(AudioPlayerService2.class);
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(service, AudioPlayerService2.class), service.onBind(intent));
        Ac_Podcast podcast = Robolectric.buildActivity(Ac_Podcast.class, intent).setup().get();
        ViewPager2 pager = podcast.findViewById(R.id.vp_podcast);
        AccountRig.waitFor(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("1x", ((TextView) podcast.findViewById(R.id.iv_speed)).getText().toString());
    }
}
