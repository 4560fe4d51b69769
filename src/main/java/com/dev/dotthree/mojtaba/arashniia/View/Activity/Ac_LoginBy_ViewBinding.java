/*
 * ButterKnife binder for Ac_LoginBy. It assigns the Google button and container fields and routes
 * three clicks to the activity's @OnClick methods.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ac_LoginBy_ViewBinding implements Unbinder {
  public Ac_LoginBy target;

  /**
   * Views with listeners are kept so unbind can detach them; view2, view3 and view4 belong to the
   * Google button, the container and the phone button.
   */
  public View view2;

  public View view3;

  public View view4;

  public Ac_LoginBy_ViewBinding(final Ac_LoginBy target, View source) {
    this.target = target;

    View view;
    // The id string here is used only if the view is missing, in the exception message.
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'btn_google' and method 'loginByEmail'");
    target.btn_google = Utils.castView(view, R.id.btn_google, "field 'btn_google'", Button.class);
    view2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByEmail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'fl_container' and method 'closePage'");
    target.fl_container = Utils.castView(view, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePage(p0);
      }
    });
    // The phone button has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_login_by_phone, "method 'loginByPhone'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac_LoginBy target = this.target;
    // Unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_google = null;
    target.fl_container = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
