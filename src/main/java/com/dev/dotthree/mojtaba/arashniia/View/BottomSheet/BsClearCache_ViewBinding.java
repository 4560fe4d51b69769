/*
 * Binds the clear-cache row of BsClearCache by id when the binding is created, and sets that field
 * to null on unbind. The layout must contain R.id.ll_clear_cache or the lookup fails.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

public class BsClearCache_ViewBinding implements Unbinder {
  public BsClearCache target;

  public BsClearCache_ViewBinding(BsClearCache target, View source) {
    this.target = target;

    target.ll_clear_cache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'll_clear_cache'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BsClearCache target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_clear_cache = null;
  }
}
