/*
 * Binds the image_item layout into public final fields: a LinearLayout root holding a progress
 * indicator, a card, five image views and two text views. inflate creates the layout and passes
 * its root to bind. bind searches for nine required children in a fixed order and returns a
 * binding only when all are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  public final ImageView image;

  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final ImageView imgLock;

  public final CircularProgressIndicator progressIndicator;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Takes its arguments in bind's lookup order rather than field order, so imgLock comes before
   * imageC here. Callers passing views positionally must follow this order.
   */
  public ImageItemBinding(LinearLayout rootView, CircularProgressIndicator progressIndicator,
      CardView cardView, ImageView image, ImageView imageA, ImageView imageB, ImageView imgLock,
      ImageView imageC, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.cardView = cardView;
    this.image = image;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imgLock = imgLock;
    this.imageC = imageC;
    this.subtitle = subtitle;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflator, ViewGroup root,
      boolean attachToRoot) {
    // Attach is always false at inflate time and addView below performs the attach. This keeps
    // rootView the inflated layout itself, and root must be non-null when attachToRoot is true.
    View rootView = inflator.inflate(R.layout.image_item, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  public static ImageItemBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of the block with id left at the ID just searched, so the error
    // names that view. Field names do not follow the IDs: for example, imgLock is looked up by
    // R.id.iv_start and title by R.id.tv_size.
    missingId: {
      id = R.id.cpb_podcast;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.cv_download;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView imgLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView imageC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.tv_season_num;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-ID error.
      return new ImageItemBinding((LinearLayout) rootView, progressIndicator, cardView, image,
          imageA, imageB, imgLock, imageC, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
