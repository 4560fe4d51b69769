/*
 * Connects BsPackageFiles' recycler, trash icon, filter icon and title to their views. It routes
 * debounced clicks on the filter icon to openFilter() and on the back icon to back(). The trash
 * icon gets no listener here, because BsPackageFiles attaches one at run time in bindTrashClick.
 * unbind clears the fields and both listeners and throws if it is called twice.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BsPackageFiles_ViewBinding implements Unbinder {
  public BsPackageFiles target;

  /**
   * Kept so unbind can detach the filter click after the field has been nulled.
   */
  public View viewFilter;

  public View viewBack;

  public BsPackageFiles_ViewBinding(final BsPackageFiles target, View source) {
    this.target = target;

    View view;
    target.rv_pack_file = Utils.findRequiredViewAsType(source, R.id.rv_pack_file, "field 'rv_pack_file'", RecyclerView.class);
    target.iv_trash = Utils.findRequiredViewAsType(source, R.id.iv_package_files_trash, "field 'iv_trash'", ImageView.class);
    // The filter icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_package_files_filter, "field 'iv_filer' and method 'openFilter'");
    target.iv_filer = Utils.castView(view, R.id.iv_package_files_filter, "field 'iv_filer'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_package_files_title, "field 'tv_title'", TextView1.class);
    // The back icon is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_package_files_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BsPackageFiles target = this.target;
    // The target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_pack_file = null;
    target.iv_trash = null;
    target.iv_filer = null;
    target.tv_title = null;

    // Detaching both listeners releases the final target captured by the anonymous classes.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
