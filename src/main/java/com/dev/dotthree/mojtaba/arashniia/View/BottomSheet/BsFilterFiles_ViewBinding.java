/*
 * Connects a BsFilterFiles instance to its layout. The three icon image views are looked up by id
 * and assigned to the fragment. Three separate clickable views, found by their own ids, are wired
 * through debouncing listeners to the name, size and date click handlers. unbind() clears the
 * fields and the listeners and may run only once.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BsFilterFiles_ViewBinding implements Unbinder {
  public BsFilterFiles target;

  public View filterAlphaView;

  public View filterSizeView;

  public View filterDateView;

  public BsFilterFiles_ViewBinding(final BsFilterFiles target, View source) {
    this.target = target;

    View view;
    target.img_filter_alpha = Utils.findRequiredViewAsType(source, R.id.img_filter_alpha, "field 'img_filter_alpha'", ImageView.class);
    target.img_filter_date = Utils.findRequiredViewAsType(source, R.id.img_filter_date, "field 'img_filter_date'", ImageView.class);
    target.img_filter_size = Utils.findRequiredViewAsType(source, R.id.img_filter_size, "field 'img_filter_size'", ImageView.class);
    // The clickable views are distinct from the icon views. Each is kept in a field so unbind can
    // remove its listener, and the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_filter_alpha, "method 'btn_filter_alpha'");
    filterAlphaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_filter_alpha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_size, "method 'btn_filter_size'");
    filterSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_filter_size();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_date, "method 'btn_filter_date'");
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_filter_date();
      }
    });
  }

  @Override
  public void unbind() {
    BsFilterFiles target = this.target;
    // target is nulled on the first call, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_filter_alpha = null;
    target.img_filter_date = null;
    target.img_filter_size = null;

    filterAlphaView.setOnClickListener(null);
    filterAlphaView = null;
    filterSizeView.setOnClickListener(null);
    filterSizeView = null;
    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
