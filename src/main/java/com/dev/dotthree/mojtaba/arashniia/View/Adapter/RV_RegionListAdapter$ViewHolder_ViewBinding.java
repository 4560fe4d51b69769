/*
 * Connects a ViewHolder's three fields to views in its item layout and later clears them. The
 * constructor looks each view up by id in the given source and casts it. unbind empties the fields
 * so they no longer hold the views.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

public class RV_RegionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RV_RegionListAdapter.ViewHolder target;

  public RV_RegionListAdapter$ViewHolder_ViewBinding(RV_RegionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.iv_country_flag = Utils.findRequiredViewAsType(source, R.id.iv_country_flag, "field 'iv_country_flag'", ImageView.class);
  }

  @Override
  public void unbind() {
    RV_RegionListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_country_name = null;
    target.tv_country_code = null;
    target.iv_country_flag = null;
  }
}
