/*
 * Caches load paths per data, resource and transcode class triple. Lookups take the one key held
 * in currentKey through obtainKey and put it back after reading. put stores each path under a
 * fresh key and substitutes EMPTY_LOAD_PATH for a null path, which isEmptyLoadPath then
 * recognises.
 */
package app.cache;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.transcode.g_2;

import m.a_2;

import t3.j_2;

import z2.i_2;
import z2.s;

public class LoadPathCache {
    /**
     * Stored in place of a null path, so a put with null is still recorded as an entry; it is
     * typed entirely with Object and holds a single i_2 built with an empty list.
     */
    public static final s<?, ?, ?> EMPTY_LOAD_PATH =
            new s(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new i_2<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new g_2<Object>(),
                                    null)),
                    null);

    public final a_2<j_2, s<?, ?, ?>> cache = new a_2<>();
    public final AtomicReference<j_2> currentKey = new AtomicReference<>();

    /**
     * The unchecked cast holds as long as each put stored a path matching its own triple; a stored
     * EMPTY_LOAD_PATH comes back cast to the requested types.
     */
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> s<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        s<Data, TResource, Transcode> result;
        j_2 key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (s<Data, TResource, Transcode>) cache.get(key);
        }
        currentKey.set(key);
        return result;
    }

    /**
     * A missing key is built with the no-argument constructor, and the triple always goes through
     * a, for a reused key and a new one alike.
     */
    public final j_2 obtainKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        j_2 key = currentKey.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            s<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(
                    new j_2(dataClass, resourceClass, transcodeClass),
                    path == null ? EMPTY_LOAD_PATH : path);
        }
    }

    public boolean isEmptyLoadPath(s<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }
}
