/*
 * A text view that draws its text with the typeface from the asset fonts/irsans_bold.ttf, set in
 * all three constructors.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSansBold extends AppCompatTextView {
    public TextViewSansBold(Context context) {
        super(context);
        // setTypeface runs after super so it replaces any typeface the style attributes applied;
        // each instance loads its own copy from the asset.
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t);
    }

    public TextViewSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t);
    }

    public TextViewSansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t);
    }
}
