package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import app.click.b_2;
import app.click.c_2;

/**
 * Binds the three icons by their img_ ids and wires clicks on the separate btn_ ids. The icons
 * only show state; the btn_ views receive the taps.
 */
public class BsFilterFiles_ViewBinding implements Unbinder {
  public BsFilterFiles target;

  public View filterAlphaView;

  public View filterSizeView;

  public View filterDateView;

  public BsFilterFiles_ViewBinding(final BsFilterFiles target, View source) {
    this.target = target;

    View view;
    target.img_filter_alpha = c_2.c(source, R.id.img_filter_alpha, "field 'img_filter_alpha'", ImageView.class);
    target.img_filter_date = c_2.c(source, R.id.img_filter_date, "field 'img_filter_date'", ImageView.class);
    target.img_filter_size = c_2.c(source, R.id.img_filter_size, "field 'img_filter_size'", ImageView.class);
    // Each click view is kept in a field and forwards to the same-named method on target. That
    // method updates the icon, SettingsStore and the listener.
    view = c_2.b(source, R.id.btn_filter_alpha, "method 'btn_filter_alpha'");
    filterAlphaView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.btn_filter_alpha();
      }
    });
    view = c_2.b(source, R.id.btn_filter_size, "method 'btn_filter_size'");
    filterSizeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.btn_filter_size();
      }
    });
    view = c_2.b(source, R.id.btn_filter_date, "method 'btn_filter_date'");
    filterDateView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.btn_filter_date();
      }
    });
  }
}
