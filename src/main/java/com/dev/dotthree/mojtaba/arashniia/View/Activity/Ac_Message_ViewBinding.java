/*
 * Connects Ac_Message's three view fields to views found in the given root and routes clicks on
 * the back arrow to back(). unbind reverses this: it nulls the fields, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

public class Ac_Message_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null as the marker that bindings are already
   * cleared.
   */
  public Ac_Message target;

  public View backView;

  public Ac_Message_ViewBinding(final Ac_Message target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type, so a layout change surfaces here at bind time.
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    target.iv_trash = Utils.findRequiredViewAsType(source, R.id.iv_trash, "field 'iv_trash'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message_back, "method 'back'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so back() is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    Ac_Message target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_message = null;
    target.iv_trash = null;
    target.ll_empty = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // activity reachable through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
