/*
 * Binds the pdf_player layout, a ConstraintLayout screen combining a PDF pager, a zoomable image,
 * a video player view with two control views, and assorted frames, images and linear layouts. The
 * one-argument inflate forwards to the three-argument form with no parent, which inflates the
 * layout and passes its root to bind. bind resolves a nested PagerPlayerBinding first and then
 * every remaining required view in a fixed order. It returns a binding only when each lookup
 * succeeds, and otherwise throws with the name of the first missing ID.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ortiz.touchview.TouchImageView;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import androidx.viewbinding.ViewBindings;

public final class PdfPlayerBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding for the child found under R.id.app_bar_ac_book_words, built by
   * PagerPlayerBinding.bind; that child's own views are reached through this object rather than
   * through direct fields here.
   */
  public final PagerPlayerBinding aboutPager;

  public final FrameLayout frameA;

  public final FrameLayout frameB;

  public final FrameLayout frameC;

  public final FrameLayout frameD;

  public final LinearLayout linearA;

  public final LinearLayout linearB;

  public final ImageView imageA;

  public final ImageView imageB;

  public final TouchImageView zoomImage;

  public final ImageView imageC;

  public final ImageView imageD;

  public final ImageView imageE;

  public final CircularProgressIndicator progressIndicator;

  public final PDFViewPager pdfPager;

  /**
   * Found under R.id.player_control_view. secondaryControls comes from a separate required lookup
   * under R.id.player_control_view2.
   */
  public final PlayerControlView primaryControls;

  public final PlayerView playerView;

  public final PlayerControlView secondaryControls;

  public final TextView1 titleView;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order; frameD, for
   * example, comes after linearB. Positional callers must match it.
   */
  public PdfPlayerBinding(ConstraintLayout rootView, PagerPlayerBinding aboutPager,
      CircularProgressIndicator progressIndicator, FrameLayout frameA, FrameLayout frameB,
      FrameLayout frameC, ImageView imageA, ImageView imageB, TouchImageView zoomImage,
      ImageView imageC, ImageView imageD, ImageView imageE, LinearLayout linearA,
      LinearLayout linearB, FrameLayout frameD, PDFViewPager pdfPager,
      PlayerControlView primaryControls, PlayerControlView secondaryControls,
      PlayerView playerView, TextView1 titleView) {
    this.rootView = rootView;
    this.aboutPager = aboutPager;
    this.progressIndicator = progressIndicator;
    this.frameA = frameA;
    this.frameB = frameB;
    this.frameC = frameC;
    this.imageA = imageA;
    this.imageB = imageB;
    this.zoomImage = zoomImage;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.linearA = linearA;
    this.linearB = linearB;
    this.frameD = frameD;
    this.pdfPager = pdfPager;
    this.primaryControls = primaryControls;
    this.secondaryControls = secondaryControls;
    this.playerView = playerView;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdfPlayerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attach false, so no container supplies layout params and nothing
    // is added anywhere. The caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  public static PdfPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root the layout's own
    // ConstraintLayout. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.pdf_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfPlayerBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks here with id still holding the searched ID, so the thrown message
    // names that view. A child found under an ID but of another class throws ClassCastException at
    // its cast instead.
    missingId: {
      id = R.id.app_bar_ac_book_words;
      // The header child is located as a plain View and then handed to PagerPlayerBinding.bind.
      // Any exception from that nested bind propagates out of this method before the remaining
      // lookups run.
      View aboutPager = ViewBindings.findChildViewById(rootView, id);
      if (aboutPager == null) {
        break missingId;
      }
      PagerPlayerBinding binding_aboutPager = PagerPlayerBinding.bind(aboutPager);

      id = R.id.cpb_pdf;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.fl_600_titlebar;
      FrameLayout frameA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.fl_setting_bar;
      FrameLayout frameB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.fl_wordlist;
      FrameLayout frameC = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameC == null) {
        break missingId;
      }

      id = R.id.iv_600_choose_file;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.iv_600_gradient_top;
      ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.iv_600_word;
      // Looked up by R.id.iv_600_word and cast to TouchImageView, so that ID must name a
      // TouchImageView in the layout.
      TouchImageView zoomImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.iv_back_600;
      ImageView imageC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.iv_change_font;
      ImageView imageD = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView imageE = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = R.id.ll_back_video;
      LinearLayout linearA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearA == null) {
        break missingId;
      }

      id = R.id.ll_collaps_player;
      LinearLayout linearB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearB == null) {
        break missingId;
      }

      id = R.id.ll_player;
      // R.id.ll_player is cast to FrameLayout, not LinearLayout, so the layout must declare a
      // FrameLayout there.
      FrameLayout frameD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameD == null) {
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

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_600_name;
      TextView1 titleView = (TextView1) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast requires a ConstraintLayout.
      return new PdfPlayerBinding((ConstraintLayout) rootView, binding_aboutPager, progressIndicator,
          frameA, frameB, frameC, imageA, imageB, zoomImage, imageC, imageD, imageE, linearA,
          linearB, frameD, pdfPager, primaryControls, secondaryControls, playerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
