package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.click.c_2;

public class Ac_FilePlayer_ViewBinding implements Unbinder {
  public Ac_FilePlayer target;

  public Ac_FilePlayer_ViewBinding(Ac_FilePlayer target, View source) {
    this.target = target;

    target.mPlayerView = c_2.c(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.ivSetting = c_2.c(source, R.id.iv_play, "field 'ivSetting'", ImageView.class);
    target.ivBack = c_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvFilename = c_2.c(source, R.id.tv_filename, "field 'tvFilename'", TextView.class);
    target.mControlsView = c_2.c(source, R.id.fl_bottom_panel, "field 'mControlsView'", LinearLayout.class);
  }
}
