package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.click.ViewBinder;

import com.dev.dotthree.mojtaba.arashniia.R;

public class RV_RegionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RV_RegionListAdapter.ViewHolder target;

  public RV_RegionListAdapter$ViewHolder_ViewBinding(RV_RegionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_country_name = ViewBinder.findViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", TextView.class);
    target.tv_country_code = ViewBinder.findViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.iv_country_flag = ViewBinder.findViewAsType(source, R.id.iv_country_flag, "field 'iv_country_flag'", ImageView.class);
  }
}
