/*
 * Connects Ac_UpdateApp's version, size and change-list labels, the details container and the
 * update button to views in the given root. Back-arrow clicks go to iv_updateapp_back, which
 * receives the clicked view and is guarded by a debouncing listener. unbind nulls all five fields
 * and removes the click listener, and a second call throws IllegalStateException.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

public class Ac_UpdateApp_ViewBinding implements Unbinder {
  public Ac_UpdateApp target;

  public View backView;

  public Ac_UpdateApp_ViewBinding(final Ac_UpdateApp target, View source) {
    this.target = target;

    View view;
    target.tv_updateapp_version = Utils.findRequiredViewAsType(source, R.id.tv_updateapp_version, "field 'tv_updateapp_version'", TextViewSansReg.class);
    target.tv_updateapp_size = Utils.findRequiredViewAsType(source, R.id.tv_updateapp_size, "field 'tv_updateapp_size'", TextViewSansReg.class);
    target.tv_updateapp_updateList = Utils.findRequiredViewAsType(source, R.id.tv_updateapp_updateList, "field 'tv_updateapp_updateList'", TextViewSansReg.class);
    target.ll_updateapp = Utils.findRequiredViewAsType(source, R.id.ll_updateapp, "field 'll_updateapp'", LinearLayout.class);
    // The update button must exist and be a ButtonSansReg, otherwise binding throws before
    // onCreate continues.
    target.btn_updateapp_update = Utils.findRequiredViewAsType(source, R.id.btn_updateapp_update, "field 'btn_updateapp_update'", ButtonSansReg.class);
    view = Utils.findRequiredView(source, R.id.iv_updateapp_back, "method 'iv_updateapp_back'");
    // The back view is kept separately so unbind can detach its listener after the target is
    // cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because the activity's handler takes a View argument.
        target.iv_updateapp_back(v);
      }
    });
  }

  @Override
  public void unbind() {
    Ac_UpdateApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_updateapp_version = null;
    target.tv_updateapp_size = null;
    target.tv_updateapp_updateList = null;
    target.ll_updateapp = null;
    target.btn_updateapp_update = null;

    // Removing the listener releases the anonymous class and its captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
