/*
 * Connects the phone-login sheet's views to its fields and sends clicks on the send button and the
 * country-code card to the sheet's handler methods. The constructor fills the target's fields and
 * attaches debouncing click listeners, which ignore rapid repeat taps. unbind undoes this and may
 * be called only once per binding.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BsLoginByPhone_ViewBinding implements Unbinder {
  public BsLoginByPhone target;

  /**
   * Kept so unbind can remove the send button's listener after the target's fields have been
   * cleared.
   */
  public View viewSendSms;

  public View viewCountryCode;

  public BsLoginByPhone_ViewBinding(final BsLoginByPhone target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_bs_phone, "field 'et_phone'", EditText.class);
    // One lookup serves both the field and the click handler, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'btn_send_sms'");
    target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", ButtonSansReg.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_send_sms();
      }
    });
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_bs_phone_code, "field 'tv_code'", TextView.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_bs_phone_flag, "field 'iv_flag'", ImageView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'fl_container'", FrameLayout.class);
    target.til_phone = Utils.findRequiredViewAsType(source, R.id.til_bs_frag_loginbyphone_phone, "field 'til_phone'", TextInputLayout.class);
    // This card is bound only for its click, so there is no field to fill and only the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.cv_countryCode, "method 'cv_countryCode'");
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_countryCode();
      }
    });
  }

  @Override
  public void unbind() {
    BsLoginByPhone target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.btn_send_sms = null;
    target.tv_code = null;
    target.iv_flag = null;
    target.fl_container = null;
    target.til_phone = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer point back to the sheet.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
  }
}
