/*
 * Passes resources through unchanged. One stateless shared instance is cast to any type Z, which
 * works because transcode never inspects the value.
 */
package app.transcode;

import app.options.Options;
import engine.Resource;

public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> Transcoder<Z, Z> getInstance() {
        return (Transcoder<Z, Z>) instance;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
