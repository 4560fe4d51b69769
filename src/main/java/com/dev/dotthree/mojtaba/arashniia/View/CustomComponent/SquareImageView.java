/*
 * An image view whose measured height is set equal to its measured width.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class is used to get Image 1:1 of Width
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredWidth holds the width from the spec, and the
        // height spec is then discarded; an exact 300-pixel width yields 300 by 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
