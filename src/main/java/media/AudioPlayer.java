/*
 * All state is static: one MediaPlayer, the path it was loaded from and a listener list, so every
 * screen shares the same player. togglePlay drives it: for a new path it releases the old player,
 * then prepares and starts the new file synchronously; for the loaded path it pauses or resumes.
 * Each toggle, seek and completion ends in notifyListeners, which hands currentPath to every
 * listener. Listeners then redraw by calling isPlaying, getProgress or the position and duration
 * getters.
 */
package media;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One app-wide player for the audio strips of the book screens: a single file plays at a time,
 * and every listener hears when the playing file or its state changes.
 */
public class AudioPlayer {

    public interface AudioPlayerListener {
        void onPathChanged(String path);
    }

    /**
     * addListener keeps this list free of duplicates, so one removeListener fully detaches a
     * listener that was added twice.
     */
    public static final List<AudioPlayerListener> listeners = new ArrayList<>();
    public static MediaPlayer player;
    public static String currentPath;

    public static void addListener(AudioPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(AudioPlayerListener listener) {
        listeners.remove(listener);
    }

    public static void notifyListeners() {
        // Iterating over a copy lets a listener add or remove itself inside its callback without a
        // ConcurrentModificationException.
        for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPathChanged(currentPath);
        }
    }

    public static boolean isPlaying(String path) {
        return player != null && path != null && path.equals(currentPath) && player.isPlaying();
    }

    /**
     * currentPath is left set after release, so listeners still receive the old path; isPlaying
     * then gives false because player is null.
     */
    public static void stop(boolean notify) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (notify) {
            notifyListeners();
        }
    }

    public static int getProgress() {
        if (player == null || player.getDuration() <= 0) {
            return 0;
        }
        // The 100L makes the product a long, so a long track's position times 100 cannot overflow
        // an int. For example, 30,000 ms of 120,000 gives 25.
        return (int) (100L * player.getCurrentPosition() / player.getDuration());
    }

    public static void seekBy(String path, int millis) {
        if (player != null && path.equals(currentPath)) {
            // The target is clamped to 0..duration. At 5,000 ms of 60,000, seekBy(-10,000) goes to
            // 0.
            int position = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + millis));
            player.seekTo(position);
            notifyListeners();
        }
    }

    /**
     * Pauses or resumes the file that is loaded, or stops it and starts the given one.
     */
    public static void togglePlay(String path) {
        if (player != null && path.equals(currentPath)) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        } else {
            // stop(false) skips its own notification, because the notify at the end of this method
            // covers both branches.
            stop(false);
            currentPath = path;
            try {
                player = new MediaPlayer();
                player.setDataSource(path);
                player.setOnCompletionListener(mp -> notifyListeners());
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
                stop(false);
            }
        }
        notifyListeners();
    }

    public static Long getCurrentPosition(File file) {
        if (player != null && file.getAbsolutePath().equals(currentPath)) {
            return (long) player.getCurrentPosition();
        }
        return 0L;
    }

    public static Long getDuration(File file) {
        if (player != null && file.getAbsolutePath().equals(currentPath)) {
            return (long) player.getDuration();
        }
        // For a file that is not loaded, the duration comes from its metadata instead; missing or
        // unreadable metadata gives 0.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
