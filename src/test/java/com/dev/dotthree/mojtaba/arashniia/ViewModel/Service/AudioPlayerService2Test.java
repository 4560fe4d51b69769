/*
 * Binds AudioPlayerService2 directly in Robolectric, using the extras a lesson screen sends. It
 * asks the service for a player on an mp3 served by the local test server. It then checks that the
 * repeat and speed settings reach both the ExoPlayer instance and SettingsStore.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.auth.SettingsStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerService2Test {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void playsAUrlWithRepeatAndSpeed() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The bind intent a lesson screen sends
        Intent intent = new Intent(context, AudioPlayerService2.class);
        intent.putExtra("notif_title", "Lesson 1");
        intent.putExtra("notif_text", "504");
        intent.putExtra("notif_packname", "504");
        intent.putExtra("notif_className", "504");
        // onBind returns a LocalBinder whose getService gives the service object itself, so the
        // calls below act on it without a real connection.
        AudioPlayerService2 service = ((AudioPlayerService2.LocalBinder) Robolectric.buildService(AudioPlayerService2.class, intent)
                .create().get().onBind(intent)).getService();

        SimpleExoPlayer player = service.ensurePlayer(null, server.url + "dl/audios/504-1-a.mp3", true);
        // Preparing the stream happens asynchronously; STATE_READY means the media was fetched and
        // prepared.
        AccountRig.waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.getPlaybackState());

        service.setRepeatEnabled(true);
        service.setPlaybackSpeed("1.5");
        // Turning repeat on must show as REPEAT_MODE_ALL on the player and must also be stored as
        // "1".
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertEquals("1", SettingsStore.getRepeatMode());
        // The speed is passed as the string "1.5" and must come out as exactly 1.5f, hence the
        // zero delta.
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        // Releasing the player here means it does not outlive the test.
        service.releasePlayer();
    }
}
