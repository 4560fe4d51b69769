/*
 * Applies the Fa font and size from SettingsStore when constructed, plus line spacing and a 50 px
 * bottom padding; every constructor runs init.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontLoader;
import app.auth.SettingsStore;

/**
 * It's fa TextView
 */
public class TextViewFa extends AppCompatTextView {

    public TextViewFa(Context context) {
        super(context);
        init(null);
    }

    public TextViewFa(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewFa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        var myFont = FontLoader.load(getContext(), SettingsStore.getFaFont());
        setTypeface(myFont);

        // Arguments are (add, multiplier): 1.2 px extra and a 1.2 multiplier.
        setLineSpacing(1.2f, 1.2f);
        setPadding(0, 0, 0, 50);
        setTextSize(SettingsStore.getFaFontSize());
    }
}
