/*
 * A button that draws its text with the typeface from the asset fonts/irsans_bold.ttf, whichever
 * of its three constructors creates it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.CustomComponent;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonSansBold extends AppCompatButton {
    public ButtonSansBold(Context context) {
        super(context);
        // setTypeface runs after super, so it replaces any typeface the style or XML attributes
        // applied; each instance loads its own Typeface from the asset.
        Typeface t2= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t2);
    }

    public ButtonSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface t2= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t2);
    }

    public ButtonSansBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface t2= Typeface.createFromAsset(getContext().getAssets(),"fonts/irsans_bold.ttf");
        setTypeface(t2);
    }

}
