package app.cache;

import java.util.ArrayList;
import java.util.List;

import app.options.j_2;

/**
 * Entries stay in registration order, so an earlier entry for a supertype wins over a later, more
 * specific one.
 */
public class ResourceEncoderRegistry {
    public final List<RegistryEntry<?>> entries = new ArrayList<>();

    /**
     * Registers a new encoder for the given type.
     *
     * @param resourceClass The class of data that can be encoded.
     * @param encoder       The encoder that can encode the given class.
     * @param <Z>           The type of data that can be encoded.
     */
    public synchronized <Z> void register(
            Class<Z> resourceClass, j_2<Z> encoder) {
        // Duplicates are not replaced, so a second registration for the same class is never
        // reached by findEncoder.
        entries.add(new RegistryEntry<>(resourceClass, encoder));
    }

    /**
     * Returns an encoder for the given type, or {@code null} if no
     * encoder is registered for the given class.
     *
     * @param resourceClass The class of data that can be encoded.
     * @param <X>           The type of data that can be encoded.
     */
    @SuppressWarnings("unchecked")
    public synchronized <X> j_2<X> findEncoder(Class<X> resourceClass) {
        for (RegistryEntry<?> entry : entries) {
            if (entry.handles(resourceClass)) {
                return (j_2<X>) entry.encoder;
            }
        }
        return null;
    }

    public static final class RegistryEntry<T> {
        public final Class<T> type;
        public final j_2<T> encoder;

        public RegistryEntry(Class<T> type, j_2<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        /**
         * This matches the registered type and any class assignable to it, such as subclasses or
         * implementations.
         */
        public boolean handles(Class<?> resourceClass) {
            return type.isAssignableFrom(resourceClass);
        }
    }
}
