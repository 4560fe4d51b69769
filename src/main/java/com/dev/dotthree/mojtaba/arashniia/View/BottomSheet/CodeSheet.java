/*
 * Runs the code-entry sheet. onCreateView inflates the subclass layout, binds the views, fills in
 * the number and description, wires the boxes and starts a 60-second countdown. The confirm button
 * joins the four boxes and sends checkCode, then hands a successful answer to onCodeChecked. The
 * resend buttons send smsRequest or the shared voice-call request through requestCode, which
 * restarts the countdown when the send succeeds. Both request paths answer a 401 by building an
 * AuthManager with a retry that repeats the same request. The countdown in counter is the only
 * timer, and it is cancelled when the view is destroyed.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import api.ApiClient;
import app.auth.AuthManager;
import app.helpers.AppUtils;
import app.listener.RetryAction;
import app.model3.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet for a code sent by SMS: four code boxes, a countdown before the code can be sent again
 * by SMS or by voice call, and the code check. BsShowCode (login by phone) and BsVerifyPhoneOtp
 * (adding a number to the account) differ only in their layout, requests and what a right code does.
 */
public abstract class CodeSheet extends BottomSheetDialogFragment {

    /**
     * The four one-character code boxes, bound with the other views by ButterKnife in
     * onCreateView; they are null until then.
     */
    public EditText etCode1;
    public EditText etCode2;
    public EditText etCode3;
    public EditText etCode4;
    public TextView tv_phone;
    public TextView tv_countryCode;
    public TextView tv_description;
    public TextView tv_counter;
    public ButtonSansReg btnSend;
    public LinearLayout ll_counter;
    public LinearLayout ll_resend_code;
    public FrameLayout fl_container;
    public ButtonSansReg btn_resend_sms;
    public ButtonSansReg btn_resend_voicecall;

    /**
     * phone and countryCode are only shown on screen; phoneNumber is the value every request
     * sends.
     */
    public String phone;
    public String countryCode;
    public String phoneNumber;
    /**
     * The running countdown; startCounter replaces it and onDestroyView cancels it.
     */
    public CountDownTimer counter;

    public CodeSheet() {
    }

    /**
     * The values live only in fields, not in the fragment arguments, so a sheet rebuilt through
     * the no-arg constructor has all three null.
     */
    public CodeSheet(String phone, String countryCode, String phoneNumber) {
        this.phone = phone;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet without a number, for example one the system recreated through the no-arg
        // constructor, closes itself; the state-loss variant lets this happen even after state has
        // been saved.
        if (phoneNumber == null) dismissAllowingStateLoss();
    }

    /** The sheet's layout; its views are bound by the subclass's ButterKnife binding. */
    public abstract int layout();

    /** The line above the code boxes. */
    public abstract String description();

    /** The request that checks the typed code. */
    public abstract Call<ApiResponse> checkCode(String code);

    /** Acts on a checked code's answer; false when the code was wrong. */
    public abstract boolean onCodeChecked(ApiResponse answer);

    /** The request that sends the code again by SMS. */
    public abstract Call<ApiResponse> smsRequest();

    /** Back to the number entry, for another number. */
    public abstract void back();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout comes from the subclass, so it has to contain every view that ButterKnife
        // binds and every click target.
        View view = inflater.inflate(layout(), container, false);

        getDialog().getWindow().setSoftInputMode(16);

