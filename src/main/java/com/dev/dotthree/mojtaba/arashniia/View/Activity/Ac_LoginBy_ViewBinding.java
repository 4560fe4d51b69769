package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import app.click.b_2;
import app.click.c_2;

public class Ac_LoginBy_ViewBinding implements Unbinder {
  public Ac_LoginBy target;

  public View view2;

  public View view3;

  public View view4;

  public Ac_LoginBy_ViewBinding(final Ac_LoginBy target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.btn_google, "field 'btn_google' and method 'loginByEmail'");
    target.btn_google = c_2.a(view, R.id.btn_google, "field 'btn_google'", Button.class);
    view2 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.loginByEmail(p0);
      }
    });
    view = c_2.b(source, R.id.fl_container, "field 'fl_container' and method 'closePage'");
    target.fl_container = c_2.a(view, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    view3 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.closePage(p0);
      }
    });
    view = c_2.b(source, R.id.btn_login_by_phone, "method 'loginByPhone'");
    view4 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.loginByPhone(p0);
      }
    });
  }
}
