/*
 * Binds the shimmer_loading layout, a LinearLayout root containing a ShimmerFrameLayout and a
 * child that is itself bound as a DrawerNavigationBinding. bind finds that child under
 * R.id.ac_book_content, hands it to DrawerNavigationBinding.bind, and then finds the shimmer
 * container. If a view is missing, it throws naming the first missing ID.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding {
  private final LinearLayout rootView;

  public final DrawerNavigationBinding frameHeader;

  public final ShimmerFrameLayout shimmerContainer;

  public ShimmerLoadingBinding(LinearLayout rootView, DrawerNavigationBinding frameHeader,
      ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.frameHeader = frameHeader;
    this.shimmerContainer = shimmerContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ShimmerLoadingBinding inflate(LayoutInflater inflater) {
    // No parent and no attach; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  public static ShimmerLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ac_book_content;
      View frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }
      // The nested bind casts this child to DrawerLayout and requires its own header and two
      // navigation views. If one is missing, the nested NullPointerException, naming that inner
      // ID, leaves this method before the shimmer lookup runs.
      DrawerNavigationBinding binding_frameHeader = DrawerNavigationBinding.bind(frameHeader);

      id = R.id.shimer_ac_book;
      ShimmerFrameLayout shimmerContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      return new ShimmerLoadingBinding((LinearLayout) rootView, binding_frameHeader,
          shimmerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
