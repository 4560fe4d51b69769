/*
 * Encodes a bitmap resource into a byte-array resource with a fixed compression format and
 * quality, JPEG at quality 100 by default.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.options.Options;
import engine.Resource;
import resource.bytes.ByteArrayResource;

public class BitmapCompressor implements Transcoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapCompressor() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;

    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> source, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        source.get().compress(format, quality, os);
        // The source is recycled as soon as its bytes are written, so callers must not use it
        // after transcode returns.
        source.recycle();
        return new ByteArrayResource(os.toByteArray());
    }

}
