/*
 * Resolves the app's folders under the external app-specific files folder, falling back to the
 * internal files folder when getExternalFilesDir returns null. Each lookup calls mkdirs again and
 * ignores its result, so the path is returned even if the folder could not be created.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's storage folders (under the app's external files folder, created on first use) and
 * size formatting. Callers append "/" + file name, so the folders are returned without a
 * trailing separator.
 */
public class StorageUtils {

    public static String getStorageDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        base.mkdirs();
        return base.getAbsolutePath();
    }

    private static String getDir(Context context, String name) {
        File dir = new File(getStorageDir(context), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getAudiosDir(Context context) {
        return getDir(context, "audios");
    }

    public static String getPronunciationDir(Context context) {
        return getDir(context, "pronunciation");
    }

    public static String getGrammarDir(Context context) {
        return getDir(context, "grammar");
    }

    public static String getDownloadDir(Context context) {
        return getDir(context, "download");
    }

    public static String getArashnia504Dir(Context context) {
        return getDownloadDir(context);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static String formatMegabytes(long bytes) {
        // Example: 1572864 bytes / 1048576 = 1.5, giving "1.5". Locale.US keeps the dot as the
        // decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.1f", bytes / (1024f * 1024f));
    }

    public static String formatGigabytes(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024f * 1024f * 1024f));
    }
}
