/*
 * A text view that draws its text with the typeface from the asset fonts/diodrum_bold.ttf, set in
 * all three constructors.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView1 extends AppCompatTextView {
    public TextView1(Context context) {
        super(context);
        // Set after super so it replaces any typeface the style applied; each instance loads its
        // own Typeface from the asset.
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/diodrum_bold.ttf");
        setTypeface(t);
    }

    public TextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/diodrum_bold.ttf");
        setTypeface(t);
    }

    public TextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/diodrum_bold.ttf");
        setTypeface(t);
    }
}
