/*
 * Connects an RV_PackageFile.RVH_PackageFile holder to the five views of its row. The constructor
 * resolves name, size and count as TextView, the icon as ImageView and the row card as CardView,
 * and unbind() sets all five back to null. A missing id or a wrong view type makes a lookup fail.
 * A second unbind() throws because target is already null.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class RV_PackageFile$RVH_PackageFile_ViewBinding implements Unbinder {
  public RV_PackageFile.RVH_PackageFile target;

  public RV_PackageFile$RVH_PackageFile_ViewBinding(RV_PackageFile.RVH_PackageFile target,
      View source) {
    this.target = target;

    target.packName = Utils.findRequiredViewAsType(source, R.id.packName, "field 'packName'", TextView.class);
    target.packFileSize = Utils.findRequiredViewAsType(source, R.id.packFileSize, "field 'packFileSize'", TextView.class);
    target.packFileCount = Utils.findRequiredViewAsType(source, R.id.packFileCount, "field 'packFileCount'", TextView.class);
    target.packImage = Utils.findRequiredViewAsType(source, R.id.packImage, "field 'packImage'", ImageView.class);
    target.cv_file = Utils.findRequiredViewAsType(source, R.id.cv_file, "field 'cv_file'", CardView.class);
  }

  @Override
  public void unbind() {
    RV_PackageFile.RVH_PackageFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packName = null;
    target.packFileSize = null;
    target.packFileCount = null;
    target.packImage = null;
    target.cv_file = null;
  }
}
