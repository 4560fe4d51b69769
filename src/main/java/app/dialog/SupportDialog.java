/*
 * Collects a problem type, a name, a phone number and a description in a bottom sheet and sends
 * them as a "support" consult request, with the tag of the checked radio button as the reason.
 * setupListeners prefills the name and phone from SettingsStore and wires focus scrolling, a
 * dial-out tap and submit. submitSupportForm validates the input and calls sendConsultRequest,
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
import app.databinding.ProfileFormBinding;
import app.helpers.AppUtils;
import app.listener.RetryAction;
import app.model3.ApiResponse;
import api.ApiClient;
public class SupportDialog extends BottomSheetDialogFragment {

    public ProfileFormBinding binding;
    /**
     * Null after the no-arg constructor; onCreateView then fills it with the host activity, and
     * the reply toasts use it.
     */
    public Activity activity;

    public SupportDialog() {
    }

    public SupportDialog(Activity activity) {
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
        binding = ProfileFormBinding.inflate(inflater, parent, false);

        setupListeners();

        return binding.getRoot();
    }

    /**
     * Each focus listener smooth-scrolls the ScrollView toward the top edge of its own field.
     * hasFocus is ignored, so losing focus scrolls too. The phone lives in emailInput, so this
     * listener scrolls to emailInput.
     */
    private void onPhoneFocus(View view, boolean hasFocus) {
        binding.scrollView.smoothScrollTo(0, binding.emailInput.getTop());
    }

    private void onNameFocus(View view, boolean hasFocus) {
        binding.scrollView.smoothScrollTo(0, binding.nameInput.getTop());
    }

    /**
     * The description lives in phoneInput, so the description listener scrolls there.
     */
    private void onDescriptionFocus(View view, boolean hasFocus) {
        binding.scrollView.smoothScrollTo(0, binding.phoneInput.getTop());
    }

    private void callPhone(View view) {
        // Opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100000001"));
        activity.startActivity(intent);
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops. A missing problem
     * type comes first: RadioGroup returns -1 when no button is checked, and in that case the
     * group is also scrolled into view. Then come a name under 3 characters, an empty phone or one
     * under 10 characters, and an empty description or one under 10 characters. A 9-character
     * description is rejected; a 10-character one passes.
     */
    private void submitSupportForm(View view) {
        String phone = binding.emailInput.getText().toString();
        String name = binding.nameInput.getText().toString();
        String description = binding.phoneInput.getText().toString();

        int radioId = binding.radioGroup.getCheckedRadioButtonId();
        if (radioId == -1) {
            AppUtils.showToast(getActivity(), "نوع مشکل خود را انتخاب کنید");
            binding.scrollView.smoothScrollTo(0, binding.radioGroup.getTop());
            return;
        }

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

        if (description.equals("")) {
            AppUtils.showToast(getActivity(), "توضیحات را وارد کنید");
            return;
        }

        if (description.length() < 10) {
            AppUtils.showToast(getActivity(), "توضیحات کوتاه است");
            return;
        }

        // The reason is the tag of the checked button, found from the root by its id, which cannot
        // be -1 at this point. Each radio button needs a tag, or toString() on null throws.
        sendConsultRequest(
                "support",
                binding.getRoot().findViewById(binding.radioGroup.getCheckedRadioButtonId()).getTag().toString(),
                name,
                phone,
                SettingsStore.getEmail(),
                "android|" + AppUtils.getVersionString() + "|" + AppUtils.getSdkVersion(),
                description
        );
    }

    private void expandSheetOnShow(DialogInterface dialogInterface) {
        expandSheet((BottomSheetDialog) dialogInterface);
    }

    public void setupListeners() {

        binding.emailInput.setText(SettingsStore.getPhone());
        binding.nameInput.setText(SettingsStore.getName());

        binding.emailInput.setOnFocusChangeListener(this::onPhoneFocus);
        binding.nameInput.setOnFocusChangeListener(this::onNameFocus);
        binding.phoneInput.setOnFocusChangeListener(this::onDescriptionFocus);
        binding.container.setOnClickListener(this::callPhone);
        binding.button.setOnClickListener(this::submitSupportForm);

    }

    /**
     * Returns 90% of the display height in pixels, for example 1800 for 2000; getContext() must be
     * an Activity for the cast.
     */
    public int computeSheetHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels * 9 / 10;
    }

    /**
     * Puts the button in its loading state, then enqueues the call. Every outcome first restores
     * the button with its label. A retry after a 401 re-enters here and shows the loading state
     * again.
     */
    public void sendConsultRequest(String role, String reason, String name, String phone, String email, String device, String description) {

        AppUtils.setButtonLoading(binding.button, binding.contentLayout);

        // The arguments go in the order name, role, reason, email, phone, device, description; the
        // sale form sends an empty string in the description's place.
        ApiClient.getService().submitConsult(
                Stringer.submitConsult(),
                name, role, reason, email, phone, device, description
        ).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                AppUtils.enableButtonWithText(binding.button, "ثبت", binding.contentLayout);

                if (response.isSuccessful()) {

                    // Only body code 200 closes the sheet, also when the screen was left meanwhile. A 500
                    // only shows a toast. Any other body code, or an HTTP error other than 401, ends
                    // with just the button re-enabled. The toasts use the activity kept at creation,
                    // as the sheet may be closed by the time the answer comes.
                    if (response.body().getCode() == 200) {
                        AppUtils.showToast(activity, "شماره شما قبلا ثبت شده، لطفا تا زمان برقراری تماس توسط کارشناسان صبور باشید");
                        dismissAllowingStateLoss();
                    } else if (response.body().getCode() == 500) {
                        AppUtils.showToast(activity, "شماره شما قبلا ثبت شده، در اسرع وقت کارشناسان با شما ارتباط برقرار می کنند");
                    }

                } else if (response.code() == 401) {
                    // resend the same request once the session has been renewed
                    RetryAction retryAction = () -> {
                        retryConsult(role, reason, name, phone, email, device, description);
                    };

                    // The AuthManager is built only for what its constructor does; the reference
                    // is not kept.
                    new AuthManager(retryAction, getActivity());
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                AppUtils.enableButtonWithText(binding.button, "ثبت", binding.contentLayout);

                AppUtils.showToast(activity, "مشکل در ثبت شماره");
            }

            private void retryConsult(String role, String reason, String name, String phone, String email, String device, String description) {
                sendConsultRequest(role, reason, name, phone, email, device, description);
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
