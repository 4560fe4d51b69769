/*
 * Connects an RV_Messages.RVH_Messages holder to the six views of its row. The constructor
 * resolves title, content, tag and date as TextView, and the visited marker and message card as
 * CardView. unbind() sets all six back to null. Each lookup fails when its id is absent from the
 * row or has another type. A second unbind() throws because target is already null.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class RV_Messages$RVH_Messages_ViewBinding implements Unbinder {
  public RV_Messages.RVH_Messages target;

  public RV_Messages$RVH_Messages_ViewBinding(RV_Messages.RVH_Messages target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.visited = Utils.findRequiredViewAsType(source, R.id.visited, "field 'visited'", CardView.class);
    target.cv_message = Utils.findRequiredViewAsType(source, R.id.cv_message, "field 'cv_message'", CardView.class);
  }

  @Override
  public void unbind() {
    RV_Messages.RVH_Messages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.tag = null;
    target.date = null;
    target.visited = null;
    target.cv_message = null;
  }
}
