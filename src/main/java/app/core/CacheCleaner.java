/*
 * Empties both cache folders depth-first: each subfolder is cleared before its own delete, because
 * File.delete removes only empty folders. Failed deletes are ignored.
 */
package app.core;

import android.app.Activity;

import java.io.File;

/**
 * Deletes everything in the app's internal and external cache folders when created.
 */
public class CacheCleaner {

    public CacheCleaner(Activity activity) {
        deleteContents(activity.getCacheDir());
        deleteContents(activity.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir returns null when shared storage is unavailable.
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
