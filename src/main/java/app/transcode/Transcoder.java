/*
 * Converts a resource of type Z into a resource of type R, guided by options.
 */
package app.transcode;

import app.options.Options;
import engine.Resource;

public interface Transcoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
