/*
 * Binds the included_content layout, whose ConstraintLayout root contains one included sub-layout.
 * bind finds the sub-layout's top view by id and hands it to PlayerScreenBinding.bind. The
 * sub-layout's views are therefore reached through the nested included field rather than directly.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class IncludedContentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerScreenBinding included;

  /**
   * The same object as rootView, cast once in bind and stored twice.
   */
  @NonNull
  public final ConstraintLayout root;

  public IncludedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerScreenBinding included, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.included = included;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_ac_book_words;
      // Kept as a plain View, since resolving its children is left to the nested binding.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs only after the id check passes. Whatever PlayerScreenBinding.bind throws leaves this
      // method unchanged, as nothing here catches it.
      PlayerScreenBinding binding_included = PlayerScreenBinding.bind(included);

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new IncludedContentBinding((ConstraintLayout) rootView, binding_included, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
