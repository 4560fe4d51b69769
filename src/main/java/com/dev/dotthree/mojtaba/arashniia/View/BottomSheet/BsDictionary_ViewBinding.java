/*
 * Holds the two speech views it wires so that unbind can detach their click listeners. After
 * unbind, taps on them no longer reach BsDictionary.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;

/**
 * Sends the two speech icons to their handlers through DebouncingOnClickListener. Both ids must exist
 * in the sheet layout that BsDictionary binds after inflating TabsBinding.
 */
public class BsDictionary_ViewBinding implements Unbinder {
  public BsDictionary target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  public View speechUsView;

  public View speechUkView;

  public BsDictionary_ViewBinding(final BsDictionary target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_acWord_speech_US, "method 'iv_acWord_speech_US'");
    speechUsView = view;
    // DebouncingOnClickListener passes each click to doClick, which calls the matching
    // BsDictionary handler with the clicked view. The handler does not use that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_acWord_speech_US(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acWord_speech_UK, "method 'iv_acWord_speech_UK'");
    speechUkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_acWord_speech_UK(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BsDictionary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of detaching again.
    this.target = null;

    speechUsView.setOnClickListener(null);
    speechUsView = null;
    speechUkView.setOnClickListener(null);
    speechUkView = null;
  }
}
