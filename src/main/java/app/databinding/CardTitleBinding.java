/*
 * Holds typed references to the views of the card_title layout, so callers read fields instead of
 * searching the view tree. inflate builds the layout and hands its root to bind. bind looks up
 * five required children by ID and either returns a filled binding or throws naming the first ID
 * it could not find.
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

public final class CardTitleBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final ImageView imageA;

  public final ImageView imageB;

  public final TextView subtitle;

  public final TextView title;

  public CardTitleBinding(ConstraintLayout rootView, TextView subtitle, CardView cardView,
      ImageView imageA, ImageView imageB, TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.cardView = cardView;
    this.imageA = imageA;
    this.imageB = imageB;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and addView does the attaching, so the View returned is
    // always the layout's own root rather than parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardTitleBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just searched,
    // which skips the return and reaches the throw. Because lookups run in a fixed order, the view
    // reported is the first one missing.
    missingId: {
      id = R.id.author;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      return new CardTitleBinding((ConstraintLayout) rootView, subtitle, cardView, imageA, imageB,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
