/*
 * An abstract RelativeLayout that only forwards the three standard view constructors, giving row
 * views such as GlossaryTableCell a common supertype.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class BaseCell extends RelativeLayout {

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BaseCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCell(Context context) {
		super(context);
	}
}
