package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import app.click.ViewBinder;

import com.dev.dotthree.mojtaba.arashniia.R;

/**
 * Routes BtnStartDownload clicks through DebouncedClickListener. The id R.id.BtnStartDownload must
 * exist in the sheet's layout.
 */
public class BsDownloadDict_ViewBinding implements Unbinder {
  public BsDownloadDict target;

  public View startDownloadView;

  public BsDownloadDict_ViewBinding(final BsDownloadDict target, View source) {
    this.target = target;

    View view;
    view = ViewBinder.findView(source, R.id.BtnStartDownload, "method 'BtnStartDownload'");
    startDownloadView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.BtnStartDownload(p0);
      }
    });
  }
}
