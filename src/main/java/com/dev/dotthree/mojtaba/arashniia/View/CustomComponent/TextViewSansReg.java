/*
 * A text view that draws its text with the typeface from the asset fonts/iransans_regular.ttf,
 * whichever constructor creates it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSansReg extends AppCompatTextView {
    public TextViewSansReg(Context context) {
        super(context);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_regular.ttf");
        setTypeface(t);
    }

    /**
     * Layout inflation uses this (Context, AttributeSet) form, and the typeface set after super
     * overrides any font given in the XML attributes.
     */
    public TextViewSansReg(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_regular.ttf");
        setTypeface(t);
    }

    public TextViewSansReg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_regular.ttf");
        setTypeface(t);
    }
}
