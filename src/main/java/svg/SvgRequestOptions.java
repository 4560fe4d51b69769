/*
 * Narrows the return types of RequestOptions' chain methods to SvgRequestOptions, so a chain of
 * option calls stays in this type. SvgRequestManager uses this class to hold its default options.
 * Every override only delegates to the parent and casts the result. The casts rely on the parent
 * returning this object or a clone, and cloning keeps the runtime class.
 */
package svg;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class SvgRequestOptions extends RequestOptions {


    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions apply(@NonNull BaseRequestOptions <?> other) {
        // Copies in only the values explicitly set on other, which override the same values here;
        // unset values keep their current setting.
        return (SvgRequestOptions) super.apply(other);
    }

    @NonNull
    @Override
    public SvgRequestOptions autoClone() {
        // Locks the options; later changes then act on a fresh clone instead of failing, and this
        // instance stays as it was.
        return (SvgRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public SvgRequestOptions clone() {
        // The copy is unlocked, and changes to it do not reach this instance.
        return (SvgRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public SvgRequestOptions decode(@NonNull Class <?> clazz) {
        // Sets the resource class that decoding has to produce.
        return (SvgRequestOptions) super.decode(clazz);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Decides whether source data, transformed results, both or neither go to the disk cache.
        return (SvgRequestOptions) super.diskCacheStrategy(strategy);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (SvgRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    public SvgRequestOptions lock() {
        // After locking, further changes throw IllegalStateException; call clone first to get an
        // editable copy.
        return (SvgRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalCenterCrop() {
        // Applied only where a matching transformation exists for the resource type and skipped
        // otherwise rather than failing; the next two methods behave the same way.
        return (SvgRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalCenterInside() {
        return (SvgRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public SvgRequestOptions optionalFitCenter() {
        return (SvgRequestOptions) super.optionalFitCenter();
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions override(int width, int height) {
        // Sets the target width and height in pixels, for example 300 by 300, whatever the view's
        // measured size.
        return (SvgRequestOptions) super.override(width, height);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions priority(@NonNull Priority priority) {
        // Decides where this load is placed among other pending loads.
        return (SvgRequestOptions) super.priority(priority);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public <Y> SvgRequestOptions set(@NonNull Option <Y> option, @NonNull Y y) {
        // The value's type has to match the option's type parameter Y; setting the same option
        // again replaces the earlier value.
        return (SvgRequestOptions) super.set(option, y);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions signature(@NonNull Key signature) {
        // Changing the signature changes the cache key, so results cached under the old one are no
        // longer hit.
        return (SvgRequestOptions) super.signature(signature);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Must lie between 0 and 1; 0.25 shrinks a 400 by 400 target to 100 by 100.
        return (SvgRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // true keeps this load out of the memory cache only; disk caching is governed separately
        // by diskCacheStrategy.
        return (SvgRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestOptions transform(@NonNull Transformation <Bitmap> transformation) {
        // Sets the bitmap transformation, which also becomes part of the key for transformed
        // cached results.
        return (SvgRequestOptions) super.transform(transformation);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestOptions useAnimationPool(boolean flag) {
        // true sends decoding of animated resources to Glide's separate animation executor.
        return (SvgRequestOptions) super.useAnimationPool(flag);
    }

}
