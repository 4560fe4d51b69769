/*
 * Binds an Ac_dic activity's views and click handlers from a root view, and clears them again on
 * unbind. The constructor looks up each required view by id, stores typed views in the activity's
 * fields, and attaches debouncing click listeners that forward to the activity's handler methods.
 * The clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * once per binding, because it nulls target and throws if target is already null.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ac_dic_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public Ac_dic target;

  public View viewSpeech;

  public View viewClearBox;

  public View viewBack;

  @UiThread
  public Ac_dic_ViewBinding(final Ac_dic target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when no
    // view with this id exists.
    view = Utils.findRequiredView(source, R.id.iv_ac_dic_speech, "field 'iv_ac_dic_speech' and method 'setIv_ac_dic_speech'");
    target.iv_ac_dic_speech = Utils.castView(view, R.id.iv_ac_dic_speech, "field 'iv_ac_dic_speech'", ImageView.class);
    viewSpeech = view;
    // The debouncing listener drops rapid repeated taps instead of calling the handler for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIv_ac_dic_speech(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ac_dic_clear_box, "field 'iv_ac_dic_clear_box' and method 'iv_ac_dic_clear_box'");
    target.iv_ac_dic_clear_box = Utils.castView(view, R.id.iv_ac_dic_clear_box, "field 'iv_ac_dic_clear_box'", ImageView.class);
    viewClearBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_ac_dic_clear_box(clicked);
      }
    });
    target.iv_ac_dict_toolbar = Utils.findRequiredViewAsType(source, R.id.iv_ac_dict_toolbar, "field 'iv_ac_dict_toolbar'", ImageView.class);
    target.rv_ac_dict = Utils.findRequiredViewAsType(source, R.id.rv_ac_dict, "field 'rv_ac_dict'", RecyclerView.class);
    target.et_ac_dict_search = Utils.findRequiredViewAsType(source, R.id.et_ac_dict_search, "field 'et_ac_dict_search'", EditText.class);
    // The back view has no field on the activity, only a click handler, so viewBack is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_ac_dic_back, "method 'iv_ac_dic_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_ac_dic_back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before this.target is nulled, so that the activity's fields can still
    // be cleared below.
    Ac_dic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ac_dic_speech = null;
    target.iv_ac_dic_clear_box = null;
    target.iv_ac_dict_toolbar = null;
    target.rv_ac_dict = null;
    target.et_ac_dict_search = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewSpeech.setOnClickListener(null);
    viewSpeech = null;
    viewClearBox.setOnClickListener(null);
    viewClearBox = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
