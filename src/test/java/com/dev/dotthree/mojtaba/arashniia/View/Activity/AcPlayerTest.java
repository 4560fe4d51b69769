/*
 * Reaches the course intro the way a user does: opens the sections of pack 1300, clicks the header
 * row, and starts AcPlayer with the intent that click produced. The shadow media player is given
 * the intro audio's details first, and after the screen is torn down the player must have reached
 * END.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcPlayerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sections' header opens the course intro: the package found by its code, its description, its audio playing under the seek bar, released when the screen goes. */
    @Test
    public void introPlaysThePackageAudioWithItsDescription() throws Exception {
        AcSections sections = CourseRig.open(CourseRig.packageIntent(server, "1300"));
        Intent intro = CourseRig.click(CourseRig.row(sections.recyclerView, 0).itemView);
        // Robolectric's shadow player only prepares data sources given media info, so this is
        // registered before the screen starts; 60000 is the duration in ms and 0 the preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url + "dl/audios/504-intro.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));

        ActivityController<AcPlayer> screen = Robolectric.buildActivity(AcPlayer.class, intro).setup();
        AcPlayer player = screen.get();
        // The card becomes visible only after the package's details arrive, so the checks below
        // wait for it.
        AccountRig.waitFor(() -> player.cardView.getVisibility() == View.VISIBLE);
        assertEquals("504 essential words", player.descriptionView.getText().toString().trim());
        assertTrue(player.mediaPlayer.isPlaying());
        // The bar's maximum is 99, not the 60000 ms length of the audio.
        assertEquals(99, player.seekBar.getMax());

        screen.pause().stop().destroy();
        // Lets any work posted while the screen closes run before the player's state is read; END
        // is the state a released player is in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }
}
