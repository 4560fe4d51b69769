/*
 * A Button whose every constructor passes its inflation attributes, or null when built from code,
 * to applyAttributes. That method reads the android textStyle attribute only when attributes were
 * given.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFa extends Button {

	public ButtonFa(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	public ButtonFa(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	public ButtonFa(Context context) {
		super(context);
		applyAttributes(null);
	}

	public final void applyAttributes(AttributeSet attrs) {
		if (attrs != null) {
			attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textStyle");
		}
	}
}
