/*
 * ButterKnife binder that fills the five view fields of Ac_FilePlayer from a layout root and
 * clears them on unbind.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

public class Ac_FilePlayer_ViewBinding implements Unbinder {
  public Ac_FilePlayer target;

  public Ac_FilePlayer_ViewBinding(Ac_FilePlayer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted name only appears in that error message.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivSetting'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFilename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tvFilename'", TextView.class);
    target.mControlsView = Utils.findRequiredViewAsType(source, R.id.fl_bottom_panel, "field 'mControlsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Ac_FilePlayer target = this.target;
    // Unbind works once: the target is dropped first, so a second call throws instead of acting on
    // stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.ivSetting = null;
    target.ivBack = null;
    target.tvFilename = null;
    target.mControlsView = null;
  }
}
