/*
 * Caches lists of classes under a key made from a data, resource and transcode class triple.
 * getClassList borrows one shared key object from currentKey, reads the map under its lock and
 * then hands the key back. put stores each list under a newly built key.
 */
package app.cache;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import m.a_2;

import t3.j_2;

public class ClassListCache {
    public final AtomicReference<j_2> currentKey = new AtomicReference<>();
    public final a_2<j_2, List<Class<?>>> cache = new a_2<>();

    public List<Class<?>> getClassList(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) empties the slot, so a concurrent caller finds null and builds its own
        // key instead of sharing this one.
        j_2 key = currentKey.getAndSet(null);
        if (key == null) {
            key = new j_2(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> classes;
        synchronized (cache) {
            classes = cache.get(key);
        }

        currentKey.set(key);
        return classes;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            List<Class<?>> classes) {
        synchronized (cache) {
            cache.put(
                    new j_2(dataClass, resourceClass, transcodeClass),
                    classes);
        }
    }
}
