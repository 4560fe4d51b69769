/*
 * ButterKnife binder for Ac_Main. It assigns the update banner and the drawer message badge, and
 * sends clicks on the update button to openUpdateAppDialog.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ac_Main_ViewBinding implements Unbinder {
  public Ac_Main target;

  /**
   * Holds the update button so unbind can remove its listener.
   */
  public View view2;

  public Ac_Main_ViewBinding(final Ac_Main target, View source) {
    this.target = target;

    View view;
    target.ll_update_app = Utils.findRequiredViewAsType(source, R.id.ll_update_app, "field 'll_update_app'", LinearLayout.class);
    target.iv_drawer_message_badge = Utils.findRequiredViewAsType(source, R.id.iv_drawer_message_badge, "field 'iv_drawer_message_badge'", ImageView.class);
    // Only the click is bound here; the update button itself is not stored as a field of Ac_Main.
    view = Utils.findRequiredView(source, R.id.btn_update_app, "method 'openUpdateAppDialog'");
    view2 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps opens the dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUpdateAppDialog(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac_Main target = this.target;
    // Clearing is one-shot; unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_update_app = null;
    target.iv_drawer_message_badge = null;

    // Detaching the listener releases the button's reference to the activity.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
