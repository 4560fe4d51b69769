/*
 * Collects a name and a phone number in a bottom sheet and sends them to the server as a "sale"
 * consult request. setupListeners prefills both fields from SettingsStore and wires a dial-out tap
 * and the submit button. submitSaleForm validates the input and hands off to sendSaleRequest,
 * which posts through ApiClient asynchronously. On show, the sheet is sized to 90% of the screen
 * and expanded. A 401 reply hands AuthManager a closure that resends the same request.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.databinding.FormBinding;
import app.helpers.AppUtils;
import app.listener.RetryAction;
import app.model3.ApiResponse;
import api.ApiClient;
public class SaleDialog extends BottomSheetDialogFragment {

    public FormBinding binding;
    /**
     * Null after the no-arg constructor, as when the system recreates the fragment; onCreateView
     * then fills it with the host activity.
     */
    public Activity activity;

    public SaleDialog() {
    }

    public SaleDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(this::expandSheetOnShow);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {

        if (activity == null) activity = getActivity();
        binding = FormBinding.inflate(inflater, parent, false);

        setupListeners();

        return binding.getRoot();
    }

    private void callPhone(View view) {
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in; it does not place
        // the call.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100000002"));
        activity.startActivity(intent);
    }

    /**
     * The phone is read from passwordInput and the name from emailInput. The checks run in order,
     * and the first failure shows its toast and stops. A 2-letter name is rejected first, then an
     * empty phone, then a phone under 10 characters, for example 9 digits. Only lengths are
     * checked, not whether the characters are digits.
     */
    private void submitSaleForm(View v) {
        String phone = binding.passwordInput.getText().toString();
        String name = binding.emailInput.getText().toString();

        if (name.length() < 3) {
            AppUtils.showToast(getActivity(), "نام کامل خود را وارد کنید");
            return;
        }

        if (phone.equals("")) {
            AppUtils.showToast(getActivity(), "شماره تماس خود را وارد کنید");
            return;
        }

        if (phone.length() < 10) {
            AppUtils.showToast(getActivity(), "شماره موبایل را صحیح وارد کنید");
            return;
        }

        // The reason is empty for a sale. The device string is "android|" followed by the version
        // string and the SDK version, separated by a bar.
        sendSaleRequest(
                "sale",
                "",
                name,
                phone,
                SettingsStore.getEmail(),
                "android|" + AppUtils.getVersionString() + "|" + AppUtils.getSdkVersion()
        );
    }

    private void expandSheetOnShow(DialogInterface dialogInterface) {
        expandSheet((BottomSheetDialog) dialogInterface);
    }

    public void setupListeners() {

        binding.formLayout.setOnClickListener(this::callPhone);

        binding.passwordInput.setText(SettingsStore.getPhone());
        binding.emailInput.setText(SettingsStore.getName());

        binding.actionButton.setOnClickListener(this::submitSaleForm);
    }

    /**
     * Returns 90% of the display height in pixels; the multiply comes before the divide so integer
     * math keeps precision, and 2000 px gives 1800. getContext() must be an Activity for the cast.
     */
    public int computeSheetHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels * 9 / 10;
    }

    /**
     * Puts the button in its loading state, then enqueues the call. Every outcome, reply or
     * failure, first restores the button with its label. A retry after a 401 comes back through
     * here and shows the loading state again.
     */
    public void sendSaleRequest(String role, String reason, String name, String phone, String email, String device) {

        AppUtils.setButtonLoading(binding.actionButton, binding.contentLayout);

        // The argument order differs from this method's: name, role, reason, email, phone, device,
        // then an empty description.
        ApiClient.getService().submitConsult(
                Stringer.submitConsult(),
                name, role, reason, email, phone, device, ""
        ).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                AppUtils.enableButtonWithText(binding.actionButton, "ثبت", binding.contentLayout);

                if (response.isSuccessful()) {

                    // Only body code 200 calls dismiss(). A 500 only shows a toast. Other body codes,
                    // and HTTP errors besides 401, only re-enable the button.
                    if (response.body().getCode() == 200) {
                        AppUtils.showToast(getContext(), "شماره شما ثبت شد، مشاوران در اسرع وقت با شما تماس خواهند گرفت");
                        dismiss();
                    } else if (response.body().getCode() == 500) {
                        AppUtils.showToast(getContext(), "شماره شما قبلا ثبت شده، در اسرع وقت مشاوران با شما تماس خواهند گرفت");
                    }

                } else if (response.code() == 401) {
                    // resend the same request once the session has been renewed
                    RetryAction retryAction = () -> {
                        retrySale(role, reason, name, phone, email, device);
                    };

                    // The AuthManager is built only for what its constructor does; the reference
                    // is not kept.
                    new AuthManager(retryAction, getActivity());
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                AppUtils.enableButtonWithText(binding.actionButton, "ثبت", binding.contentLayout);

                AppUtils.showToast(getContext(), "مشکل در ثبت شماره");
            }

            private void retrySale(String role, String reason, String name, String phone, String email, String device) {
                sendSaleRequest(role, reason, name, phone, email, device);
            }
        });
    }

    /**
     * Sets the container height from computeSheetHeight before expanding, so the expanded sheet
     * fills 90% of the screen whatever the height of its content.
     */
    public void expandSheet(BottomSheetDialog bottomSheetDialogFragment) {
        FrameLayout bottomSheet = bottomSheetDialogFragment.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = computeSheetHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
