/*
 * Provides one shared key instance that writes nothing into the disk cache digest, so using it
 * leaves the cache key unchanged; toString gives a fixed label.
 */
package keys;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.options.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
