/*
 * Connects Ac_Pdf's pager and name label to views in the given root and routes back-arrow clicks
 * to back() through a debouncing listener. unbind clears the fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class Ac_Pdf_ViewBinding implements Unbinder {
  public Ac_Pdf target;

  public View backView;

  public Ac_Pdf_ViewBinding(final Ac_Pdf target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if pdfViewPager is missing or is not a PDFViewPager.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pdf_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    Ac_Pdf target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.tv_name = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
