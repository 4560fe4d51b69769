/*
 * An image view that clips its drawing to a rounded rectangle the size of the view. initPath
 * creates the Path once per instance, and onDraw rebuilds its shape from the current size.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    public float cornerRadius = 5.0f;
    public Path path;
    public RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);

        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPath();
    }

    public void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // reset drops the last frame's shape. Clipping before super.onDraw cuts the image to it;
        // for example, a 100 by 60 view keeps the area from (0,0) to (100,60) with 5-pixel
        // corners.
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
