/*
 * Inflates the card_item_player layout and keeps its views in thirteen final fields that are set
 * once in the constructor, so callers can reach them without repeated lookups. inflate builds the
 * view tree and hands it to bind. bind checks each required child by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. root and
 * contentFrame are both the layout's root view cast to FrameLayout, so the two fields hold the
 * same object.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the required child views of the second card item layout.
 */
public final class CardItemBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  /**
   * Holds the same object as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Looked up by R.id.iv_close.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Looked up by R.id.pv_daily; the view under that id must be an ExoPlayer PlayerView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Only assigns fields and does no lookups or checks, so the presence checks live in bind alone.
   */
  public CardItemBinding2(@NonNull FrameLayout root, @NonNull ImageView coverImage,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard,
      @NonNull CardView fourthCard, @NonNull FrameLayout contentFrame,
      @NonNull ImageView logoImage, @NonNull PlayerView playerView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText) {
    this.root = root;
    this.coverImage = coverImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.contentFrame = contentFrame;
    this.logoImage = logoImage;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflated root take layout parameters
    // from parent while keeping it as the view handed to bind, rather than parent itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is reassigned just before each lookup, so after a break it names the view that failed.
    // For example, if artwork and cardView2 are found but cv_container is not, the break leaves id
    // at R.id.cv_container and skips the return.
    missingId: {
      id = R.id.artwork;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.artwork);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView firstCard = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView secondCard = ViewBindings.findChildViewById(rootView, R.id.cv_container);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.cv_pv;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, R.id.cv_pv);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.cv_pv_inner;
      CardView fourthCard = ViewBindings.findChildViewById(rootView, R.id.cv_pv_inner);
      if (fourthCard == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only when those four views were found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.pv_daily;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.pv_daily);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.tb_title);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_short_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tv_short_description);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new CardItemBinding2((FrameLayout) rootView, coverImage, firstCard, secondCard,
          thirdCard, fourthCard, contentFrame, logoImage, playerView, toolbar, titleText,
          subtitleText, descriptionText);
    }
    // getResourceName returns the package:type/entry form, so a missing cv_container produces a
    // message ending in ":id/cv_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
