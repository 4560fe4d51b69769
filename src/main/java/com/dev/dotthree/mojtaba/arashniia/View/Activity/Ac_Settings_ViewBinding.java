/*
 * Connects Ac_Settings' version label, file-manager item and menu icon to views in the given root.
 * No click handlers are registered here, so unbind only nulls those three fields and throws if it
 * is called twice.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

public class Ac_Settings_ViewBinding implements Unbinder {
  public Ac_Settings target;

  public Ac_Settings_ViewBinding(Ac_Settings target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the declared type.
    target.tv_settings_app_version = Utils.findRequiredViewAsType(source, R.id.tv_settings_app_version, "field 'tv_settings_app_version'", TextViewSansReg.class);
    target.tv_settings_file_management = Utils.findRequiredViewAsType(source, R.id.tv_settings_filemanager, "field 'tv_settings_file_management'", TextViewSansReg.class);
    target.iv_setting_menu = Utils.findRequiredViewAsType(source, R.id.iv_setting_menu, "field 'iv_setting_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    Ac_Settings target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_settings_app_version = null;
    target.tv_settings_file_management = null;
    target.iv_setting_menu = null;
  }
}
