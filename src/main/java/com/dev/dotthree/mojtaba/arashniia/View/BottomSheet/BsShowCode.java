package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import api.ApiClient;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.User;
import retrofit2.Call;

/**
 * Bottom sheet for the code sent by SMS to the number given in BsLoginByPhone: four code boxes, a
 * countdown before the code can be sent again by SMS or by voice call, and the code check. A known
 * user is logged in and Ac_Main opens; a new one goes on to BsEnterName.
 */
public class BsShowCode extends CodeSheet {

    public boolean hasExist;
    public Activity activity;

    public BsShowCode() {
    }

    public BsShowCode(String phone, String countryCode, String phoneNumber, boolean hasExist, Activity activity) {
        super(phone, countryCode, phoneNumber);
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
    public int layout() {
        return R.layout.bs_show_code;
    }

    @Override
    public String description() {
        return hasExist ? "کد ارسال شده را وارد کنید تا وارد حساب کاربری خود شوید" : "کد ارسال شده را وارد کنید تا ثبت نام شما کامل شود";
    }

    @Override
    public Call<ApiResponse> checkCode(String code) {
        return ApiClient.getService().codeValidation(Stringer.codeValidation(), phoneNumber, code);
    }

    /**
     * 200: the number belongs to a user, who is logged in. 201: the number is verified but has no
     * user yet, so a name is asked for.
     */
    @Override
    public boolean onCodeChecked(ApiResponse answer) {
        if (answer.getStatus() == 200) {
            onLoginSuccess(answer.getUser());
        } else if (answer.getStatus() == 201) {
            showEnterName();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public Call<ApiResponse> smsRequest() {
        return ApiClient.getService().sendRequestSMS(Stringer.sendSmsRequest(), phoneNumber);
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
        if (getActivity() == null) return;
        BsEnterName enterName = new BsEnterName(phoneNumber);
        enterName.show(getActivity().getSupportFragmentManager(), "bs_enter_name");
        dismiss();
    }

    /**
     * Back to the number entry, for another number.
     */
    @Override
    public void back() {
        new BsLoginByPhone(activity).show(getActivity().getSupportFragmentManager(), "bs_frag_showloginby_phone");
        dismiss();
    }
}
