/*
 * Binds the titled_card layout into public final fields: a ConstraintLayout root with a card, two
 * images and two text views. inflate creates the layout and passes its root to bind. bind looks up
 * each required child in turn and throws a NullPointerException naming the first missing ID, or
 * returns the binding when all are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.dotthree.mojtaba.arashniia.R;

import androidx.viewbinding.ViewBindings;

public final class TitledCardBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final ImageView imageA;

  public final ImageView imageB;

  public final ConstraintLayout innerLayout;

  public final TextView title;

  public final TextView titleView;

  public TitledCardBinding(ConstraintLayout rootView, TextView titleView, CardView cardView,
      ImageView imageA, ConstraintLayout innerLayout, ImageView imageB, TextView title) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardView = cardView;
    this.imageA = imageA;
    this.innerLayout = innerLayout;
    this.imageB = imageB;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TitledCardBinding inflate(LayoutInflater inflator, ViewGroup root,
      boolean attachToRoot) {
    // Attach is false during inflation and addView performs it on request, so rootView stays the
    // inflated layout. root must be non-null when attachToRoot is true.
    View rootView = inflator.inflate(R.layout.titled_card, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  public static TitledCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.author;
      // titleView is read from R.id.author, while the field named title comes from R.id.title
      // further down.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      // innerLayout is the root itself rather than a child, so rootView and innerLayout point at
      // one ConstraintLayout. The cast throws ClassCastException for any other root type, but only
      // after the three lookups above succeed.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.lock;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitledCardBinding((ConstraintLayout) rootView, titleView, cardView, imageA,
          innerLayout, imageB, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
