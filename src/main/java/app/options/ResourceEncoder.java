/*
 * An Encoder for Resource values that also picks an EncodeStrategy from the given Options.
 */
package app.options;

import engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
