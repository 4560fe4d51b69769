package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import app.click.b_2;
import app.click.c_2;

public class Ac_Main_ViewBinding implements Unbinder {
  public Ac_Main target;

  public View view2;

  public Ac_Main_ViewBinding(final Ac_Main target, View source) {
    this.target = target;

    View view;
    target.ll_update_app = c_2.c(source, R.id.ll_update_app, "field 'll_update_app'", LinearLayout.class);
    target.iv_drawer_message_badge = c_2.c(source, R.id.iv_drawer_message_badge, "field 'iv_drawer_message_badge'", ImageView.class);
    view = c_2.b(source, R.id.btn_update_app, "method 'openUpdateAppDialog'");
    view2 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.openUpdateAppDialog(p0);
      }
    });
  }
}
