/*
 * Inflates the item_list layout, whose root is a LinearLayout, and exposes it together with an
 * image view, an inner LinearLayout, a RecyclerView and a text view. The one-argument inflate
 * builds the tree with no parent, and both inflate forms end in bind. bind throws a
 * NullPointerException naming the first required id it cannot find. root and container refer to
 * the same root view.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the required child views of the item list layout.
 */
public final class ItemListBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same object as root; bind fills both from one cast of rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public ItemListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView iconImage, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.root = root;
    this.container = container;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout parameters
    // from a parent and is never added to one, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout's own LinearLayout as the result passed to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if iv_close and linearLayout are found but rv_downloads is not, id stays at
    // R.id.rv_downloads and the message names it.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when every child exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rv_downloads;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_downloads);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_settings_file_management3;
      TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.tv_settings_file_management3);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ItemListBinding((LinearLayout) rootView, container, iconImage, listLayout,
          recyclerView, emptyText);
    }
    // Reached only through a break, with id set to the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
