/*
 * Collects a phone number in an expanded bottom sheet, converts it to the form the verification
 * endpoint receives and sends it, then opens the OTP sheet when the server reports success.
 * onCreateView binds the views, attaches the progress-button helpers, focuses the field and sets
 * the hint and length limit for the current dial code. Tapping the country code opens
 * BsShowCountryCode with this sheet as its listener, and onCountrySelected updates the flag, the
 * dial code and the hint. btn_send_sms validates and formats the number, and sendVerificationCode
 * posts it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.helpers.AppUtils;
import app.auth.AuthManager;
import app.model3.Country;
import app.model3.ApiResponse;
import api.ApiClient;
import app.listener.RetryAction;
public class BsVerifyPhone extends BottomSheetDialogFragment implements BsShowCountryCode.CountrySelectionListener {

    @BindView(R.id.btn_send_sms)
    public ButtonSansReg btn_send_sms;

    @BindView(R.id.fl_container)
    public FrameLayout fl_container;

    @BindView(R.id.iv_flag)
    public ImageView iv_flag;

    @BindView(R.id.tv_code)
    public TextView tv_code;

    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.til_phone)
    public TextInputLayout til_phone;

    /**
     * Set by btn_send_sms to the formatted number and read later by openOtpSheet, so it must be
     * assigned before the OTP sheet opens.
     */
    public String phoneNumber;

    /**
     * Anything passed to {@link BottomSheetDialog#setContentView(View)} would exist within this container framelayout.
     * Expands that container.
     *
     * @param dialogInterface The dialog, which is actually an instance of BottomSheetDialog when using any of the
     *                        {@link BottomSheetDialogFragment} methods and helpers.
     */
    public static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetBehavior.from((((BottomSheetDialog) dialogInterface))
                .findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Creates the dialog so we can expand it as soon as it's shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(BsVerifyPhone::expandSheetDelayed);
        return dialog;
    }

    public void showKeyboard() {

        et_phone.requestFocus();
        // getContext() must be non-null, so this is only called while the fragment is attached, as
        // it is from onCreateView.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_phone, InputMethodManager.SHOW_IMPLICIT);

    }

    public void updatePhoneHint() {
        // The +98 code limits the field to 10 characters and every other code allows 16; the hint
        // and the helper text change along with the limit.
        if (tv_code.getText().equals("+98")) {
            et_phone.setHint("9 . . .");
            til_phone.setHelperText("مثال : 9120000000");
            // setFilters replaces the whole filter array, so switching codes swaps the length
            // limit rather than stacking limits.
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            et_phone.setHint("phone . . .");
            til_phone.setHelperText("شماره موبایل را بدون + و 00 وارد کنید");
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
    }


    @OnClick()
    public void btn_send_sms() {
        AppUtils.hideKeyboard(et_phone);
        // phoneNumber is first overwritten with the raw text and is reformatted only on the paths
        // that go on to send.
        phoneNumber = et_phone.getText().toString();
        String countryCode = tv_code.getText().toString();
        if (phoneNumber.equals("")) {
            til_phone.setError("شماره موبایل خود را وارد کنید");
        } else {
            if (countryCode.equals("+98")) {
                // Checks run in order and the first match sets the error: fewer than 10
                // characters, then a plus sign, then a 10-character number starting with 0. With
                // the 10-character filter in place, 9123456789 passes all three.
                if (! (phoneNumber.length() >= 10))
                    til_phone.setError("شماره موبایل کوتاه است");
                else if (phoneNumber.contains("+"))
                    til_phone.setError("شماره را بدون + وارد کنید");
                else if (phoneNumber.length() == 10 && phoneNumber.substring(0, 1).equals("0"))
                    til_phone.setError("شماره را بدون 0 در ابتدا وارد کنید");
                else {
                    // For example, 9123456789 becomes 09123456789, and that is the value
                    // openOtpSheet later passes on.
                    phoneNumber = "0" + phoneNumber;
                    sendVerificationCode(phoneNumber);
                }


            } else {
                // For example, code +44 and input 123456789 give 0044 + 123456789 = 0044123456789;
                // a plus typed in the number is removed first, and this path applies no length
                // check.
                countryCode = countryCode.replace("+", "00");
                if (phoneNumber.contains("+")) phoneNumber = phoneNumber.replace("+", "");
                phoneNumber = countryCode + phoneNumber;
                sendVerificationCode(phoneNumber);
            }
        }
    }

    public void sendVerificationCode(String myNumber) {
        et_phone.clearFocus();
        // The button stays in its loading state until a callback restores the label, so both
        // onResponse and onFailure re-enable it.
        AppUtils.setButtonLoading(btn_send_sms, fl_container);

        ApiClient.getInstance().post(Stringer.verifyPhoneRequest(), myNumber).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                AppUtils.enableButtonWithText(btn_send_sms, "ارسال کد فعال سازی", fl_container);
                if (response.isSuccessful()) {
                    // Only an application code of 200 in the body opens the OTP sheet and closes
                    // this one; 201, 404 and any other code show a toast and leave the sheet open
                    // for another attempt.
                    if (response.body().getCode() == 200) {
                        openOtpSheet();
                        dismiss();
                    } else if (response.body().getCode() == 201) {
                        AppUtils.showLongToast(getActivity(), "این شماره موبایل قبلا ثبت شده، لطفا شماره دیگری را وارد کنید");
                    } else if (response.body().getCode() == 404) {
                        AppUtils.showLongToast(getActivity(), "کاربر یافت نشد");
                    } else {
                        AppUtils.showLongToast(getActivity(), "خطای 554887");
                    }
                } else {
                    // 401 is the only non-successful status handled here; all other statuses
                    // produce no message.
                    if (response.code() == 401) {
                        // re-authenticate, then send the request again
                        RetryAction myAction = () -> retry(myNumber);
                        // myNumber is the value already formatted by btn_send_sms, so the retry
                        // skips validation and posts the same string again.
                        AuthManager authManager = new AuthManager(myAction, requireContext());
                    }
                }
            }

            private void retry(String myNumber) {
                // Resending starts a new request and shows the loading state again.
                BsVerifyPhone.this.sendVerificationCode(myNumber);
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.enableButtonWithText(btn_send_sms, "ارسال کد فعال سازی", fl_container);
                // The button is restored either way, but the toast is shown only while
                // getActivity() is non-null, since it becomes null after the sheet is detached.
                if (getActivity() != null)
                    AppUtils.showLongToast(getActivity(), "ارسال کد ناموفق بود، لطفا دوباره تلاش کنید");
            }
        });
    }

    @OnClick
    public void cv_countryCode() {
        AppUtils.hideKeyboard(et_phone);
        // Passing this as the listener routes the chosen country back to onCountrySelected.
        new BsShowCountryCode(this).show(getActivity().getSupportFragmentManager(), "bs_frag_show_country_code");
    }


    @Override
    public void onCountrySelected(Country country) {
        // The flag file name is the country code in lower case, so code IR loads country/ir.png
        // under the assets base URL.
        Picasso.get().load(Stringer.baseURLAssets() + "country/" + country.getCode().toLowerCase() + ".png").into(iv_flag);
        // A plus is prepended, so dial code 98 shows as +98, and updatePhoneHint then applies the
        // 10-character rules.
        tv_code.setText("+" + country.getDialCode());
        updatePhoneHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_verify_phone, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, view);
        ProgressButtonHolderKt.bindProgressButton(this, btn_send_sms);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btn_send_sms);
        // Called after ButterKnife.bind because it dereferences et_phone.
        showKeyboard();
        setupPhoneWatcher();
        updatePhoneHint();

        return view;

    }


    public static void expandSheetDelayed(DialogInterface dialogInterface) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> expandSheet(dialogInterface), 0);
    }

    public void setupPhoneWatcher() {
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turning the error off and then on again clears any error text as soon as the
                // user edits, while leaving errors enabled for the next validation.
                til_phone.setErrorEnabled(false);
                til_phone.setErrorEnabled(true);
            }

        });
    }

    public void openOtpSheet() {
        // code holds the raw field text, while phoneNumber carries the formatted value; both go to
        // BsVerifyPhoneOtp together with the displayed dial code.
        String code = et_phone.getText().toString();
        String countryCode = tv_code.getText().toString();

        BsVerifyPhoneOtp bsv = new BsVerifyPhoneOtp(code, countryCode, phoneNumber);
        bsv.show(getActivity().getSupportFragmentManager(), "bs_frag_verify_phone_otp");
    }
}
