package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import api.ApiClient;
import app.auth.AuthManager;
import app.helpers.AppUtils;
import app.listener.RetryAction;
import app.model3.ApiResponse;
import app.model3.User;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet for the code sent by SMS to the number given in BsLoginByPhone: four code boxes, a
 * countdown before the code can be sent again by SMS or by voice call, and the code check. A known
 * user is logged in and Ac_Main opens; a new one goes on to BsEnterName.
 */
public class BsShowCode extends BottomSheetDialogFragment {

    @BindView(R.id.et_code_1) public EditText etCode1;
    @BindView(R.id.et_code_2) public EditText etCode2;
    @BindView(R.id.et_code_3) public EditText etCode3;
    @BindView(R.id.et_code_4) public EditText etCode4;
    @BindView(R.id.tv_phone) public TextView tv_phone;
    @BindView(R.id.tv_country_code) public TextView tv_countryCode;
    @BindView(R.id.tv_description) public TextView tv_description;
    @BindView(R.id.tv_counter) public TextView tv_counter;
    @BindView(R.id.btn_send) public ButtonSansReg btnSend;
    @BindView(R.id.ll_counter) public LinearLayout ll_counter;
    @BindView(R.id.ll_resend_code) public LinearLayout ll_resend_code;
    @BindView(R.id.design_bottom_sheet) public FrameLayout fl_container;
    @BindView(R.id.btn_resend_sms) public ButtonSansReg btn_resend_sms;
    @BindView(R.id.btn_resend_voicecall) public ButtonSansReg btn_resend_voicecall;

    public String phone;
    public String countryCode;
    public String phoneNumber;
    public boolean hasExist;
    public Activity activity;
    public CountDownTimer counter;

    public BsShowCode(String phone, String countryCode, String phoneNumber, boolean hasExist, Activity activity) {
        this.phone = phone;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.hasExist = hasExist;
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialog -> BsLoginByPhone.scheduleSheetExpand(dialog));
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bs_show_code, container, false);

        getDialog().getWindow().setSoftInputMode(16);

        ButterKnife.bind(this, view);
        ProgressButtonHolderKt.bindProgressButton(this, btnSend);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btnSend);

        tv_phone.setText(phone);
        tv_countryCode.setText(countryCode);
        tv_description.setText(hasExist ? "کد ارسال شده را وارد کنید تا وارد حساب کاربری خود شوید" : "کد ارسال شده را وارد کنید تا ثبت نام شما کامل شود");

        setupCodeBoxes();
        startCounter();
        return view;
    }

    @Override
    public void onDestroyView() {
        counter.cancel();
        super.onDestroyView();
    }

    public void setupCodeBoxes() {
        EditText[] boxes = {etCode1, etCode2, etCode3, etCode4};
        for (int i = 0; i < boxes.length - 1; i++) {
            final EditText next = boxes[i + 1];
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // A typed digit moves on to the next box.
                    if (s.length() == 1)
                        next.requestFocus();
                }
            });
        }
        etCode1.requestFocus();
    }

    /**
     * The code can be sent again once the 60-second countdown has run out.
     */
    public void startCounter() {
        if (counter != null)
            counter.cancel();
        ll_resend_code.setVisibility(View.GONE);
        ll_counter.setVisibility(View.VISIBLE);
        counter = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_counter.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                ll_counter.setVisibility(View.GONE);
                ll_resend_code.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @OnClick
    public void sendCode(View view) {
        String code = etCode1.getText().toString() + etCode2.getText().toString()
                + etCode3.getText().toString() + etCode4.getText().toString();

        if (code.length() < 4) {
            AppUtils.showLongToast(getActivity(), "کد ارسال شده را کامل وارد کنید");
            return;
        }

        validateCode(code);
    }

    public void validateCode(final String code) {
        AppUtils.setButtonLoading(btnSend, fl_container);

        ApiClient.getService().codeValidation(Stringer.codeValidation(), phoneNumber, code).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                AppUtils.enableButtonWithText(btnSend, "تایید", fl_container);

                if (response.isSuccessful()) {
                    // 200: the number belongs to a user, who is logged in. 201: the number is
                    // verified but has no user yet, so a name is asked for.
                    if (response.body().getStatus() == 200) {
                        onLoginSuccess(response.body().getUser());
                    } else if (response.body().getStatus() == 201) {
                        showEnterName();
                    } else {
                        AppUtils.showLongToast(getActivity(), "کد وارد شده صحیح نیست");
                    }
                } else if (response.code() == 401) {
                    RetryAction retryAction = () -> validateCode(code);
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.enableButtonWithText(btnSend, "تایید", fl_container);
            }
        });
    }

    public void onLoginSuccess(User user) {
        dismiss();

        AppUtils.saveRegistration(user);

        AppUtils.showLongToast(activity, "ورود با موفقیت");
        Intent intent = new Intent(activity, Ac_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public void showEnterName() {
        BsEnterName enterName = new BsEnterName(phoneNumber);
        enterName.show(getActivity().getSupportFragmentManager(), "bs_enter_name");
        dismiss();
    }

    @OnClick
    public void resendSms(View view) {
        requestCode(ApiClient.getService().sendRequestSMS(Stringer.sendSmsRequest(), phoneNumber));
    }

    @OnClick
    public void resendVoiceCall(View view) {
        requestCode(ApiClient.getService().sendVoiceCallRequest(Stringer.sendVoiceCallRequest(), phoneNumber));
    }

    public void requestCode(final Call<ApiResponse> request) {
        request.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        AppUtils.showLongToast(getActivity(), "کد جدید ارسال شد");
                        startCounter();
                    } else {
                        AppUtils.showLongToast(getActivity(), "ارسال کد انجام نشد، دوباره تلاش کنید");
                    }
                } else if (response.code() == 401) {
                    RetryAction retryAction = () -> requestCode(call.clone());
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Back to the number entry, for another number.
     */
    @OnClick
    public void back() {
        new BsLoginByPhone(activity).show(getActivity().getSupportFragmentManager(), "bs_frag_showloginby_phone");
        dismiss();
    }
}
