/*
 * Collects twenty view references for a screen rooted in a CoordinatorLayout: an ExoPlayer
 * PlayerView, an AppBarLayout with CollapsingToolbarLayout and Toolbar, a NestedScrollView and
 * RecyclerView, and a set of image and text views. Only bind and the constructor build a binding,
 * so callers pass a tree that is already inflated and reach its top through the rootView field.
 * bind resolves the nineteen children one by one in a fixed order and throws on the first absent
 * id, so a returned binding has every field filled.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FullDetailBinding {
  /**
   * The view passed to bind; every lookup searches beneath it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PlayerView collapsingView;

  @NonNull
  public final FrameLayout collapsBack;

  @NonNull
  public final ImageView collapsingViewMin;

  @NonNull
  public final ImageView collapsingViewMinPlay;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout collapsing;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView collapsingTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView multiView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView textViewShowMore;

  public FullDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardView,
      @NonNull PlayerView collapsingView, @NonNull FrameLayout collapsBack,
      @NonNull ImageView collapsingViewMin, @NonNull ImageView collapsingViewMinPlay,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout collapsing,
      @NonNull LinearLayout buttonLayout, @NonNull TextView collapsingTitle,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView nestScroll,
      @NonNull RecyclerView multiView, @NonNull TextView subTitle, @NonNull TextView textView,
      @NonNull ImageView textViewShowMore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collapsingView = collapsingView;
    this.collapsBack = collapsBack;
    this.collapsingViewMin = collapsingViewMin;
    this.collapsingViewMinPlay = collapsingViewMinPlay;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsing = collapsing;
    this.buttonLayout = buttonLayout;
    this.collapsingTitle = collapsingTitle;
    this.toolbar = toolbar;
    this.nestScroll = nestScroll;
    this.multiView = multiView;
    this.subTitle = subTitle;
    this.textView = textView;
    this.textViewShowMore = textViewShowMore;
  }

  @NonNull
  public static FullDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are tried from ca_ca to view_cover in the order below, so a tree missing iv_image and
    // tv_author reports iv_image. Several fields take views whose ids differ from their names:
    // cardView holds ca_ca, collapsBack holds frameLayout and textViewShowMore holds view_cover.
    missingId: {
      id = R.id.ca_ca;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // exoplayer_book is also resolved by PagerPlayerBinding. Each binding searches only under
      // its own root, so the shared id never reaches a view of the other tree.
      id = R.id.exoplayer_book;
      PlayerView collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout collapsBack = ViewBindings.findChildViewById(rootView, id);
      if (collapsBack == null) {
        break missingId;
      }

      // collapsingViewMin and collapsingViewMinPlay hold iv_drawer_menu and iv_image.
      id = R.id.iv_drawer_menu;
      ImageView collapsingViewMin = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewMin == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView collapsingViewMinPlay = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewMinPlay == null) {
        break missingId;
      }

      // firstImage, secondImage and thirdImage hold iv_open_setting, ivParallaxBook and
      // iv_playVoice respectively.
      id = R.id.iv_open_setting;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.ivParallaxBook;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_playVoice;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // main_collapsing is also found by CollapsingTabBinding with the same
      // CollapsingToolbarLayout type.
      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // collapsing holds main_framelayout_title and buttonLayout holds main_linearlayout_title.
      id = R.id.main_framelayout_title;
      FrameLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.main_linearlayout_title;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.main_textview_title;
      TextView collapsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTitle == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar; a platform android.widget.Toolbar under main_toolbar would
      // make this assignment throw ClassCastException.
      id = R.id.main_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollingView;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.rv_content_book2;
      RecyclerView multiView = ViewBindings.findChildViewById(rootView, id);
      if (multiView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_bookName;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      ImageView textViewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMore == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here, after
      // all nineteen lookups have passed.
      return new FullDetailBinding((CoordinatorLayout) rootView, cardView, collapsingView,
          collapsBack, collapsingViewMin, collapsingViewMinPlay, firstImage, secondImage,
          thirdImage, appBar, collapsingToolbar, collapsing, buttonLayout, collapsingTitle,
          toolbar, nestScroll, multiView, subTitle, textView, textViewShowMore);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
