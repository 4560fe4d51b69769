package keys;

import java.security.MessageDigest;

import util.Preconditions;

import app.options.Key;

/**
 * A key that uses the object's {@code toString} implementation to compute a cache disk key. All
 * arbitrary objects passed to {@link #ObjectKey(Object)} must implement {@code toString}
 * consistently across distinct runtimes of the application in order for this key to be effective.
 */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    /**
     * Equality and hashCode both delegate to the wrapped object, so they stay consistent with each
     * other.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key depends only on toString, so two objects with equal toString output share
        // one disk entry even when equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
