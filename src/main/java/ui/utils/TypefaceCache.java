/*
 * Loads a typeface from the assets path fonts/<fontFamily> on the first request and returns the
 * same object on later requests for that name; the whole lookup runs under the cache's monitor.
 */
package ui.utils;

import android.content.Context;
import android.graphics.Typeface;

import m.g_2;

/**
 * Cache of typefaces loaded from the assets' fonts folder by name.
 */
public class TypefaceCache {
    public static final g_2<String, Typeface> cache = // never prunes
            new g_2<>();

    public static Typeface getFont(Context context, String fontFamily) {
        synchronized (cache) {
            Typeface value;
            if (!cache.containsKey(fontFamily)) {
                try {
                    value = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", fontFamily));
                } catch (RuntimeException e) {
                    // A failed load returns null and caches nothing, so the next call for that
                    // name tries again.
                    return null;
                }
                cache.put(fontFamily, value);
            } else {
                value = cache.get(fontFamily);
            }
            return value;
        }
    }
}
