/*
 * Connects an RV_PichartHelp.RVH_PichartHelp holder to its row. The constructor resolves cvColor
 * as a CardView and ivIcon as an ImageView, and unbind() clears both. A missing id or a wrong view
 * type makes the lookup fail, and a second unbind() throws because target is already null.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class RV_PichartHelp$RVH_PichartHelp_ViewBinding implements Unbinder {
  public RV_PichartHelp.RVH_PichartHelp target;

  public RV_PichartHelp$RVH_PichartHelp_ViewBinding(RV_PichartHelp.RVH_PichartHelp target,
      View source) {
    this.target = target;

    target.cvColor = Utils.findRequiredViewAsType(source, R.id.cvColor, "field 'cvColor'", CardView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RV_PichartHelp.RVH_PichartHelp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvColor = null;
    target.ivIcon = null;
  }
}
