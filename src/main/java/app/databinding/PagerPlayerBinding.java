/*
 * Wraps an already built tree with a ConstraintLayout root, resolving a RecyclerViewPager, a
 * LinearLayout and an ExoPlayer PlayerView by id. With no inflate here, callers supply the tree
 * and read its top from rootView; bind throws on the first absent id.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yabahddou.pagersnaphelper.RecyclerViewPager;

public final class PagerPlayerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewPager pagerView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final PlayerView playerView;

  public PagerPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPager pagerView, @NonNull LinearLayout linearContainer,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.linearContainer = linearContainer;
    this.playerView = playerView;
  }

  @NonNull
  public static PagerPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_ac_book_words_recycler;
      RecyclerViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // Held in a LinearLayout though the id is constraintLayout. The generic lookup's cast
      // happens at this assignment, so a view of another class throws ClassCastException rather
      // than reaching the missing-id message.
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.exoplayer_book;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Lookups ran as app_bar_ac_book_words_recycler, constraintLayout, exoplayer_book; the root
      // itself must be a ConstraintLayout for this cast.
      return new PagerPlayerBinding((ConstraintLayout) rootView, pagerView, linearContainer,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
