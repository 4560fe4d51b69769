/*
 * A button that draws its text with the typeface from the asset fonts/iransans_medium.ttf, set in
 * all three constructors.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The two verify-phone bindings cast their send and resend buttons to this type, so the layouts
 * must declare those ids with it.
 */
public class ButtonSansReg extends AppCompatButton {
    public ButtonSansReg(Context context) {
        super(context);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_medium.ttf");
        setTypeface(t);
    }

    public ButtonSansReg(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_medium.ttf");
        setTypeface(t);
    }

    public ButtonSansReg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t= Typeface.createFromAsset(getContext().getAssets(),"fonts/iransans_medium.ttf");
        setTypeface(t);
    }


}
