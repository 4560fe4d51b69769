/*
 * Binds Ac_word's four typed view fields and four click handlers (US speech, UK speech, back and
 * speech) from a root view, and undoes this on unbind. Typed lookups go straight into the
 * activity's fields. Views that only carry a click handler are kept here so their debouncing
 * listeners can be removed later. The clear-box click is not bound here, because Ac_word attaches
 * that listener itself. unbind nulls target first, and a second call throws.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.EditTextMontsrtat;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewMontsrtat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Ac_word_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind relies on.
   */
  public Ac_word target;

  public View viewSpeechUs;

  public View viewSpeechUk;

  public View viewBack;

  public View viewSpeech;

  @UiThread
  public Ac_word_ViewBinding(final Ac_word target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class, with the
    // quoted field named in the error.
    target.iv_acWord_clearbox = Utils.findRequiredViewAsType(source, R.id.iv_acWord_clearbox, "field 'iv_acWord_clearbox'", ImageView.class);
    target.et_acWord_search = Utils.findRequiredViewAsType(source, R.id.et_acWord_search, "field 'et_acWord_search'", EditTextMontsrtat.class);
    target.tv_ac_word_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_word_title, "field 'tv_ac_word_title'", TextViewMontsrtat.class);
    target.fab_speech = Utils.findRequiredViewAsType(source, R.id.fab_speech, "field 'fab_speech'", FloatingActionButton.class);
    // These four views exist here only for their click handlers, so the binding holds the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.iv_acWord_speech_US, "method 'iv_acWord_speech_US'");
    viewSpeechUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_acWord_speech_US(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acWord_speech_UK, "method 'iv_acWord_speech_UK'");
    viewSpeechUk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_acWord_speech_UK(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acWord_back, "method 'iv_acWord_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_acWord_back(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_acWord_speech, "method 'iv_acWord_speech'");
    viewSpeech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.iv_acWord_speech(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_word target = this.target;
    // Prevents clearing twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references after unbind lets the views be released.
    target.iv_acWord_clearbox = null;
    target.et_acWord_search = null;
    target.tv_ac_word_title = null;
    target.fab_speech = null;

    // Detaching each listener removes the views' references back to the activity.
    viewSpeechUs.setOnClickListener(null);
    viewSpeechUs = null;
    viewSpeechUk.setOnClickListener(null);
    viewSpeechUk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSpeech.setOnClickListener(null);
    viewSpeech = null;
  }
}
