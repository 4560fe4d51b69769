/*
 * Connects an RV_FileManager.RVH_PackageList holder to the views of its inflated row. The
 * constructor looks up four views by id inside source and stores them in the holder's fields, and
 * unbind() sets them back to null. Utils.findRequiredViewAsType fails when an id is missing from
 * the row or has a different type, so the row layout must carry all four ids.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class RV_FileManager$RVH_PackageList_ViewBinding implements Unbinder {
  public RV_FileManager.RVH_PackageList target;

  public RV_FileManager$RVH_PackageList_ViewBinding(RV_FileManager.RVH_PackageList target,
      View source) {
    this.target = target;

    target.packName = Utils.findRequiredViewAsType(source, R.id.packName, "field 'packName'", TextView.class);
    target.packFileSize = Utils.findRequiredViewAsType(source, R.id.packFileSize, "field 'packFileSize'", TextView.class);
    target.packFileCount = Utils.findRequiredViewAsType(source, R.id.packFileCount, "field 'packFileCount'", TextView.class);
    target.packImage = Utils.findRequiredViewAsType(source, R.id.packImage, "field 'packImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RV_FileManager.RVH_PackageList target = this.target;
    // The first unbind() sets target to null, so a second call on the same binding throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packName = null;
    target.packFileSize = null;
    target.packFileCount = null;
    target.packImage = null;
  }
}
