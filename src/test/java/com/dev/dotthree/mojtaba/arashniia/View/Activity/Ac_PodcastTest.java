/*
 * Tests the podcast series screen against a local server prepared by readySettings. open builds
 * the series extras and binds a real AudioPlayerService2 before starting the activity. The first
 * test waits for the episodes to fill the ViewPager2 and queues each episode for download from its
 * own row. It then stops one while queued and checks that the stop survives a rebind. The second
 * test pages series 2 to its second episode and visits series 1. Both closings must save to the
 * chapters database, so series 2 reopens on that episode.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter.PodcastDownloadAdapter.PodcastViewHolder;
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

    /**
     * The series' episodes come from the server into the pager, one row each, not yet downloaded;
     * each episode queued for download shows it on its own row.
     */
    @Test
    public void episodesFillThePagerAndEachQueuesOnItsRow() throws Exception {
        Ac_Podcast podcast = open(2).get();
        ViewPager2 pager = podcast.findViewById(R.id.vp_podcast);
        // The adapter is set only after the episodes arrive from the server, so the test polls for
        // it.
        AccountRig.waitFor(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("1x", ((TextView) podcast.findViewById(R.id.iv_speed)).getText().toString());

        // ViewPager2 holds its pages in an inner RecyclerView, its first child.
        RecyclerView rows = (RecyclerView) pager.getChildAt(0);
        ((PodcastViewHolder) CourseRig.row(rows, 0)).getStartButton().performClick();
        assertEquals("در انتظار دانلود", ((PodcastViewHolder) CourseRig.row(rows, 0)).getSizeText().getText().toString());
        assertEquals(View.VISIBLE, ((PodcastViewHolder) CourseRig.row(rows, 1)).getStartButton().getVisibility());
        ((PodcastViewHolder) CourseRig.row(rows, 1)).getStartButton().performClick();
        assertEquals("در انتظار دانلود", ((PodcastViewHolder) CourseRig.row(rows, 1)).getSizeText().getText().toString());
        assertEquals("2/2", ((PodcastViewHolder) CourseRig.row(rows, 1)).getSeasonText().getText().toString());

        // Stopped while still queued: it leaves the queue and stays stopped when its row is drawn again
        ((PodcastViewHolder) CourseRig.row(rows, 1)).getStopButton().performClick();
        // The row is rebound, so the assert checks the state the adapter kept rather than what the
        // click left on the view.
        rows.getAdapter().notifyItemChanged(1);
        assertEquals(View.VISIBLE, ((PodcastViewHolder) CourseRig.row(rows, 1)).getStartButton().getVisibility());
    }

    /** The episode paged to is the one saved, and another series' visit leaves this series' page alone. */
    @Test
    public void aSeriesReopensOnTheEpisodeLastShown() throws Exception {
        // open always sets the title "Morning Podcast"; only the id differs between series.
        ActivityController<Ac_Podcast> morning = open(2);
        ViewPager2 pager = morning.get().findViewById(R.id.vp_podcast);
        AccountRig.waitFor(() -> pager.getAdapter() != null);
        // Passing false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(1, false);
        morning.pause().stop().destroy();
        // Room's LiveData queries only while it has an observer, so an empty observer is attached.
        // The test then waits for the saved id 22 for series 2.
        LiveData<Long> last = BooksDatabase.getInstance(ApplicationProvider.getApplicationContext()).getChapterDao().getLastTranscriptId(2L);
        last.observeForever(id -> { });
        AccountRig.waitFor(() -> Long.valueOf(22).equals(last.getValue()));

        // Series 1 is opened and closed in between; its save must not overwrite series 2's stored
        // id.
        ActivityController<Ac_Podcast> words = open(1);
        AccountRig.waitFor(() -> ((ViewPager2) words.get().findViewById(R.id.vp_podcast)).getAdapter() != null);
        words.pause().stop().destroy();

        ViewPager2 again = open(2).get().findViewById(R.id.vp_podcast);
        // Reopened, series 2 must come back on page 1, the one last shown.
        AccountRig.waitFor(() -> again.getCurrentItem() == 1);
    }

    /**
     * Puts the id, title and cover in a Bundle under the "Activity" extra. It creates the service
     * and registers its binder with the application's shadow, so the activity's bindService
     * connects to that service. Then it runs setup().
     */
    private static ActivityController<Ac_Podcast> open(long seriesId) {
        Bundle series = new Bundle();
        series.putLong("id", seriesId);
        series.putString("title", "Morning Podcast");
        series.putString("cover", "b2-cover.png");
        Intent intent = new Intent().putExtra("Activity", series);
        AudioPlayerService2 service = Robolectric.setupService(AudioPlayerService2.class);
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(service, AudioPlayerService2.class), service.onBind(intent));
        return Robolectric.buildActivity(Ac_Podcast.class, intent).setup();
    }
}
