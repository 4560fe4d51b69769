/*
 * Wires the start-download control of BsDownloadDict when the binding is built and detaches it on
 * unbind. The view is kept in a field only so that unbind can reach it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

/**
 * Routes BtnStartDownload clicks through DebouncingOnClickListener. The id R.id.BtnStartDownload must
 * exist in the sheet's layout.
 */
public class BsDownloadDict_ViewBinding implements Unbinder {
  public BsDownloadDict target;

  public View startDownloadView;

  public BsDownloadDict_ViewBinding(final BsDownloadDict target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.BtnStartDownload, "method 'BtnStartDownload'");
    startDownloadView = view;
    // Each accepted click calls BtnStartDownload, which either extracts a zip already on disk or
    // starts the download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnStartDownload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BsDownloadDict target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    startDownloadView.setOnClickListener(null);
    startDownloadView = null;
  }
}
