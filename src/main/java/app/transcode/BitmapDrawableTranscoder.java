/*
 * Wraps a bitmap resource in a BitmapDrawable resource by handing it, together with the Resources
 * given at construction, to BitmapDrawableFactory.obtain.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.options.Options;
import bitmap.BitmapDrawableFactory;
import engine.Resource;
import util.Preconditions;

public class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        return BitmapDrawableFactory.obtain(resources, toTranscode);
    }
}
