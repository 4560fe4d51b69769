/*
 * Makes Glide's lifecycle-bound request manager hand out SvgRequestBuilder instances and keep its
 * default options as SvgRequestOptions. as is the one place builders are created here. asBitmap,
 * asDrawable and load call the parent and cast the result, so those casts depend on the parent
 * building its builders through as, which this class overrides.
 */
package svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class SvgRequestManager extends RequestManager {


    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already SvgRequestOptions are stored as given. Any other type is copied
        // onto a fresh SvgRequestOptions through apply, so the stored defaults are the Svg type on
        // both branches.
        if (options instanceof SvgRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Wrap a generic request options with the Svg one if it's not already that type.
            super.setRequestOptions(new SvgRequestOptions().apply(options));
        }
    }

    public SvgRequestManager(@NonNull Glide glide,
                             @NonNull Lifecycle lifecycle,
                             @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> SvgRequestBuilder<ResourceType> as(
            @NonNull Class <ResourceType> resourceClass) {
        // The builder is tied to this manager, so its requests follow the manager's lifecycle and
        // start from its default options.
        return new SvgRequestBuilder <ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public SvgRequestBuilder <Bitmap> asBitmap() {
        return (SvgRequestBuilder <Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public SvgRequestBuilder <Drawable> asDrawable() {
        return (SvgRequestBuilder <Drawable>) super.asDrawable();
    }


    @NonNull
    @Override
    public SvgRequestBuilder <Drawable> load(@Nullable String string) {
        // The parent routes a string load through asDrawable, so the result is typed as Drawable.
        return (SvgRequestBuilder <Drawable>) super.load(string);
    }

}
