/*
 * Connects an RV_Packages.RVH_PackageList holder to its row views. The constructor maps the layout
 * ids tv_item_package_fa_name, tv_item_package_en_name, ivLock, iv_item_package_icon and
 * tv_item_package_number onto the fields faName, enName, ivLock, ivIcon and number. enName must be
 * a TextViewSansReg in the layout, otherwise the typed lookup fails. unbind() clears all five
 * fields, and calling it a second time throws.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import butterknife.internal.Utils;

public class RV_Packages$RVH_PackageList_ViewBinding implements Unbinder {
  public RV_Packages.RVH_PackageList target;

  public RV_Packages$RVH_PackageList_ViewBinding(RV_Packages.RVH_PackageList target, View source) {
    this.target = target;

    target.faName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_fa_name, "field 'faName'", TextView.class);
    target.enName = Utils.findRequiredViewAsType(source, R.id.tv_item_package_en_name, "field 'enName'", TextViewSansReg.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_package_icon, "field 'ivIcon'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tv_item_package_number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    RV_Packages.RVH_PackageList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faName = null;
    target.enName = null;
    target.ivLock = null;
    target.ivIcon = null;
    target.number = null;
  }
}
