/*
 * Bottom sheet that asks for a name and logs in with that name plus the phone number passed to the
 * constructor. When the dialog is shown, a task is posted to expand it fully. onCreateView binds
 * the views, sets up the progress button, focuses the name field and attaches a watcher that
 * clears the error on each edit. A click on the ok button checks the name's length and calls
 * loginWithName. Its callback either finishes the login through onLoginSuccess, shows a not-found
 * message, or hands a retry of the same call to AuthManager on HTTP 401.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import app.helpers.AppUtils;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.model3.User;

import api.ApiClient;
import app.listener.RetryAction;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
public class BsEnterName extends BottomSheetDialogFragment {

    // -- Views -> Required
    @BindView(R.id.et_name) public AppCompatEditText et_name;
    @BindView(R.id.btn_ok) public ButtonSansReg btn_ok;

    @BindView(R.id.design_bottom_sheet) public FrameLayout fl_container;
    @BindView(R.id.til_name) public TextInputLayout til_name;

    /**
     * Phone number sent with the name at login. Only the one-argument constructor sets it, so a
     * sheet rebuilt through the empty constructor has it null and closes itself in onCreate.
     */
    public String phoneNumber;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        // Expansion waits for the show event, so the lookup of the sheet frame happens after the
        // dialog's content exists.
        bottomSheetDialog.setOnShowListener(dialog -> BsEnterName.scheduleSheetExpand(dialog));
        return bottomSheetDialog;
    }

    /**
     * Posts the expansion with zero delay to the current thread's queue, so it runs after the show
     * callback has returned rather than inside it.
     */
    public static void scheduleSheetExpand(DialogInterface dialog) {
        new Handler().postDelayed(() -> {
            expandDialogSheet(dialog);
        }, 0);
    }

    /**
     * Finds the Material bottom sheet frame in the dialog and forces its behavior into the
     * expanded state, skipping the collapsed peek height. The cast assumes a BottomSheetDialog,
     * which is what onCreateDialog gets from the superclass.
     */
    public static void expandDialogSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public BsEnterName() {
    }

    public BsEnterName(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a phone number the login request cannot be built, so the sheet dismisses itself.
        // The state-loss variant lets this run even while state is being restored.
        if (phoneNumber == null) dismissAllowingStateLoss();
    }

    /**
     * Gives the name field focus and asks the input method manager to show the soft keyboard for
     * it. It relies on et_name already being bound, which onCreateView ensures.
     */
    public void showNameKeyboard() {
        et_name.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(et_name, 1);
    }

    /**
     * Sends the name, the phone and the device's Android id to the login endpoint, with the button
     * in its loading state until a reply or failure arrives. Both callback paths restore the
     * button first. A successful HTTP reply is split on the body status: 200 logs in, 404 shows a
     * toast and calls handleUserNotFound, and any other status does nothing more. Only an HTTP 401
     * error is acted on: AuthManager is built with a retry that re-enters this method with the
     * same arguments.
     */
    public void loginWithName(final String name, final String phone) {
        // Start buttons progress
        AppUtils.setButtonLoading(btn_ok, fl_container);

        Call<ApiResponse> api = ApiClient.getService().loginWithNameAndPhone(Stringer.initializeInFirstLogin(), name, phone, AppUtils.getAndroidId(getActivity()));

        api.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                AppUtils.enableButtonWithText(btn_ok, "ورود", fl_container);

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 200) {
                        onLoginSuccess(response.body().getUser());
                    } else if (response.body().getStatus() == 404) {
                        AppUtils.showLongToast(BsEnterName.this.getActivity(), "کاربر پیدا نشد");
                        AppUtils.handleUserNotFound(BsEnterName.this.getActivity());
                    }
                } else if (response.code() == 401) {
                    // Unauthorized: AuthManager gets a retry of this request
                    RetryAction retryAction = () -> loginWithName(name, phone);
                    new AuthManager(retryAction, requireContext());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.enableButtonWithText(btn_ok, "ورود", fl_container);
                // The sheet may be detached by the time the call fails, so the toast is skipped
                // when there is no activity.
                if (getActivity() != null)
                    AppUtils.showLongToast(getActivity(), "خطا در ارتباط با سرور");
            }
        });
    }

    /**
     * Closes the sheet, stores the returned user and starts the main activity with NEW_TASK and
     * CLEAR_TASK. These flags clear the existing task so the main activity becomes its root.
     */
    public void onLoginSuccess(User user) {
        dismiss();

        AppUtils.saveRegistration(user);

        AppUtils.showLongToast(getActivity(), "ورود با موفقیت");
        Intent intent = new Intent(getActivity(), Ac_Main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bssheet_first_enter_name, container, false);

        getDialog().getWindow().setSoftInputMode(16);

        // Binding must come before the progress-button calls, showNameKeyboard and
        // setupNameWatcher, which all use the bound fields.
        ButterKnife.bind(this, view);
        ProgressButtonHolderKt.bindProgressButton(this, btn_ok);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btn_ok);

        showNameKeyboard();
        setupNameWatcher();
        return view;
    }

    public void setupNameWatcher() {
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Turning error display off and back on removes the current error text but leaves
                // display ready for the next setError. A length error therefore disappears as soon
                // as the user edits the name.
                til_name.setErrorEnabled(false);
                til_name.setErrorEnabled(true);
            }
        };

        et_name.addTextChangedListener(nameWatcher);
    }

    @OnClick public void btn_ok() {
        final String name = et_name.getText().toString();


        // Names shorter than three characters, including empty input, stop here with an error and
        // no request. For example, "ab" (2 characters) is rejected and "abc" (3) goes on to the
        // login call.
        if (name.length() < 3) {
            til_name.setError("نام وارد شده کوتاه است");
            return;
        }

        loginWithName(name, phoneNumber);
    }
}
