package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the required child views of the player card layout.
 */
public final class PlayerCardBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Same object as root; both are the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final PlayerView mainPlayer;

  @NonNull
  public final PlayerView previewPlayer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  /**
   * Twenty-one positional arguments with long runs of the same type: five CardViews, two
   * PlayerViews, three ImageViews, two animation views and five TextViews. Swapping two of the
   * same type compiles and binds the wrong view without any error.
   */
  public PlayerCardBinding(@NonNull FrameLayout root, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull CardView fourthCard,
      @NonNull CardView fifthCard, @NonNull LinearLayout controlsLayout,
      @NonNull FrameLayout playerFrame, @NonNull PlayerView mainPlayer,
      @NonNull PlayerView previewPlayer, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout footerLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView successAnimation, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView actionText) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.controlsLayout = controlsLayout;
    this.playerFrame = playerFrame;
    this.mainPlayer = mainPlayer;
    this.previewPlayer = previewPlayer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.footerLayout = footerLayout;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558482, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view below is required, so the layout must contain all twenty of them. The lookup order
   * decides which name appears in the exception when more than one is absent.
   */
  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = 2131362045;
      CardView firstCard = ViewBindings.findChildViewById(rootView, 2131362045);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131362073;
      CardView secondCard = ViewBindings.findChildViewById(rootView, 2131362073);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131362050;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, 2131362050);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131362051;
      CardView fourthCard = ViewBindings.findChildViewById(rootView, 2131362051);
      if (fourthCard == null) {
        break missingId;
      }

      id = 2131362052;
      CardView fifthCard = ViewBindings.findChildViewById(rootView, 2131362052);
      if (fifthCard == null) {
        break missingId;
      }

      id = 2131362053;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, 2131362053);
      if (controlsLayout == null) {
        break missingId;
      }

      // The cast runs only after the first six lookups succeed. A wrong root type is hidden behind
      // any missing card or controls layout until those are present.
      FrameLayout playerFrame = (FrameLayout) rootView;

      id = 2131362146;
      PlayerView mainPlayer = ViewBindings.findChildViewById(rootView, 2131362146);
      if (mainPlayer == null) {
        break missingId;
      }

      id = 2131362147;
      PlayerView previewPlayer = ViewBindings.findChildViewById(rootView, 2131362147);
      if (previewPlayer == null) {
        break missingId;
      }

      // This id also appears in other bindings. Lookup stays within rootView, so the match is this
      // layout's own view.
      id = 2131362316;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, 2131362316);
      if (firstIcon == null) {
        break missingId;
      }

      // This id is also used on the player screen. Here it must resolve to an ImageView, and a
      // view of another class under this id would fail the assignment.
      id = 2131362324;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, 2131362324);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362327;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, 2131362327);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131362498;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362498);
      if (footerLayout == null) {
        break missingId;
      }

      // Both animation views are required. A layout that keeps only one of them fails bind at the
      // absent one.
      id = 2131362550;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, 2131362550);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131362551;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, 2131362551);
      if (successAnimation == null) {
        break missingId;
      }

      id = 2131363024;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363024);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363029;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363029);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363031;
      TextView priceText = ViewBindings.findChildViewById(rootView, 2131363031);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363032;
      TextView statusText = ViewBindings.findChildViewById(rootView, 2131363032);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363039;
      TextView actionText = ViewBindings.findChildViewById(rootView, 2131363039);
      if (actionText == null) {
        break missingId;
      }

      return new PlayerCardBinding((FrameLayout) rootView, firstCard, secondCard, thirdCard,
          fourthCard, fifthCard, controlsLayout, playerFrame, mainPlayer, previewPlayer, firstIcon,
          secondIcon, thirdIcon, footerLayout, loadingAnimation, successAnimation, titleText,
          subtitleText, priceText, statusText, actionText);
    }
    // getResourceName needs an id known to the app's resources; the id comes from the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
