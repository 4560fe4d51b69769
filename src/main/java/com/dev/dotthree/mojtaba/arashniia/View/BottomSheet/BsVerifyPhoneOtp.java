package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.os.Bundle;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.User;
import retrofit2.Call;

/**
 * Bottom sheet for the code sent by SMS to the number given in BsVerifyPhone: four code boxes, a
 * countdown before the code can be sent again by SMS or by voice call, and the code check. A right
 * code adds the number to the logged-in user's account.
 */
public class BsVerifyPhoneOtp extends CodeSheet {

    public BsVerifyPhoneOtp() {
    }

    public BsVerifyPhoneOtp(String phone, String countryCode, String phoneNumber) {
        super(phone, countryCode, phoneNumber);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(BsVerifyPhone::expandSheetDelayed);
        return bottomSheetDialog;
    }

    @Override
    public int layout() {
        return R.layout.bs_verify_phone_otp;
    }

    @Override
    public String description() {
        return "کد ارسال شده را وارد کنید تا شماره موبایل به حساب کاربری شما افزوده شود";
    }

    @Override
    public Call<ApiResponse> checkCode(String code) {
        return ApiClient.getService().verifyPhone(Stringer.verifyPhone(), phoneNumber, code);
    }

    @Override
    public boolean onCodeChecked(ApiResponse answer) {
        if (answer.getStatus() != 200)
            return false;
        onVerified(answer.getUser());
        return true;
    }

    @Override
    public Call<ApiResponse> smsRequest() {
        return ApiClient.getService().post(Stringer.verifyPhoneRequest(), phoneNumber);
    }

    public void onVerified(User user) {
        AppUtils.saveRegistration(user);
        if (getActivity() != null)
            AppUtils.showLongToast(getActivity(), "شماره موبایل با موفقیت ثبت شد");
        dismiss();
    }

    /**
     * Back to the number entry, for another number.
     */
    @Override
    public void back() {
        new BsVerifyPhone().show(getActivity().getSupportFragmentManager(), "bs_frag_verify_phone");
        dismiss();
    }
}
