/*
 * Connects BsMessage's title, content, banner and image-card fields to their views and routes a
 * debounced click on the close icon to close(). unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BsMessage_ViewBinding implements Unbinder {
  public BsMessage target;

  public View viewClose;

  public BsMessage_ViewBinding(final BsMessage target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_title'", TextView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_message_image, "field 'iv_banner'", ImageView.class);
    target.cv_imageContainer = Utils.findRequiredViewAsType(source, R.id.cv_message_image_container, "field 'cv_imageContainer'", CardView.class);
    // The close icon is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_message_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BsMessage target = this.target;
    // Guards against a double unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.iv_banner = null;
    target.cv_imageContainer = null;

    // Removing the listener releases the captured target reference.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
