/*
 * Grid layout manager that always lays out right to left, whatever the RecyclerView's direction,
 * because isLayoutRTL returns true. Its four-argument constructor allows inflation from XML.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils.Tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {


    public RtlGridLayoutManager(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isLayoutRTL() {
        return true;
    }


}
