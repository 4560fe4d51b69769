/*
 * Binds the phone entry sheet's views onto a BsVerifyPhone instance and wires two clicks back to
 * it. Each required lookup fills a target field. The send button is both stored and given a
 * debounced listener that calls btn_send_sms. The cv_countryCode view only gets a listener that
 * calls cv_countryCode.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for {@link BsVerifyPhone}.
 */
public class BsVerifyPhone_ViewBinding implements Unbinder {
    public BsVerifyPhone target;
    /**
     * Views that were given a click listener by the constructor.
     */
    public View sendSmsView;
    public View countryCodeView;

    /**
     * If source lacks any id, or a view has a type other than the one requested, ButterKnife
     * throws an IllegalStateException whose message quotes the field or method text given here.
     */
    public BsVerifyPhone_ViewBinding(BsVerifyPhone target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.et_phone, "field 'et_phone'", EditText.class);

        // btn_send_sms -> btn_send_sms()
        View btnSendSmsView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_send_sms,
                "field 'btn_send_sms' and method 'btn_send_sms'");

        target.btn_send_sms = Utils.castView(btnSendSmsView,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_send_sms, "field 'btn_send_sms'", ButtonSansReg.class);

        sendSmsView = btnSendSmsView;
        // The clicked view is not passed on, since btn_send_sms takes no argument; repeat taps
        // inside one main-loop pass are dropped by the debouncing base class.
        btnSendSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_send_sms();
            }
        });

        target.tv_code = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_code, "field 'tv_code'", TextView.class);

        target.iv_flag = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.iv_flag, "field 'iv_flag'", ImageView.class);

        target.fl_container = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.fl_container, "field 'fl_container'", FrameLayout.class);

        target.til_phone = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.til_phone, "field 'til_phone'", TextInputLayout.class);

        // cv_countryCode -> cv_countryCode()
        View cvCountryCodeView = Utils.findRequiredView(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.cv_countryCode, "method 'cv_countryCode'");

        // The country code view has no field on the target, so only its presence in source is
        // required and its type is never checked.
        countryCodeView = cvCountryCodeView;
        cvCountryCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cv_countryCode();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
