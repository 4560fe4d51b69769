/*
 * Groups loader entries into named buckets. Lookups walk the buckets in the order held in keys,
 * then the entries within each bucket in registration order. register creates a bucket on first
 * use at the end of that order, and setBucketPriorityList moves named buckets to the front. Every
 * method of the registry itself is synchronized.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.options.i_2;

public class ModelLoaderRegistry {
    public final List<String> keys = new ArrayList<>();
    /**
     * Maps each bucket name to its entries. After setBucketPriorityList a name can sit in keys
     * with no list here, and the lookups skip it.
     */
    public final Map<String /*key*/, List<ModelLoaderEntry<?, ?>>> entriesByKey = new HashMap<>();

    public synchronized <T, R> void register(
            String bucket, i_2<T, R> factory, Class<T> dataClass, Class<R> resourceClass) {
        List<ModelLoaderEntry<?, ?>> entries = getOrCreateEntries(bucket);
        ModelLoaderEntry<T, R> entry = new ModelLoaderEntry<>(dataClass, resourceClass, factory);
        entries.add(entry);
    }

    public synchronized <T, R> List<i_2<T, R>> getModelLoaders(
            Class<T> modelClass, Class<R> dataClass) {
        List<i_2<T, R>> loaders = new ArrayList<>();
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }

            for (ModelLoaderEntry<?, ?> entry : entries) {
                // The requested dataClass is passed as the resource argument of handles.
                if (entry.handles(modelClass, dataClass)) {
                    @SuppressWarnings("unchecked")
                    ModelLoaderEntry<T, R> typedEntry = (ModelLoaderEntry<T, R>) entry;
                    loaders.add((i_2<T, R>) typedEntry.factory);
                }
            }
        }

        return loaders;
    }

    public final synchronized List<ModelLoaderEntry<?, ?>> getOrCreateEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> getDataClasses(
            Class<T> modelClass, Class<R> dataClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, dataClass)) {
                    // Collects each matching entry's resource class once, keeping first-seen
                    // order.
                    if (!result.contains(entry.resourceClass)) {
                        result.add((Class<R>) entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Listed buckets come first in the given order, then earlier buckets that are not listed keep
     * their old order: keys [a, b, c] with buckets [c, x] become [c, x, a, b].
     */
    public synchronized void setBucketPriorityList(List<String> buckets) {
        List<String> previousKeys = new ArrayList<>(keys);
        keys.clear();
        for (String bucket: buckets) {
            keys.add(bucket);
        }
        for (String previousKey : previousKeys) {
            if (!buckets.contains(previousKey)) {
                keys.add(previousKey);
            }
        }
    }

    public static class ModelLoaderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final i_2<T, R> factory;

        public ModelLoaderEntry(Class<T> dataClass, Class<R> resourceClass, i_2<T, R> factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        /**
         * The parameter resourceClass shadows the field, so this.resourceClass is the entry's own.
         * An entry matches when its dataClass is a supertype of modelClass and the requested class
         * is a supertype of its resource class, so an entry (Object, String) matches a request
         * (Integer, CharSequence).
         */
        public boolean handles(Class<?> modelClass, Class<?> resourceClass) {
            return dataClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
