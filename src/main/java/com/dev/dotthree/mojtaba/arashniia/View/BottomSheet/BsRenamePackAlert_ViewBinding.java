/*
 * Connects BsRenamePackAlert's OK, No and close controls and its container layout to their views,
 * without adding any click listeners; those are set in setupListeners. unbind nulls the four
 * fields and throws if it is called a second time.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;

import butterknife.internal.Utils;

public class BsRenamePackAlert_ViewBinding implements Unbinder {
  public BsRenamePackAlert target;

  public BsRenamePackAlert_ViewBinding(BsRenamePackAlert target, View source) {
    this.target = target;

    target.btn_rename_ok = Utils.findRequiredViewAsType(source, R.id.btn_bs_rename_change_ok, "field 'btn_rename_ok'", ButtonSansReg.class);
    target.btn_rename_no = Utils.findRequiredViewAsType(source, R.id.btn_bs_rename_change_no, "field 'btn_rename_no'", TextView.class);
    target.btn_rename_close = Utils.findRequiredViewAsType(source, R.id.iv_bs_rename_close, "field 'btn_rename_close'", ImageView.class);
    // The container field is looked up by this id as a LinearLayout, and a view of another type
    // would fail here.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BsRenamePackAlert target = this.target;
    // The binding is single-use: the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_rename_ok = null;
    target.btn_rename_no = null;
    target.btn_rename_close = null;
    target.ll_container = null;
  }
}
