/*
 * Turns a GIF drawable into a byte-array resource by converting its backing ByteBuffer through
 * ByteBufferUtil.toBytes. Unlike BitmapCompressor, it does not recycle the source resource.
 */
package app.transcode;

import java.nio.ByteBuffer;

import app.options.Options;
import engine.Resource;
import gif.GifDrawable;
import resource.bytes.ByteArrayResource;
import util.ByteBufferUtil;

public class ByteBufferTranscoder implements Transcoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
