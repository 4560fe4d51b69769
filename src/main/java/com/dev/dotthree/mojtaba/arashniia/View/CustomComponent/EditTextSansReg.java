/*
 * An edit text that shows its input in the typeface from the asset fonts/iransans_regular.ttf, set
 * in all three constructors.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextSansReg extends AppCompatEditText {
    public EditTextSansReg(Context context) {
        super(context);
        // Typeface.createFromAsset throws a RuntimeException when the asset path is not found, so
        // the view cannot be constructed without this font file.
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/iransans_regular.ttf");
        setTypeface(t);
    }

    public EditTextSansReg(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/iransans_regular.ttf");
        setTypeface(t);
    }

    public EditTextSansReg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t = Typeface.createFromAsset(getContext().getAssets(), "fonts/iransans_regular.ttf");
        setTypeface(t);
    }
}
