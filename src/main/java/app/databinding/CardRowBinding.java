/*
 * Resolves the card_row layout into a binding of five required child views under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks each id in
 * turn, keeps the views in final fields assigned once, and throws with the name of the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dev.dotthree.mojtaba.arashniia.R;

public final class CardRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageGolden;

  @NonNull
  public final TextView title;

  public CardRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subTitle,
      @NonNull CardView cardView, @NonNull ImageView iconImage, @NonNull ImageView imageGolden,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.imageGolden = imageGolden;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the row itself. Attaching here would return
    // parent, which bind would then search and cast in the row's place.
    View root = inflater.inflate(R.layout.card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is author, cardView, cover, lock, title, so a row lacking lock and title fails on
    // lock. Fields subTitle, iconImage and imageGolden hold the views with ids author, cover and
    // lock.
    missingId: {
      id = R.id.author;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView imageGolden = ViewBindings.findChildViewById(rootView, id);
      if (imageGolden == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardRowBinding((ConstraintLayout) rootView, subTitle, cardView, iconImage,
          imageGolden, title);
    }
    // getResourceName returns the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
