/*
 * Bottom sheet that collects a mobile number and a country dial code and asks the server to send a
 * verification SMS. On success it opens BsShowCode and closes itself. The dial code shown in
 * tv_code drives both the input rules set by updatePhoneHint and the number normalisation in
 * btn_send_sms. Picking a country in BsShowCountryCode calls back onCountrySelected, which updates
 * the code and flag and reapplies the rules. requestSmsCode sends the normalised number, branches
 * on the reply status and hands a retry to AuthManager on HTTP 401.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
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
import api.ApiClient;
import app.helpers.AppUtils;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.model3.Country;

import app.listener.RetryAction;
public class BsLoginByPhone extends BottomSheetDialogFragment implements BsShowCountryCode.CountrySelectionListener {

    @BindView(R.id.et_bs_phone) public EditText et_phone;
    @BindView(R.id.tv_bs_phone_code) public TextView tv_code;
    @BindView(R.id.design_bottom_sheet) public FrameLayout fl_container;
    @BindView(R.id.til_bs_frag_loginbyphone_phone) public TextInputLayout til_phone;
    @BindView(R.id.iv_bs_phone_flag) public ImageView iv_flag;

    @BindView(R.id.btn_send_sms) public ButtonSansReg btn_send_sms;

    /**
     * Host activity handed on to BsShowCode. onCreateView fills it from getActivity() when the
     * empty constructor was used.
     */
    public Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        // Expansion is deferred to the show event and then posted with zero delay, so it runs once
        // the dialog's content exists.
        bottomSheetDialog.setOnShowListener(dialog -> BsLoginByPhone.scheduleSheetExpand(dialog));
        return bottomSheetDialog;
    }

    public static void scheduleSheetExpand(DialogInterface dialog) {
        new Handler().postDelayed(() -> {
            expandDialogSheet(dialog);
        }, 0);
    }

    /**
     * Forces the dialog's bottom sheet frame into the expanded state, skipping the collapsed peek
     * height.
     */
    public static void expandDialogSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public BsLoginByPhone() {
    }

    public BsLoginByPhone( Activity a ) {
        this.activity = a;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        if (activity == null) activity = getActivity();
        View view = inflater.inflate(R.layout.bssheet_first_enter_phone, container, false);

        getDialog().getWindow().setSoftInputMode(16);

        ButterKnife.bind(this, view);
        ProgressButtonHolderKt.bindProgressButton(this, btn_send_sms);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btn_send_sms);

        // Focus, watcher and hint setup all use bound fields, so they come after ButterKnife.bind.
        focusPhoneInput();

        setupPhoneWatcher();
        updatePhoneHint();
        return view;
    }

    public void focusPhoneInput() {
        et_phone.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(et_phone, 1);
    }

    public void setupPhoneWatcher() {

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears any shown error on each edit while keeping error display enabled for the
                // next setError.
                til_phone.setErrorEnabled(false);
                til_phone.setErrorEnabled(true);
            }
        };

        et_phone.addTextChangedListener(nameWatcher);

    }
    /**
     * Holds the normalised number from the last send attempt. showCodeSheet reads it after the
     * request succeeds.
     */
    public String phoneNumber;

    /**
     * Validates and normalises the typed number according to the dial code, after rejecting an
     * empty field for every code. For +98, input under 10 characters, any '+', or a 10-character
     * number starting with 0 is rejected; otherwise a 0 is prepended, so 9120000000 becomes
     * 09120000000. For any other code, the code's '+' becomes 00, any '+' in the input is dropped
     * and the two are joined: +44 with 7700900123 gives 00447700900123.
     */
    @OnClick public void btn_send_sms() {

        AppUtils.hideKeyboard(et_phone);

        phoneNumber = et_phone.getText().toString();
        final String phoneNumEncoded = tv_code.getText().toString();

        if (phoneNumber.equals("")) {
            til_phone.setError("شماره موبایل خود را وارد کنید");
            return;
        }

        if (phoneNumEncoded.equals("+98")) {
            // For +98 the length filter caps input at 10 characters, so only exactly 10 characters
            // pass this check.
            if (phoneNumber.length()<10) {
                til_phone.setError("شماره موبایل کوتاه است");
                return;
            } else if (phoneNumber.contains("+")) {
                til_phone.setError("شماره را بدون + وارد کنید");
                return;
            } else if (phoneNumber.length() == 10 && phoneNumber.substring(0, 1).equals("0")) {
                til_phone.setError("شماره را بدون 0 در ابتدا وارد کنید");
                return;
            } else {
                phoneNumber = "0" + phoneNumber;
            }

        } else {

            String phoneNumWithCode = phoneNumEncoded.replace("+", "00");

            if (phoneNumber.contains("+")) {
                phoneNumber = phoneNumber.replace("+", "");
            }

            phoneNumWithCode +=  phoneNumber;
            phoneNumber = phoneNumWithCode;
        }

        requestSmsCode(phoneNumber);

    }

    /**
     * Sets the hint, helper text and maximum length from the text in tv_code: 10 characters when
     * it equals "+98", 16 otherwise. Assigning a new filter array replaces any other input filters
     * on the field.
     */
    public void updatePhoneHint() {

        if (tv_code.getText().equals("+98")) {

            et_phone.setHint("9 . . .");
            til_phone.setHelperText("مثال : 9120000000");

            et_phone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        } else {

            et_phone.setHint("phone . . .");
            til_phone.setHelperText("شماره موبایل را بدون + و 00 وارد کنید");
            et_phone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        }
    }

    /**
     * Hides the keyboard and opens the country picker with this sheet as its listener, so the
     * chosen country comes back through onCountrySelected.
     */
    @OnClick
    public void cv_countryCode() {
        AppUtils.hideKeyboard(et_phone);
        BsShowCountryCode showCountryCode = new BsShowCountryCode(this);
        showCountryCode.show(getActivity().getSupportFragmentManager(), "bs_frag_show_country_code");
    }

    /**
     * Builds the flag path from the lowercased country code, so a code of "IR" gives
     * "country/ir.png" under the assets base URL. Picasso loads that image into iv_flag, then the
     * dial code is shown with a leading '+' and the input rules are reapplied for it.
     */
    @Override
    public void onCountrySelected(Country country) {

        // Get Web-Gallery Path of Country Image
        String countryCode = country.getCode().toLowerCase();
        String countryWebPath = "country/" + countryCode + ".png";
        String countryFlagUrl = Stringer.baseURLAssets() + countryWebPath;

        Picasso.get().load(countryFlagUrl).into(iv_flag); // load the flag image of the selected country

        this.tv_code.setText("+" + country.getDialCode()); // set country code on tv_code
        updatePhoneHint();
    }

    /**
     * Clears focus and puts the button into its loading state, then posts the number to the SMS
     * endpoint. Both callbacks restore the button text first. Body status 200 opens the code sheet
     * with the server's registered flag and dismisses this sheet; 401 and 402 in the body show
     * different toasts; other statuses do nothing more. An HTTP 401 error builds AuthManager with
     * a retry of this call for the same number.
     */
    public void requestSmsCode(final String phoneNumber) {

        et_phone.clearFocus();

        AppUtils.setButtonLoading(btn_send_sms, fl_container);

        Call<ApiResponse> api = ApiClient.getService().sendRequestSMS(Stringer.sendSmsRequest(), phoneNumber);
        api.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                AppUtils.enableButtonWithText(btn_send_sms, "ارسال کد فعال سازی", fl_container);

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        // showCodeSheet reads et_phone, tv_code and getActivity(), so it runs
                        // before dismiss().
                        showCodeSheet(response.body().isRegistered());
                        BsLoginByPhone.this.dismiss();
                    } else if (response.body().getStatus() == 401) {
                        AppUtils.showLongToast(getActivity(), "در سامانه ارسال پیام کوتاه مشکلی پیش آمده لطفا صبور باشید");
                    } else if (response.body().getStatus() == 402) {
                        AppUtils.showLongToast(requireActivity(), "ورود کاربر آوا به این اپلیکیشن امکان پذیر نمی باشد");
                    }

                } else if (response.code() == 401) {
                    // Unauthorized: AuthManager gets a retry of this request
                    RetryAction retryAction = () -> requestSmsCode(phoneNumber);
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.enableButtonWithText(btn_send_sms, "ارسال کد فعال سازی", fl_container);
                // The toast is skipped once the sheet no longer has an activity.
                if (getActivity() != null)
                    AppUtils.showLongToast(getActivity(), "ارسال کد ناموفق بود، لطفا دوباره تلاش کنید");
            }
        });
    }


    /**
     * Passes the raw typed text, the dial code, the normalised number, whether the user is already
     * registered and the host activity to BsShowCode. It then shows that sheet through the current
     * activity's fragment manager.
     */
    public void showCodeSheet (boolean hasExist) {

        BsShowCode showCode = new BsShowCode(
                et_phone.getText().toString(),
                tv_code.getText().toString(),
                phoneNumber, hasExist , activity
        );

        showCode.show(getActivity().getSupportFragmentManager(), "bs_show_code");
    }
}
