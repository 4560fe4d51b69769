/*
 * Plays one audio URL at a time through an ExoPlayer instance owned by a bindable service, and
 * exposes it to the system through a media session and, below Android 12, a foreground player
 * notification. Clients bind, get the service from LocalBinder and call ensurePlayer, which stores
 * the launch intent and URL and, if no player exists, builds one with createPlayer or
 * restorePlayer. Both builders read notification settings from the stored intent, then build the
 * notification and media session, and then prepare and start playback. PlayerListener copies
 * player state into the shared playbackStateBuilder and static mediaSession, and releasePlayer
 * tears the player and session down.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.session.MediaButtonReceiver;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcShow2;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_504_2;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BookPlayerActivity;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_FilePlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.helpers.AppUtils;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;

import app.auth.SettingsStore;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class AudioPlayerService2 extends Service {

    /**
     * Only restorePlayer creates and attaches this listener, so a player built by createPlayer
     * does not push its state changes to the media session.
     */
    public PlayerListener playerListener;
    public SimpleExoPlayer player;
    public PlayerNotificationManager notificationManager;
    /**
     * Set by onBind or by ensurePlayer with a non-null intent; readIntentExtras reads from it, so
     * it must be set before createPlayer or restorePlayer runs.
     */
    public Intent intent;
    public String mediaUrl;
    /**
     * Static, so every instance of the service shares one session; setupMediaSession replaces it
     * on each player build, and releasePlayer and PlayerListener use whichever session was built
     * last.
     */
    public static MediaSessionCompat mediaSession;
    public PlaybackStateCompat.Builder playbackStateBuilder;
    /**
     * Holds the player position, in milliseconds, at the moment releasePlayer ran.
     */
    public long playbackPosition;
    public final IBinder binder = new LocalBinder();
    /**
     * Filled from the "notif_*" extras by readIntentExtras; any missing extra becomes null.
     * notifClassName is switched on, and a switch on a null String throws NullPointerException, so
     * that extra must be present.
     */
    public String notifTitle, notifText, notifPackage, notifClassName, notifImage, notifColor1, notifColor2, notifImageUrl;
    public Bundle activityExtras;

    /**
     * Hands back the outer service instance itself, so clients in the same process call its public
     * methods directly.
     */
    public class LocalBinder extends Binder {
        public AudioPlayerService2 getService() {
            return AudioPlayerService2.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent i) {
        // The binding intent is kept so the notification extras it carries can be read later by
        // readIntentExtras.
        intent = i;
        return binder;
    }

    @Override
    public void onDestroy() {
        // Releasing here also deactivates and releases the media session, but only when a player
        // exists.
        releasePlayer();
        this.stopSelf();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The player is rebuilt from the mediaUrl last recorded by ensurePlayer, when this
        // instance has both a mediaUrl and an intent.
        if (player == null && mediaUrl != null && this.intent != null)
            restorePlayer(mediaUrl);
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    /**
     * The choice is stored even when there is no player yet, but only restorePlayer reads it back
     * and applies it to a new player.
     */
    public void setRepeatEnabled(boolean isChecked) {
        // repeat mode 2 repeats everything, 0 turns repeating off; the setting is stored as "1"/"0"
        if (player != null) {
            if (isChecked) {
                player.setRepeatMode(2);
                SettingsStore.setRepeatMode("1");
            } else {
                player.setRepeatMode(0);
                SettingsStore.setRepeatMode("0");
            }
        } else {
            if (isChecked)
                SettingsStore.setRepeatMode("1");
            else
                SettingsStore.setRepeatMode("0");
        }
    }

    /**
     * Parses the text as a float multiplier, so "1.5" plays at one and a half times normal speed;
     * non-numeric text throws NumberFormatException. Nothing is stored here and nothing happens
     * without a player.
     */
    public void setPlaybackSpeed(String s) {

        if (player != null) {
            float value = Float.parseFloat(s);
            PlaybackParameters speedParams = new PlaybackParameters(value);
            player.setPlaybackParameters(speedParams);
        }

    }

    /**
     * A null intentVal keeps the earlier intent. mediaUrl is always overwritten, but an existing
     * player keeps its current source. When no player exists, both branches build one and start
     * playback; they differ in that restorePlayer also attaches PlayerListener and reapplies the
     * stored repeat and speed settings.
     */
    public SimpleExoPlayer ensurePlayer(Intent intentVal, String media, boolean playWhenReady) {

        if (intentVal != null)
            intent = intentVal;
        mediaUrl = media;

        if (player == null) {
            if (playWhenReady) createPlayer(media);
            else restorePlayer(media);
        }

        return player;
    }

    /**
     * Throws NullPointerException if no intent has been stored by onBind or ensurePlayer.
     */
    public final void readIntentExtras() {

        notifTitle = intent.getStringExtra("notif_title");
        notifText = intent.getStringExtra("notif_text");
        notifPackage = intent.getStringExtra("notif_packname");
        notifClassName = intent.getStringExtra("notif_className");
        notifImage = intent.getStringExtra("notif_image");
        notifColor1 = intent.getStringExtra("notif_color1");
        notifColor2 = intent.getStringExtra("notif_color2");
        notifImageUrl = intent.getStringExtra("notif_imageUrl");

        activityExtras = intent.getBundleExtra("Activity");

    }

    public void setupMediaSession() {

        // Media button events are routed to this receiver component and then to the session
        // callback below.
        ComponentName mediaButtonReceiver = new ComponentName(this.getApplicationContext(), MediaButtonReceiver.class);
        // AcShow2 is the fallback for any notifClassName that matches no case.
        Intent sessionIntent = new Intent(this, AcShow2.class);
        switch (notifClassName) {
            case "504":
                sessionIntent = new Intent(this, Ac_504_2.class);
                break;
            case "600":
                sessionIntent = new Intent(this, BookPlayerActivity.class);
                break;
            case "filePlayer":
                sessionIntent = new Intent(this, Ac_FilePlayer.class);
                break;
            case "book":
                sessionIntent = new Intent(this, Ac_Book.class);
                break;

        }
        sessionIntent.putExtra("Activity", activityExtras);
        sessionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Below API 23 FLAG_IMMUTABLE is not available, so a mutable FLAG_UPDATE_CURRENT intent is
        // used instead; request code 0 means each rebuild updates the same PendingIntent.
        PendingIntent launchIntent = Build.VERSION.SDK_INT >= 23
                ? PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mediaSession = new MediaSessionCompat(this, "Brightleaf ExoPlayer", mediaButtonReceiver, launchIntent);

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // The initial state claims playback at normal speed from the current position, which needs
        // player to be already assigned.
        playbackStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                        PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE)
                .setState(PlaybackStateCompat.STATE_PLAYING, player.getCurrentPosition(), 1f);

        mediaSession.setPlaybackState(playbackStateBuilder.build());

        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onFastForward() {
                // Jumps 5000 ms forward, matching the notification's fast-forward step; at 12000
                // ms this seeks to 17000 ms.
                player.seekTo(player.getCurrentPosition() + 5000);
                super.onFastForward();
            }

            @Override
            public void onRewind() {
                // Jumps 5000 ms back, matching the notification's rewind step; at 20000 ms this
                // seeks to 15000 ms.
                player.seekTo(player.getCurrentPosition() - 5000);
                super.onRewind();
            }

            @Override
            public void onPause() {

                // Pausing clears play-when-ready rather than stopping, so the loaded media and
                // position stay in place.
                player.setPlayWhenReady(false);
            }

            @Override
            public void onPlay() {

                player.setPlayWhenReady(true);

            }
        });

        // The session has to be active before the system sends it media buttons and transport
        // controls.
        mediaSession.setActive(true);
    }

    public void setupNotification() {
        // On Android 12 and later this returns before anything is built, so notificationManager
        // stays null and the service is never moved to the foreground by this code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return;

        // The app icon is the large icon unless one of the branches below replaces it.
        Bitmap largeIcon = BitmapFactory.decodeResource(G.appContext.getResources(), R.drawable.app_icon);

        // Custom icons apply only above Oreo. The order is: notifImage URL first, then
        // notifImageUrl, then a gradient from the two colors, else the app icon.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            if (notifImage == null) {
                if (notifImageUrl != null) {
                    // This reads from the network on the calling thread. An IOException, or a read
                    // attempted on the main thread, leaves the app icon in place, but a stream that
                    // isn't an image makes decodeStream return null, and that null becomes the icon.
                    try (InputStream in = new URL(notifImageUrl).openConnection().getInputStream()) {
                        largeIcon = BitmapFactory.decodeStream(in);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException | NetworkOnMainThreadException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (notifColor1 != null) {
                        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.default_cover);
                        // The gradient uses both colors, so notifColor2 must parse as a color
                        // whenever notifColor1 is set; 128 and 136 are passed straight to
                        // AppUtils.
                        largeIcon = AppUtils.createGradientBitmap(largeIcon, 128, 136, Color.parseColor(notifColor2), Color.parseColor(notifColor1));
                    }
                }
            } else {
                // Reads on the calling thread and handles the same exceptions, with the same
                // null-icon result for non-image data, as the notifImageUrl branch.
                try (InputStream in = new URL(notifImage).openConnection().getInputStream()) {
                    largeIcon = BitmapFactory.decodeStream(in);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException | NetworkOnMainThreadException e) {
                    e.printStackTrace();
                }
            }
        }

        PlayerNotificationManager.NotificationListener notificatinListener = new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                // Each posted notification promotes the service to the foreground with that
                // notification; cancelling it, including a user dismissal, stops the service.
                startForeground(notificationId, notification);
            }

            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                stopSelf();
            }
        };
        // Copied into an effectively final local so the adapter can capture it; the adapter
        // returns this same bitmap for every update, so a new icon needs another setupNotification
        // call.
        Bitmap firstLargeIcon = largeIcon;
        notificationManager = PlayerNotificationManager.createWithNotificationChannel(
                this,
                "Brightleaf Player",
                R.string.notif_channel,
                R.string.notif_channel_des,
                5,
                new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player currentPlayer) {
                        return notifTitle;
                    }

                    @Override
                    public CharSequence getCurrentSubText(Player currentPlayer) {
                        // The package extra is shown as the notification's sub-text.
                        return notifPackage;
                    }

                    @Override
                    public CharSequence getCurrentContentText(Player currentPlayer) {
                        return notifText;
                    }

                    @SuppressLint({"UnspecifiedImmutableFlag", "UnspecifiedImmutableFlag"})
                    @Override
                    public PendingIntent createCurrentContentIntent(Player currentPlayer) {


                        Intent intent = new Intent(AudioPlayerService2.this, AcShow2.class);
                        // The package set here applies only when no case matches, since each case
                        // replaces the intent with a new one.
                        intent.setPackage(getApplicationContext().getPackageName());
                        switch (notifClassName) {
                            case "504":
                                intent = new Intent(AudioPlayerService2.this, Ac_504_2.class);
                                break;
                            case "600":
                                intent = new Intent(AudioPlayerService2.this, BookPlayerActivity.class);
                                break;
                            case "filePlayer":
                                intent = new Intent(AudioPlayerService2.this, Ac_FilePlayer.class);
                                break;
                            case "book":
                                intent = new Intent(AudioPlayerService2.this, Ac_Book.class);
                                break;
                        }
                        intent.putExtra("Activity", activityExtras);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The version threshold here is 31, unlike 23 in setupMediaSession, so
                        // between those levels this intent is mutable with FLAG_UPDATE_CURRENT.
                        return Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(AudioPlayerService2.this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                                : PendingIntent.getActivity(AudioPlayerService2.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(Player currentPlayer, PlayerNotificationManager.BitmapCallback callback) {
                        return firstLargeIcon;
                    }
                },
                notificatinListener);
        // Next and previous are turned off; the 5000 ms fast-forward and rewind steps below match
        // the session callbacks.
        notificationManager.setUseNextAction(false);
        notificationManager.setUsePreviousAction(false);
        // Binding the player lets the manager follow its state and post or update the
        // notification.
        notificationManager.setPlayer(player);
        notificationManager.setUseNavigationActions(true);
        notificationManager.setColorized(false);
        notificationManager.setUseNavigationActions(true);
        notificationManager.setFastForwardIncrementMs(5000);
        notificationManager.setRewindIncrementMs(5000);
        notificationManager.setSmallIcon(R.drawable.notica_150h);
        notificationManager.setPriority(2);
    }

    public void releasePlayer() {

        if (player != null) {
            // The position is read before release, because the released player is cleared right
            // after.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;

            if (notificationManager != null)
                notificationManager.setPlayer(null);
            // mediaSession is only touched when a player existed, because both builders create the
            // session whenever they create a player.
            mediaSession.setActive(false);
            mediaSession.release();
        }
    }

    public void restorePlayer(String mediaUrl) {
        playerListener = new PlayerListener();
        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);

        com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl();

        // A default player is built, and the listener is attached before any media is loaded so
        // the first state changes reach the session.
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(playerListener);


        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory mediaDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // A progressive source plays a single file from the URL, using the app name in the user
        // agent.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));

        // readIntentExtras must run before setupNotification and setupMediaSession, which read the
        // notif fields and activityExtras; setupMediaSession must also come after player is
        // assigned, because it reads player.getCurrentPosition().
        readIntentExtras();

        setupNotification();
        setupMediaSession();
        // Loading, preparing and playing come last, after the session and notification are set up
        // around the new player.
        player.setMediaSource(videoSource);
        player.prepare();
        player.play();

        // restore the saved repeat and speed settings
        if (SettingsStore.getRepeatMode().equals("1")) {
            if (player != null)
                player.setRepeatMode(2);
        }

        // A stored speed such as "0.75" becomes a 0.75 times multiplier; text that is not a number
        // throws NumberFormatException.
        if (SettingsStore.getPlayerSpeed() != null) {
            String playbackSpeed = SettingsStore.getPlayerSpeed();
            float value = Float.parseFloat(playbackSpeed);
            PlaybackParameters speedParams = new PlaybackParameters(value);
            player.setPlaybackParameters(speedParams);
        }

    }

    public void createPlayer(String mediaUrl) {

        // Guards against building a second player while one exists.
        if (player != null) return;

        player = new SimpleExoPlayer.Builder(this).build();
        player.setMediaItem(MediaItem.fromUri(mediaUrl));

        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory mediaDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));

        // Same order as restorePlayer: extras, notification, session, then load and play; no
        // listener is attached and stored settings are not reapplied.
        readIntentExtras();

        setupNotification();
        setupMediaSession();
        player.setMediaSource(videoSource);
        player.prepare();
        player.play();

    }

    /**
     * Mirrors the player's ready and paused state into the media session so system controls show
     * the right button.
     */
    public class PlayerListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean isPlaying, int playbackState) {
            // playback state 3 means the player is ready
            try {
                if (player != null) {

                    if (playbackState == 3 && isPlaying)
                        playbackStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, player.getCurrentPosition(), 1f);
                    else if (playbackState == 3)
                        playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, player.getCurrentPosition(), 1);
                    else
                        playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, player.getCurrentPosition(), 1);

                    // Publishing a new build of the shared builder also keeps the session position
                    // current on each change.
                    mediaSession.setPlaybackState(playbackStateBuilder.build());
                }
            } catch (Exception err) {
                // Errors are recorded as a Crashlytics custom key and swallowed, so a failed
                // update never reaches the player.
                FirebaseCrashlytics.getInstance().setCustomKey("onPlayerStateChanged", err.getMessage());
            }

        }
    }

}
