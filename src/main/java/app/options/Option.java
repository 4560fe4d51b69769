/*
 * Pairs a non-empty string key with a default value and an Updater that writes a chosen value into
 * a MessageDigest. Equality and hashing use the key alone, so two options with the same key are
 * interchangeable as keys in Options. The key's bytes in Key.CHARSET are computed on first use and
 * cached.
 */
package app.options;

import java.security.MessageDigest;

import util.Preconditions;

public final class Option<T> {
    /**
     * Adds nothing to the digest, so options made by keyOnly or keyWithDefault do not change a
     * disk cache key.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value,
                           MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Volatile so a cached array is seen across threads; if two threads compute it at once, both
     * get equal bytes.
     */
    public volatile byte[] keyBytes;

    public Option(
            String key, T value, Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public static <T> Option<T> of(
            String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    public static <T> Updater<T> getEmptyUpdater() {
        // The unchecked cast cannot fail at use, because this updater never reads its arguments.
        return (Updater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> keyOnly(String key) {
        return new Option<>(key, null, Option.<T>getEmptyUpdater());
    }

    public static <T> Option<T> keyWithDefault(String key, T value) {
        return new Option<>(key, value, Option.<T>getEmptyUpdater());
    }

    public T getDefaultValue() {
        return value;
    }

    /**
     * Passes the cached key bytes, so the updater can mix the key in together with the value.
     */
    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(
                byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
