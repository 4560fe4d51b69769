/*
 * Keeps encoders in registration order, each tied to a class; both registering and lookup lock on
 * the registry.
 */
package app.cache;

import app.options.d_2;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<TypedEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, d_2<T> encoder) {
        entries.add(new TypedEntry<T>(dataClass, encoder));
    }

    public synchronized <T> d_2<T> findEncoder(Class<T> dataClass) {
        // The first entry whose class equals or is a supertype of the request wins. After
        // registering Object and then String, a String lookup gets the Object encoder; no match
        // gives null.
        for (TypedEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (d_2<T>) entry.value;
            }
        }
        return null;
    }

    public static final class TypedEntry<T> {
        public final Class<T> type;
        public final d_2<T> value;

        public TypedEntry(Class<T> type, d_2<T> value) {
            this.type = type;
            this.value = value;
        }

        public boolean handles(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
