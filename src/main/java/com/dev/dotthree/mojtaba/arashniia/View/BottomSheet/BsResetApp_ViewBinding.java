/*
 * Looks up the three LinearLayouts of BsResetApp by resource ID in the inflated view and assigns
 * them to its fields, failing if one is missing or of another type. Unbind nulls those fields and
 * drops the target reference, so a second unbind throws.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

public class BsResetApp_ViewBinding implements Unbinder {
  public BsResetApp target;

  public BsResetApp_ViewBinding(BsResetApp target, View source) {
    this.target = target;

    target.ll_reset_app = Utils.findRequiredViewAsType(source, R.id.ll_reset_app, "field 'll_reset_app'", LinearLayout.class);
    target.ll_refresh_app = Utils.findRequiredViewAsType(source, R.id.ll_refresh_app, "field 'll_refresh_app'", LinearLayout.class);
    target.ll_pack_rename = Utils.findRequiredViewAsType(source, R.id.ll_pack_rename, "field 'll_pack_rename'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BsResetApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reset_app = null;
    target.ll_refresh_app = null;
    target.ll_pack_rename = null;
  }
}
