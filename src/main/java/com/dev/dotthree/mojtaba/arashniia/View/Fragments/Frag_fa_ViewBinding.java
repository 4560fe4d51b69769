/*
 * Connects Frag_fa to its inflated layout: the constructor finds the ll_container view in source
 * and assigns it to the fragment, and unbind clears that field again. Because the target is
 * dropped after the first unbind, a second unbind throws.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class Frag_fa_ViewBinding implements Unbinder {
  public Frag_fa target;

  public Frag_fa_ViewBinding(Frag_fa target, View source) {
    this.target = target;

    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frag_fa target = this.target;
    // Because target is nulled at the end, a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_container = null;

    this.target = null;
  }
}
