/*
 * Binds the player_page layout, whose LinearLayout root holds a video player view, a PDF pager, a
 * zoomable image, two control views, and several frames and images. inflate creates the layout and
 * passes its root to bind; the one-argument overload supplies no parent. Unlike the other lookups,
 * two views are optional: bind stores them as null when absent. Every other view is required, and
 * its absence throws a NullPointerException naming its ID.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ortiz.touchview.TouchImageView;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import androidx.viewbinding.ViewBindings;

public final class PlayerPageBinding {
  private final LinearLayout rootView;

  public final LinearLayout bottomContainer;

  public final FrameLayout frameA;

  /**
   * Comes from R.id.fl_setting_bar without a null check, so callers must test it before use.
   */
  public final FrameLayout frameB;

  public final FrameLayout frameC;

  public final LinearLayout linearA;

  public final ImageView imageA;

  public final ImageView imageB;

  public final TouchImageView zoomImage;

  public final ImageView imageC;

  /**
   * Read from R.id.cpb_pdf without a check; a layout lacking that view leaves this field null
   * rather than failing bind.
   */
  public final CircularProgressIndicator progressIndicator;

  public final PDFViewPager pdfPager;

  public final PlayerControlView primaryControls;

  public final PlayerView playerView;

  public final PlayerControlView secondaryControls;

  public final TextView1 titleView;

  /**
   * Receives the root twice, as rootView and bottomContainer, because bind passes the same
   * LinearLayout for both. Parameter order follows bind's lookup order.
   */
  public PlayerPageBinding(LinearLayout rootView, CircularProgressIndicator progressIndicator,
      PlayerView playerView, FrameLayout frameA, FrameLayout frameB, ImageView imageA,
      ImageView imageB, TouchImageView zoomImage, ImageView imageC, LinearLayout bottomContainer,
      LinearLayout linearA, FrameLayout frameC, PDFViewPager pdfPager,
      PlayerControlView primaryControls, PlayerControlView secondaryControls,
      TextView1 titleView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.playerView = playerView;
    this.frameA = frameA;
    this.frameB = frameB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.zoomImage = zoomImage;
    this.imageC = imageC;
    this.bottomContainer = bottomContainer;
    this.linearA = linearA;
    this.frameC = frameC;
    this.pdfPager = pdfPager;
    this.primaryControls = primaryControls;
    this.secondaryControls = secondaryControls;
    this.titleView = titleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlayerPageBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  public static PlayerPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here and addView runs only on request, so root stays the layout's own
    // LinearLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.player_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerPageBinding bind(View rootView) {
    int id;
    // A required lookup that fails breaks out with id naming the view searched. The two optional
    // lookups pass their IDs directly and never set id, so they can neither break out nor appear
    // in the error message.
    missingId: {
      // Not required; may be null.
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpb_pdf);

      id = R.id.exoplayer_504;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.fl_504_titlebar;
      FrameLayout frameA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      // Not required; may be null.
      FrameLayout frameB = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_setting_bar);

      id = R.id.iv_504_choose_file;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_504_prepare_voice;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.iv_504_word;
      TouchImageView zoomImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.iv_back_504;
      ImageView imageC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      // The root is cast only after the preceding lookups, so a non-LinearLayout root throws
      // ClassCastException only when those views exist. The same object becomes both
      // bottomContainer and, at construction, rootView.
      LinearLayout bottomContainer = (LinearLayout) rootView;

      id = R.id.ll_collaps_player;
      LinearLayout linearA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearA == null) {
        break missingId;
      }

      id = R.id.ll_player;
      // R.id.ll_player is cast to FrameLayout, so the layout must declare that view as a
      // FrameLayout.
      FrameLayout frameC = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.pdfViewPager;
      PDFViewPager pdfPager = (PDFViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.player_control_view;
      PlayerControlView primaryControls =
          (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (primaryControls == null) {
        break missingId;
      }

      id = R.id.player_control_view2;
      PlayerControlView secondaryControls =
          (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryControls == null) {
        break missingId;
      }

      id = R.id.tv_504_name;
      TextView1 titleView = (TextView1) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The two optional views pass through as they are, possibly null.
      return new PlayerPageBinding(bottomContainer, progressIndicator, playerView, frameA, frameB,
          imageA, imageB, zoomImage, imageC, bottomContainer, linearA, frameC, pdfPager,
          primaryControls, secondaryControls, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
