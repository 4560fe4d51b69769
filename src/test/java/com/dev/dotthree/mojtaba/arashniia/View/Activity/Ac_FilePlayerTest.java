/*
 * Tests the audio file player screen under Robolectric. setUp downloads a one-second MP3 from a
 * local test server into a temp folder and hands it to Ac_FilePlayer as the serializable
 * "dataFile" extra. It then waits until the bound service's player reports ready or later. One
 * test checks the file name, the player shared between service and view, and the path the service
 * plays from. The other drives the settings sheet and the speed picker, and checks that speed and
 * repeat reach both SettingsStore and the player.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.auth.SettingsStore;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_FilePlayerTest {

    /**
     * Started fresh in each setUp; its url is the base of the download path, and tearDown stops
     * it.
     */
    private StandInServer server;
    private Ac_FilePlayer activity;

    @Before
    public void setUp() throws Exception {
        // Robolectric creates and binds the real AudioPlayerService2, with the screen's own intent
        System.setProperty("robolectric.bindRealServices", "true");
        server = StandInServer.start();
        // The screen takes a File rather than a URL, so the audio is copied to local disk before
        // the activity is built.
        File file = new File(Files.createTempDirectory("files").toFile(), "504-1-a.mp3");
        try (InputStream in = new URL(server.url + "dl/audios/504-1-a.mp3").openStream()) {
            Files.copy(in, file.toPath());
        }
        // What RV_PackageFile sends for a tapped audio file
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Ac_FilePlayer.class);
        intent.putExtra("dataFile", file);
        // setup() runs the lifecycle through resume, so by the next line the service binding and
        // the player may already exist.
        activity = Robolectric.buildActivity(Ac_FilePlayer.class, intent).setup().get();
        // Ready, or already played through: the one-second file plays out as fast as Robolectric's audio takes it.
        AccountRig.waitFor(() -> activity.player != null && activity.player.getPlaybackState() >= Player.STATE_READY);
    }

    @After
    public void tearDown() {
        // The player is released first so playback from setUp ends before the server goes away.
        // The property is JVM-wide, so it is cleared to keep real-service binding out of later
        // test classes.
        activity.playerService.releasePlayer();
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void playsTheDownloadedFileThroughTheService() {
        assertEquals("504-1-a.mp3", activity.tvFilename.getText().toString());
        assertSame(activity.playerService.player, activity.mPlayerView.getPlayer());
        // The service's mediaUrl must equal the absolute path of the File passed in the intent, so
        // playback comes from the downloaded copy.
        assertEquals(((File) activity.getIntent().getSerializableExtra("dataFile")).getAbsolutePath(), activity.playerService.mediaUrl);
    }

    @Test
    public void settingsSheetsSetSpeedAndRepeat() throws Exception {
        activity.ivSetting.performClick();
        // Idling runs the posted fragment transaction, so findFragmentByTag can find the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackSettingsSheet settings = (PlaybackSettingsSheet) activity.getSupportFragmentManager().findFragmentByTag("player_setting_dialog_fragment");
        assertEquals("1x", settings.speedLabel.getText().toString());
        settings.speedLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeedPickerSheet speeds = (SpeedPickerSheet) activity.getSupportFragmentManager().findFragmentByTag("player_speed_dialog_fragment");
        // Tapping speedButton6 is expected to store the string "1.5" and set the player's speed to
        // exactly 1.5f; the delta of 0 allows no rounding.
        speeds.speedButton6.performClick();
        assertEquals("1.5", SettingsStore.getPlayerSpeed());
        assertEquals(1.5f, activity.player.getPlaybackParameters().speed, 0f);

        // The settings sheet is opened and looked up again instead of reusing the reference from
        // the first round.
        activity.ivSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings = (PlaybackSettingsSheet) activity.getSupportFragmentManager().findFragmentByTag("player_setting_dialog_fragment");
        settings.toggle.setChecked(true);
        // idleFor advances the main looper clock by 600 ms, so work posted with a delay up to that
        // long runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
        // The repeat state is stored as the string "1" while the player reports REPEAT_MODE_ALL.
        assertEquals("1", SettingsStore.getRepeatMode());
    }
}
