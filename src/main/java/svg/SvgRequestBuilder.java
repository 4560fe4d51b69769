/*
 * Narrows the return types of Glide's RequestBuilder chain methods to SvgRequestBuilder, so a
 * chain started from SvgRequestManager keeps this type through the overridden calls. Each override
 * only delegates to the parent and casts the result; no method adds behaviour of its own. The
 * casts rely on the parent returning either this builder or a clone of it, and cloning keeps the
 * runtime class.
 */
package svg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class SvgRequestBuilder<TranscodeType> extends RequestBuilder <TranscodeType> {


    /**
     * transcodeClass is the type the finished request delivers, such as Drawable or Bitmap.
     */
    public SvgRequestBuilder(@NonNull Glide glide,
                             @NonNull RequestManager requestManager,
                             @NonNull Class <TranscodeType> transcodeClass,
                             @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * Appends to any listeners already set, whereas listener replaces them.
     */
    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> addListener(@Nullable RequestListener <TranscodeType> requestListener) {
        return (SvgRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions <?> other) {
        // Merges another options object in; values set on other take precedence over this
        // builder's.
        return (SvgRequestBuilder<TranscodeType>) super.apply(other);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> clone() {
        // Returns an independent copy, so further changes leave this builder untouched.
        return (SvgRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> decode(@NonNull Class <?> clazz) {
        // Sets the resource class the load has to decode to before transcoding.
        return (SvgRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which data, source or transformed, is written to and read from the disk cache.
        return (SvgRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Governs how decoded bitmaps are scaled down to fit the requested size.
        return (SvgRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> listener(@Nullable RequestListener <TranscodeType> requestListener) {
        // Replaces any listeners set before with this single one; passing null leaves none.
        return (SvgRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type; which loader handles it depends on the models registered with
        // Glide.
        return (SvgRequestBuilder<TranscodeType>) super.load(model);
    }

    @SuppressLint ("CheckResult")
    @CheckResult
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Treats the string as the model to fetch, such as a URL or file path.
        return (SvgRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional transformations are applied only where one exists for the resource type and are
        // skipped otherwise instead of failing; the next two methods follow the same rule.
        return (SvgRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalCenterInside() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> optionalFitCenter() {
        return (SvgRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the target size in pixels instead of measuring the view, for example 200 by 100
        // whatever the view's layout.
        return (SvgRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this load relative to other pending loads.
        return (SvgRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public <Y> SvgRequestBuilder<TranscodeType> set(@NonNull Option <Y> option, @NonNull Y y) {
        // Sets an arbitrary typed option; the value has to match the option's type parameter Y.
        return (SvgRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // Takes Glide's own Key type and mixes it into the cache key, so changing it makes earlier
        // cached results miss.
        return (SvgRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size; with 0.5, a 200 by 100 target loads at 100 by 50. Glide rejects
        // values outside 0 to 1.
        return (SvgRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true bypasses the in-memory cache for this load only; the disk cache still applies.
        return (SvgRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> transform(@NonNull Transformation <Bitmap> transformation) {
        return (SvgRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @SuppressLint ("CheckResult")
    @NonNull
    @Override
    public SvgRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        // Lets decoding of animated resources run on Glide's separate animation executor.
        return (SvgRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

}
