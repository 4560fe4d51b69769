/*
 * Keeps an image's aspect ratio by deriving one measured side from the other. In "width" mode (the
 * default) the width comes from the measure spec and the height follows; any other mode string
 * fixes the height and derives the width. The image size comes from the last bitmap or drawable
 * set, or from setImageHolderSize, and each of these requests a new layout. FIT_XY then stretches
 * the image to fill the measured box.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class StretchingImageView extends AppCompatImageView {

    public String stretchMode = "width";
    public float defaultRatio = 1f;
    public float imageWidth;
    public float imageHeight;

    public StretchingImageView(Context context) {
        super(context);
        init(null);
    }

    public StretchingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StretchingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Width over height, or defaultRatio while either side is 0.
     */
    public float getRatio() {
        if (imageWidth == 0 || imageHeight == 0) return defaultRatio;

        return imageWidth / imageHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height over width here; for example, a 200x100 image at width 300 measures 300x150. With
        // no known width, defaultRatio of 1 gives a square.
        var ratio = imageWidth > 0 ? imageHeight / imageWidth : defaultRatio;

        if (stretchMode.equals("width")) {//Width Mode?
            var width = View.MeasureSpec.getSize(widthMeasureSpec);
            var newHeight = (int) (width * ratio);

            setMeasuredDimension(width, newHeight);
        } else {//Or Height mode?
            var height = View.MeasureSpec.getSize(heightMeasureSpec);
            // For example, height 150 with ratio 0.5 gives width 300.
            var newWidth = (int) (height / ratio);
            setMeasuredDimension(newWidth, height);
        }
    }

    @Override
    public void setImageBitmap(Bitmap value) {
        super.setImageBitmap(value);

        if (value != null) {
            imageWidth = value.getWidth(); //In Bitmap it's different from Drawable
            imageHeight = value.getHeight();
        }

        requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable value) {
        super.setImageDrawable(value);

        if (value != null) {
            // A drawable with no intrinsic size reports -1, which makes onMeasure fall back to
            // defaultRatio.
            imageWidth = value.getIntrinsicWidth(); //In Bitmap it's different from Drawable
            imageHeight = value.getIntrinsicHeight();
        }

        requestLayout();
    }

    /**
     * Lets the caller fix the ratio before any image arrives.
     */
    public void setImageHolderSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        requestLayout();
    }

    public void setMode(String mode) {
        stretchMode = mode;
        requestLayout();
    }

}
