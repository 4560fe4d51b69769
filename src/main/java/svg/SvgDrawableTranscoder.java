/*
 * Turns a decoded SVG resource into a PictureDrawable by recording the document into a Picture,
 * which keeps the image as drawing commands rather than pixels.
 */
package svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Transcodes an SVG document into a {@link PictureDrawable}.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder <SVG, PictureDrawable> {
    @Override
    public Resource <PictureDrawable> transcode(
            @NonNull Resource <SVG> toTranscode,
            @NonNull Options options) {
        // The SVG is taken out of its resource and rendered once into a Picture here.
        Picture picture = toTranscode.get().renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        // Options are not consulted, so every request gets the same drawable for a given document.
        return new SimpleResource <>(drawable);
    }
}
