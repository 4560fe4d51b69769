/*
 * Encodes a drawable to bytes by choosing an encoder from its runtime type. A BitmapDrawable's
 * bitmap is wrapped in a BitmapResource backed by the pool and sent to bitmapEncoder. A
 * GifDrawable resource is passed to gifEncoder as it is.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.options.Options;
import bitmap.BitmapResource;
import engine.Resource;
import gif.GifDrawable;
import pool.BitmapPool;

public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;
    public final Transcoder<Bitmap, byte[]> bitmapEncoder;
    public final Transcoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, Transcoder<Bitmap, byte[]> bitmapEncoder,
                                   Transcoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> source, Options options) {
        Drawable drawable = source.get();
        if (drawable instanceof BitmapDrawable) {
            return bitmapEncoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(),
                    bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(castToGif(source), options);
        } else {
            // Any other drawable type yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * An unchecked cast through the raw type that converts nothing. It is valid only because
     * transcode calls it after the instanceof GifDrawable check.
     */
    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> castToGif(Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
