/*
 * Connects Frag_en's ll_container field to the LinearLayout with the matching id in its layout and
 * clears it on unbind. unbind nulls the target first, so a second call finds it null and throws
 * IllegalStateException.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class Frag_en_ViewBinding implements Unbinder {
    public Frag_en target;

    @UiThread
    public Frag_en_ViewBinding(Frag_en target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Frag_en target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_container = null;
    }
}
