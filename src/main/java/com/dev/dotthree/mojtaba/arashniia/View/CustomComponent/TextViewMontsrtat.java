/*
 * A text view that draws its text with the typeface from the asset fonts/montserrat_medium.ttf,
 * whichever constructor creates it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMontsrtat extends AppCompatTextView {
    public TextViewMontsrtat(Context context) {
        super(context);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/montserrat_medium.ttf");
        setTypeface(t);
    }

    /**
     * Layout inflation calls this (Context, AttributeSet) form, and the typeface set after super
     * overrides any font named in the XML attributes.
     */
    public TextViewMontsrtat(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/montserrat_medium.ttf");
        setTypeface(t);
    }

    public TextViewMontsrtat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/montserrat_medium.ttf");
        setTypeface(t);
    }
}
