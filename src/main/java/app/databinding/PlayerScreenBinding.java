/*
 * Binds an already inflated player screen view tree whose root is a ConstraintLayout. bind looks
 * up twelve child views, among them a RecyclerViewPager, an ExoPlayer PlayerView, a
 * FloatingActionButton, a Toolbar and a ViewPager2. It checks each id in a fixed order and throws
 * a NullPointerException naming the first absent one. Callers pass in a view they inflated
 * themselves and reach the root through the public root field.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yabahddou.pagersnaphelper.RecyclerViewPager;

/**
 * Holds the required child views of the player screen layout.
 */
public final class PlayerScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up by R.id.app_bar_ac_book_words_recycler and typed RecyclerViewPager.
   */
  @NonNull
  public final RecyclerViewPager pager;

  /**
   * Looked up by R.id.constraintLayout but typed LinearLayout, so the view under that id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final PlayerView playerView;

  /**
   * Looked up by R.id.iv_book_cover.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Looked up by R.id.iv_playVoice and typed FloatingActionButton from Material Components.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView closeImage;

  /**
   * Looked up by R.id.lock.
   */
  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up by R.id.view_cover.
   */
  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given without checks; bind is what guarantees each one was found.
   */
  public PlayerScreenBinding(@NonNull ConstraintLayout root, @NonNull RecyclerViewPager pager,
      @NonNull LinearLayout layout, @NonNull PlayerView playerView, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull FloatingActionButton fab,
      @NonNull ImageView closeImage, @NonNull ImageView nextImage, @NonNull TextView titleText,
      @NonNull Toolbar toolbar, @NonNull ImageView moreImage, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.pager = pager;
    this.layout = layout;
    this.playerView = playerView;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.fab = fab;
    this.closeImage = closeImage;
    this.nextImage = nextImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.moreImage = moreImage;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if the first three lookups succeed but iv_book_cover is missing, the break
    // leaves id at R.id.iv_book_cover and the message names it.
    missingId: {
      id = R.id.app_bar_ac_book_words_recycler;
      RecyclerViewPager pager = ViewBindings.findChildViewById(rootView, R.id.app_bar_ac_book_words_recycler);
      if (pager == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.exoplayer_book;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.exoplayer_book);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.iv_book_cover);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_change_font;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, R.id.iv_change_font);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_playVoice;
      // The result is assigned to FloatingActionButton, so a different view type under
      // iv_playVoice throws ClassCastException rather than taking the null branch.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.iv_playVoice);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_show_sub;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.iv_show_sub);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, R.id.lock);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.main_textview_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.main_textview_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.main_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_cover;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, R.id.view_cover);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The final lookup. Only after it succeeds does bind touch the root's type.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a non-ConstraintLayout root
      // surfaces as ClassCastException only when every child was found.
      return new PlayerScreenBinding((ConstraintLayout) rootView, pager, layout, playerView,
          backImage, shareImage, fab, closeImage, nextImage, titleText, toolbar, moreImage,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
