/*
 * Contract for decoding a source T into a Resource<Z>, after handles confirms the source is
 * supported.
 */
package app.options;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(
            T source, Options options) throws IOException;

    Resource<Z> decode(
            T source, int width, int height, Options options)
            throws IOException;
}