        ButterKnife.bind(this, view);
        // The confirm button is registered with the progress-button library and given a
        // text-change animator before any loading state is shown on it.
        ProgressButtonHolderKt.bindProgressButton(this, btnSend);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btnSend);

        tv_phone.setText(phone);
        tv_countryCode.setText(countryCode);
        tv_description.setText(description());

        // Both calls must come after the bind, since they use the bound boxes and counter rows.
        setupCodeBoxes();
        startCounter();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks so onTick and onFinish no longer touch the destroyed layout; counter was
        // set in onCreateView, which runs before this.
        counter.cancel();
        super.onDestroyView();
    }

    public void setupCodeBoxes() {
        EditText[] boxes = {etCode1, etCode2, etCode3, etCode4};
        // Only the first three boxes get a watcher, each pointing at the box after it, because the
        // fourth has no next box. Typing a digit into etCode2 makes its length 1 and moves focus
        // to etCode3; clearing a box does not move focus back.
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
        // Focus starts at the first box so typing begins there.
        etCode1.requestFocus();
    }

    /**
     * The code can be sent again once the 60-second countdown has run out.
     */
    public void startCounter() {
        // Cancelling the old timer keeps two countdowns from both writing to tv_counter and
        // swapping the rows at different times.
        if (counter != null)
            counter.cancel();
        ll_resend_code.setVisibility(View.GONE);
        ll_counter.setVisibility(View.VISIBLE);
        // The countdown runs 60,000 ms with one tick per second, and each tick shows whole seconds
        // left, rounded down, so 59,400 ms left shows 59.
        counter = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_counter.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out, the counter row gives way to the resend buttons;
                // startCounter reverses this.
                ll_counter.setVisibility(View.GONE);
                ll_resend_code.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @OnClick
    public void sendCode(View view) {
        // The code is the four boxes joined in order, so an empty box shortens it: "1" + "" + "3"
        // + "4" gives "134", length 3, which the check below refuses.
        String code = etCode1.getText().toString() + etCode2.getText().toString()
                + etCode3.getText().toString() + etCode4.getText().toString();

        if (code.length() < 4) {
            AppUtils.showLongToast(getActivity(), "کد ارسال شده را کامل وارد کنید");
            return;
        }

        validateCode(code);
    }

    public void validateCode(final String code) {
        // The button keeps its loading state until an answer or a failure arrives; both callbacks
        // restore its label.
        AppUtils.setButtonLoading(btnSend, fl_container);

        checkCode(code).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                AppUtils.enableButtonWithText(btnSend, "تایید", fl_container);

                if (response.isSuccessful()) {
                    // onCodeChecked runs even when the sheet is detached; only the wrong-code
                    // toast needs an activity.
                    if (!onCodeChecked(response.body()) && getActivity() != null) {
                        AppUtils.showLongToast(getActivity(), "کد وارد شده صحیح نیست");
                    }
                } else if (response.code() == 401) {
                    // On a 401, AuthManager gets a retry that sends the same code through
                    // validateCode again, which puts the button back into its loading state.
                    RetryAction retryAction = () -> validateCode(code);
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.enableButtonWithText(btnSend, "تایید", fl_container);
                if (getActivity() != null)
                    AppUtils.showLongToast(getActivity(), "خطا در ارتباط با سرور");
            }
        });
    }

    @OnClick
    public void resendSms(View view) {
        requestCode(smsRequest());
    }

    @OnClick
    public void resendVoiceCall(View view) {
        // The voice-call request is the same for every subclass; only the SMS request comes from
        // smsRequest.
        requestCode(ApiClient.getService().sendVoiceCallRequest(Stringer.sendVoiceCallRequest(), phoneNumber));
    }

    public void requestCode(final Call<ApiResponse> request) {
        request.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // An HTTP success still needs status 200 in the body; any other status is
                    // reported as a failed send.
                    if (response.body().getStatus() == 200) {
                        if (getActivity() != null)
                            AppUtils.showLongToast(getActivity(), "کد جدید ارسال شد");
                        // A new code restarts the 60 seconds and hides the resend buttons again.
                        startCounter();
                    } else if (getActivity() != null) {
                        AppUtils.showLongToast(getActivity(), "ارسال کد انجام نشد، دوباره تلاش کنید");
                    }
                } else if (response.code() == 401) {
                    // A Retrofit call runs only once, so the retry sends a clone of the call that
                    // got the 401.
                    RetryAction retryAction = () -> requestCode(call.clone());
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (getActivity() != null)
                    AppUtils.showLongToast(getActivity(), "ارسال کد انجام نشد، دوباره تلاش کنید");
            }
        });
    }
}
