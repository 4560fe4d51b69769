/*
 * Inflates the player_card layout and collects nineteen child views into final fields: five
 * CardViews, two LinearLayouts, two ExoPlayer PlayerViews, three image views, two Lottie animation
 * views and five text views. The FrameLayout root is stored twice, as root and as playerFrame.
 * inflate builds the tree and passes it to bind. bind performs nineteen id lookups in a fixed
 * order and throws a NullPointerException naming the first id with no matching view. The layout
 * must use the declared type under each id, or the assignment throws ClassCastException.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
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

  /**
   * Looked up by R.id.cv_user_text but typed LinearLayout, so the view under that id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Holds the same object as root; bind casts rootView once for each field.
   */
  @NonNull
  public final FrameLayout playerFrame;

  /**
   * Looked up by R.id.exo_play_pron.
   */
  @NonNull
  public final PlayerView mainPlayer;

  /**
   * Looked up by R.id.exo_play_user_voice.
   */
  @NonNull
  public final PlayerView previewPlayer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Looked up by R.id.ll_record.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Looked up by R.id.lote_anim and typed as a Lottie LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Looked up by R.id.lote_anim_wave.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Looked up by R.id.tv_res_percent.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Looked up by R.id.tv_user_text. That id is distinct from cv_user_text, which fills
   * controlsLayout.
   */
  @NonNull
  public final TextView actionText;

  /**
   * Assigns all twenty-one fields and checks nothing, so only views obtained through bind are
   * known to be present.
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
    // Inflating with false means bind receives the card's FrameLayout root and not parent. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.player_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // After a break, id names the failed lookup. For example, if the five cv_ card lookups succeed
    // but cv_user_text has no view, id is left at R.id.cv_user_text.
    missingId: {
      id = R.id.cv_book_text;
      CardView firstCard = ViewBindings.findChildViewById(rootView, R.id.cv_book_text);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.cv_record;
      CardView secondCard = ViewBindings.findChildViewById(rootView, R.id.cv_record);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.cv_record_res;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, R.id.cv_record_res);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.cv_speech;
      CardView fourthCard = ViewBindings.findChildViewById(rootView, R.id.cv_speech);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.cv_speech_res;
      CardView fifthCard = ViewBindings.findChildViewById(rootView, R.id.cv_speech_res);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.cv_user_text;
      // The result is assigned to LinearLayout, so a view of another type under cv_user_text
      // throws ClassCastException instead of reaching the null check.
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, R.id.cv_user_text);
      if (controlsLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type is reported only if the six views
      // looked up before it were found; an earlier missing view is reported first.
      FrameLayout playerFrame = (FrameLayout) rootView;

      id = R.id.exo_play_pron;
      PlayerView mainPlayer = ViewBindings.findChildViewById(rootView, R.id.exo_play_pron);
      if (mainPlayer == null) {
        break missingId;
      }

      id = R.id.exo_play_user_voice;
      PlayerView previewPlayer = ViewBindings.findChildViewById(rootView, R.id.exo_play_user_voice);
      if (previewPlayer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_playVoice;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.iv_playVoice);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.iv_trash;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.iv_trash);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.ll_record);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.lote_anim;
      // A missing animation view breaks out here just like any other view, so the card has no
      // optional members.
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.lote_anim);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.lote_anim_wave;
      LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, R.id.lote_anim_wave);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.tv_book_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_book_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_mic_status;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_mic_status);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_res_percent;
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.tv_res_percent);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_res_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tv_res_status);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_user_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, R.id.tv_user_text);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. root and playerFrame both receive the
      // cast root view.
      return new PlayerCardBinding((FrameLayout) rootView, firstCard, secondCard, thirdCard,
          fourthCard, fifthCard, controlsLayout, playerFrame, mainPlayer, previewPlayer, firstIcon,
          secondIcon, thirdIcon, footerLayout, loadingAnimation, successAnimation, titleText,
          subtitleText, priceText, statusText, actionText);
    }
    // Reached only through a break. The message uses the resource name of the last id assigned
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
