/*
 * Binds the views of the code verification sheet onto a BsVerifyPhoneOtp instance and routes four
 * clicks back to it. The constructor finds each view in source by id and writes it into a field of
 * the target. For the send, resend SMS, resend voice call and back views it also attaches a
 * debounced listener that calls the matching target method. Source must contain every listed id,
 * because each lookup is a required one. When the constructor returns, the target's view fields
 * are set and the four clicks are live.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;

/**
 * Binding class for {@link BsVerifyPhoneOtp}.
 */
public class BsVerifyPhoneOtp_ViewBinding implements Unbinder {
    /**
     * The sheet whose fields are filled and whose methods the listeners call; the anonymous
     * listeners capture it, so the views keep it reachable while they hold those listeners.
     */
    public BsVerifyPhoneOtp target;
    /**
     * Views that received a click listener in the constructor, kept as references on the binding.
     */
    public View sendCodeView;
    public View resendSmsView;
    public View resendVoiceCallView;
    public View backView;

    /**
     * ButterKnife's Utils lookups throw an IllegalStateException quoting the given field or method
     * text when source lacks an id or the view has another type, so a layout missing any of these
     * ids fails here rather than later with a null field.
     */
    public BsVerifyPhoneOtp_ViewBinding(BsVerifyPhoneOtp target, View source) {
        this.target = target;

        // --- EditTexts ---
        target.etCode1 = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.et_code1, "field 'etCode1'", EditText.class);

        target.etCode2 = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.et_code2, "field 'etCode2'", EditText.class);

        target.etCode3 = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.et_code3, "field 'etCode3'", EditText.class);

        target.etCode4 = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.et_code4, "field 'etCode4'", EditText.class);

        // --- TextViews ---
        target.tv_phone = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_phone, "field 'tv_phone'", TextView.class);

        target.tv_countryCode = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_country_code, "field 'tv_countryCode'", TextView.class);

        target.tv_description = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_descrpition, "field 'tv_description'", TextView.class);

        target.tv_counter = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_counter, "field 'tv_counter'", TextView.class);

        // --- Button: btnSend -> sendCode() ---
        View btnSendView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_send,
                "field 'btnSend' and method 'sendCode'");

        // The button is fetched once as a plain View so the same instance can be cast into the
        // target field and also receive the listener below.
        target.btnSend = Utils.castView(btnSendView,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_send, "field 'btnSend'", ButtonSansReg.class);

        sendCodeView = btnSendView;
        // DebouncingOnClickListener passes a click to doClick only while a flag shared by all such
        // listeners is set, and restores it on the next main-loop pass, so a fast double tap calls
        // sendCode once.
        btnSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendCode(v);
            }
        });

        // --- Layouts ---
        target.ll_counter = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.ll_counter, "field 'll_counter'", LinearLayout.class);

        target.ll_resend_code = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.ll_resend_codee, "field 'll_resend_code'", LinearLayout.class);

        target.fl_container = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.fl_container, "field 'fl_container'", FrameLayout.class);

        // --- Button: btn_resend_sms -> resendSms() ---
        View btnResendSmsView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_resend_sms,
                "field 'btn_resend_sms' and method 'resendSms'");

        target.btn_resend_sms = Utils.castView(btnResendSmsView,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_resend_sms, "field 'btn_resend_sms'", ButtonSansReg.class);

        resendSmsView = btnResendSmsView;
        btnResendSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendSms(v);
            }
        });

        // --- Button: btn_resend_voicecall -> resendVoiceCall() ---
        View btnResendVoiceCallView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_resend_voicecall,
                "field 'btn_resend_voicecall' and method 'resendVoiceCall'");

        target.btn_resend_voicecall = Utils.castView(btnResendVoiceCallView,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_resend_voicecall, "field 'btn_resend_voicecall'", ButtonSansReg.class);

        resendVoiceCallView = btnResendVoiceCallView;
        btnResendVoiceCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendVoiceCall(v);
            }
        });

        // --- iv_back -> back() ---
        View ivBackView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.iv_back, "method 'back'");

        // The back view is bound only for its click and gets no field on the target, so only its
        // presence is checked, never its type.
        backView = ivBackView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
