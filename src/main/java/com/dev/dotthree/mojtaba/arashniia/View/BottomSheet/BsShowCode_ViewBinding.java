/*
 * Wires a BsShowCode instance to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the target's fields, and attaches debounced click listeners
 * that forward taps to the target's sendCode, resendSms, resendVoiceCall and back methods. The
 * four clickable views are also kept in this binding's own fields so that unbind can detach their
 * listeners. unbind may run only once after construction; it nulls the target's view fields,
 * removes the listeners and drops the target reference.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BsShowCode_ViewBinding implements Unbinder {

    /** The target. */
    public BsShowCode target;

    /** The send code view. */
    public View sendCodeView;

    /** The resend sms view. */
    public View resendSmsView;

    /** The resend voice call view. */
    public View resendVoiceCallView;

    /** The back view. */
    public View backView;

    /**
     * Instantiates a new bs show code_ view binding.
     *
     * @param target the target
     * @param source the source
     */
    public BsShowCode_ViewBinding(final BsShowCode target, View source) {
        // Stored so unbind can null the target's fields later; unbind treats a null target as
        // proof that it already ran.
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
        // or the view has another type, so every id used here must exist in the layout.
        target.etCode1 = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'etCode1'", EditText.class);
        target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'etCode2'", EditText.class);
        target.etCode3 = Utils.findRequiredViewAsType(source, R.id.et_code_3, "field 'etCode3'", EditText.class);
        target.etCode4 = Utils.findRequiredViewAsType(source, R.id.et_code_4, "field 'etCode4'", EditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_countryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_countryCode'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
        View view;
        // One lookup serves both the btnSend field and the click handler, and the description
        // names both so a missing view reports everything that depended on it.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendCode'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", ButtonSansReg.class);
        sendCodeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls sendCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCode(p0);
            }
        });
        target.ll_counter = Utils.findRequiredViewAsType(source, R.id.ll_counter, "field 'll_counter'", LinearLayout.class);
        target.ll_resend_code = Utils.findRequiredViewAsType(source, R.id.ll_resend_code, "field 'll_resend_code'", LinearLayout.class);
        // The FrameLayout comes from the design_bottom_sheet id rather than an id in the sheet's
        // own layout, so source must be a tree that contains that container.
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'fl_container'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_resend_sms, "field 'btn_resend_sms' and method 'resendSms'");
        target.btn_resend_sms = Utils.castView(view, R.id.btn_resend_sms, "field 'btn_resend_sms'", ButtonSansReg.class);
        resendSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendSms(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_resend_voicecall, "field 'btn_resend_voicecall' and method 'resendVoiceCall'");
        target.btn_resend_voicecall = Utils.castView(view, R.id.btn_resend_voicecall, "field 'btn_resend_voicecall'", ButtonSansReg.class);
        resendVoiceCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendVoiceCall(p0);
            }
        });
        // The back button has no field on the target; only its listener is bound, and backView
        // keeps the view so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        final BsShowCode target = this.target;
        // A second unbind throws here instead of failing later on the already nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any repeated call hits the check above.
        this.target = null;

        target.etCode1 = null;
        target.etCode2 = null;
        target.etCode3 = null;
        target.etCode4 = null;
        target.tv_phone = null;
        target.tv_countryCode = null;
        target.tv_description = null;
        target.tv_counter = null;
        target.btnSend = null;
        target.ll_counter = null;
        target.ll_resend_code = null;
        target.fl_container = null;
        target.btn_resend_sms = null;
        target.btn_resend_voicecall = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // anonymous classes that capture target.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        resendSmsView.setOnClickListener(null);
        resendSmsView = null;
        resendVoiceCallView.setOnClickListener(null);
        resendVoiceCallView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
