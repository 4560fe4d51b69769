/*
 * Binds the progress_item layout into public final fields: a ConstraintLayout root with an image,
 * a progress bar and two text views. inflate creates the layout and passes its root to bind. bind
 * looks up each of the four children by ID and returns a binding only when all are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageA;

  public final ProgressBar progressIndicator;

  public final TextView subtitle;

  public final TextView title;

  public ProgressItemBinding(ConstraintLayout rootView, ImageView imageA,
      ProgressBar progressIndicator, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.imageA = imageA;
    this.progressIndicator = progressIndicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is always the
    // inflated ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs: imageA comes from R.id.lock and title from
      // R.id.txt_item_top_lib_words.
      id = R.id.lock;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.pr_item_top_lib_words;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.txt_counter_item_top_lib_words;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txt_item_top_lib_words;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProgressItemBinding((ConstraintLayout) rootView, imageA, progressIndicator,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
