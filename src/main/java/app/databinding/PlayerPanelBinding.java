/*
 * Binds the player_panel layout, rooted in a LinearLayout, to an ExoPlayer PlayerView, three
 * TextViews and a ViewPager2. inflate creates the tree and passes it to bind, which finds each
 * child in order and throws on the first id it cannot find. A returned binding therefore has every
 * field set.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerPanelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ViewPager2 pager;

  public PlayerPanelBinding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so no layout parameters are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the inflater returns the panel root. Attaching here would return parent
    // instead, which bind would search and cast.
    View root = inflater.inflate(R.layout.player_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go playerView, tv_author, tv_season, tv_season_num, vp_podcast, and primaryText,
    // secondaryText, tertiaryText and pager take the last four. A tree without tv_season reports
    // tv_season even if later ids are absent too.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tv_season_num;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.vp_podcast;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; another type throws
      // ClassCastException here.
      return new PlayerPanelBinding((LinearLayout) rootView, playerView, primaryText,
          secondaryText, tertiaryText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
