/*
 * Maps options to chosen values and acts as a Key: updateDiskCacheKey hands each entry's value to
 * its option's updater in the map's index order. Equality and hashCode are delegated to the map.
 */
package app.options;

import java.security.MessageDigest;

import collection.SimpleArrayMap;
import util.ArrayMap;

public final class Options implements Key {
    public final SimpleArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            updateKey(option, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateKey(Option<T> option, Object value,
                                     MessageDigest messageDigest) {
        // The cast is unchecked; set() is the only shown writer, and it stores a value typed to
        // match its option.
        option.update((T) value, messageDigest);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // A key that is present wins even when its value is null: after set(opt, null), get(opt)
        // returns null, not the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options other) {
        // Entries from other replace entries here that have an equal key, meaning the same key
        // string.
        values.putAll(other.values);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
