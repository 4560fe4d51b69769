/*
 * A text view that draws its text with the typeface from the asset fonts/sfcompat.ttf, set in all
 * three constructors.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView2 extends AppCompatTextView {
    public TextView2(Context context) {
        super(context);
        // Typeface.createFromAsset throws a RuntimeException when this asset path is not found, so
        // inflating the view fails without the file.
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/sfcompat.ttf");
        setTypeface(t);
    }

    public TextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/sfcompat.ttf");
        setTypeface(t);
    }

    public TextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/sfcompat.ttf");
        setTypeface(t);
    }
}
