/*
 * Login screen offering Google sign-in or phone login. The Google path has two server steps around
 * the Google account picker. requestQuickLogin fetches a device token, and startGoogleSignIn
 * launches the picker with request code 9001. onActivityResult then passes the account to
 * registerGoogleAccount, which decrypts the token and submits a User through submitQuickLogin.
 * Success opens Ac_Main in a fresh task. While a request runs, setLoading disables the Google
 * button and every child of fl_container; each callback ends with resetLoginButton. An HTTP 401
 * hands a retry action to AuthManager, which repeats the same request.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.RetryAction;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsLoginByPhone;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;

import app.core.AesCipher;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.gms.tasks.Task;

import app.helpers.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model3.ApiResponse;
import app.model3.User;

import api.ApiClient;
import app.auth.AuthManager;
import app.auth.SettingsStore;

import com.github.razir.progressbutton.ButtonTextAnimatorExtensionsKt;
import com.github.razir.progressbutton.DrawableButton;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressButtonHolderKt;
import com.github.razir.progressbutton.ProgressParams;

import kotlin.Unit;

public class Ac_LoginBy extends BaseActivity {

    @BindView(R.id.btn_ac_loginby_google)
    public Button btn_google;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;
    /**
     * Encrypted server token from requestQuickLogin. It is saved in onSaveInstanceState, so it
     * survives recreation while the Google picker is showing.
     */
    public String token;
    public GoogleSignInClient mGoogleSignInClient;

    /**
     * Tapping the container background closes the screen. Passing 0, 0 skips the exit animation.
     */
    @OnClick(R.id.fl_container)
    public void closePage(View view) {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_ac_loginby_google)
    public void loginByEmail(View view) {
        // Once the user has confirmed the quick-login alert, this flag is stored and later taps
        // skip the dialog.
        if (SettingsStore.isAlertGoogleLogin()) {
            requestQuickLogin();
        } else {
            showLoginDialog();
        }
    }

    @OnClick(R.id.btn_ac_loginby_phone)
    public void loginByPhone(View view) {
        BsLoginByPhone bsLoginByPhone = new BsLoginByPhone(this);
        bsLoginByPhone.show(getSupportFragmentManager(), "bs_frag_showloginby_phone");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the request code used by startGoogleSignIn. Any exception while reading the
        // result turns the button back on and shows a toast.
        if (requestCode == 9001) {
            try {
                handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
            } catch (Exception unused) {
                resetLoginButton();
                AppUtils.showLongToast(this, "در فرایند ورود مشکلی پیش آمده، مجددا تلاش کنید");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Like closePage, leaves without a transition animation.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("token", token);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the token saved before recreation; on a first launch it stays null.
            token = bundle.getString("token");
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Semi-transparent black status bar, matching the overlay style of the screen.
        window.setStatusBarColor(Color.parseColor("#af000000"));

        setContentView(R.layout.activity_login_by);
        ButterKnife.bind(this);

        // The button has to be bound to the progress-button helper before showProgress and
        // hideProgress are used on it.
        ProgressButtonHolderKt.bindProgressButton(this, btn_google);
        ButtonTextAnimatorExtensionsKt.attachTextChangeAnimator(btn_google);
        configureGoogleSignIn();
    }

    /**
     * Called from Kotlin as a lambda with a receiver, so it must return Unit.INSTANCE. It centres
     * a white spinner on the button.
     */
    private Unit styleProgressButton(ProgressParams params) {
        params.setGravity(DrawableButton.GRAVITY_CENTER);
        params.setProgressColor(getResources().getColor(R.color.colorWhite));
        return Unit.INSTANCE;
    }

    private void onRetryClicked(View v) {
        requestQuickLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the last Google account to onSilentSignIn, which currently does nothing with it.
        onSilentSignIn(GoogleSignIn.getLastSignedInAccount(this));
    }

    public void onSilentSignIn(GoogleSignInAccount account) {

    }

    private void onConfirmClicked(CheckBox cb, MaterialDialog dialog, View view) {
        // The alert flag is stored and login continues only if the checkbox is ticked. An unticked
        // confirm just closes the dialog.
        if (cb.isChecked()) {
            SettingsStore.setAlertGoogleLogin(true);
            requestQuickLogin();
        }
        dialog.dismiss();
    }

    public void showLoginDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_quick_login, null);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(v, false)
                .cancelable(true)
                .build();

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        CheckBox cb = v.findViewById(R.id.cb);
        TextView btn_confirm = v.findViewById(R.id.btn_ok);
        btn_confirm.setOnClickListener(view -> onConfirmClicked(cb, dialog, view));

        Activity activity = (Activity) context;
        // The dialog is shown only while the activity has window focus; otherwise it is built but
        // never displayed.
        if (activity.hasWindowFocus())
            dialog.show();
    }

    public void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when Google sign-in failed or was cancelled. The
            // status code is logged.
            GoogleSignInAccount clientAccount = task.getResult(ApiException.class);

            registerGoogleAccount(clientAccount);
        } catch (ApiException e) {
            Log.w("Tag", "signInResult:failed code=" + e.getStatusCode());
            AppUtils.showLongToast(this, "مشکلی در فرآیند ورود با گوگل رخ داده");

            onSilentSignIn(null);
        }
    }

    public void registerGoogleAccount(final GoogleSignInAccount clientAccount) {
        if (clientAccount != null) {
                String deviceId1 = AppUtils.getUuid();

                // The token ends with an 11-character code; the device id prefix plus that code is the key for the rest
                String code = token.substring(token.length() - 11);
                // The key is the first 5 characters of the device UUID plus the token's last 11
                // characters, 16 characters in all. Example: a 40-character token gives code =
                // characters 29–39 and token2 = characters 0–28, and token2 is what gets
                // decrypted.
                String token2 = token.substring(0, token.length() - 11);
                String deviceId = deviceId1.substring(0, 5);
                String pass = deviceId + code;

                String mainToken = AesCipher.decrypt(token2, pass.getBytes());
                final String token1 = clientAccount.getIdToken();
                String email = clientAccount.getEmail();
                // A User is built and submitted only when the Google ID token differs from the
                // email; otherwise a snackbar asks the user to press the Google button again.
                if (!token1.equals(email)) {
                    SettingsStore.setLoginType("google");
                    User user = new User.UserBuilder()
                            .email(email)
                            .token(mainToken)
                            .deviceId(AppUtils.getUuid())
                            .googleId(token1)
                            .deviceName(AppUtils.getDeviceInfo("deviceName"))
                            .deviceType(AppUtils.getDeviceType())
                            .installSource(AppUtils.getInstallSource())
                            .sdkVersion(AppUtils.getSdkVersion())
                            .fcmToken(AppUtils.getFcmToken())
                            .appVersion(AppUtils.getAppVersionName())
                            .loginType(SettingsStore.getLoginType())
                            .availableMainStorage(AppUtils.getDeviceInfo("availableMainStorage"))
                            .totalMainStorage(AppUtils.getDeviceInfo("totalMainStorage"))
                            .availableRam(AppUtils.getDeviceInfo("availableRam"))
                            .totalRam(AppUtils.getDeviceInfo("totalRam"))
                            .lastLoginDateTime(AppUtils.getDeviceInfo("lastLoginDateTime"))
                            .lastDataUpdate(AppUtils.getDeviceInfo("lastDataUpdate"))
                            .country(AppUtils.getDeviceInfo("country"))
                            .loggedIn(AppUtils.isLoggedIn() + "")
                            .simCart(AppUtils.getDeviceInfo("simCart"))
                            .build();
                    submitQuickLogin(user);
                } else {
                    // The snackbar stays until dismissed; its OK action restarts the flow through
                    // requestQuickLogin.
                    Snackbar snackbar = Snackbar.make(fl_container, "ایمیل به درستی در گوشی ثبت شد، حالا برای ورود به اپلیکیشن مجددا دکمه ورود با گوگل را بزنید.", Snackbar.LENGTH_INDEFINITE).setAction("OK", this::onRetryClicked);
                    TextView text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf"));
                    text.setMaxLines(4);
                    snackbar.setActionTextColor(getResources().getColor(R.color.bluish));
                    snackbar.setBackgroundTint(getResources().getColor(R.color.word_type_text));
                    snackbar.setTextColor(getResources().getColor(R.color.text_dark));
                    snackbar.show();
                }

            } else {

                // With no account, a fresh Google sign-in is started through AuthManager and an
                // error toast is shown.
                new AuthManager().requestGoogleSignIn(this);
                AppUtils.showLongToast(this, "در فرایند ورود مشکلی پیش آمده، مجددا تلاش کنید");
            }
    }

    public void setButtonLoading(Button btn) {
        DrawableButtonExtensionsKt.showProgress(btn, this::styleProgressButton);
        btn.setEnabled(false);
    }

    public void setLoading() {
        setButtonLoading(btn_google);
        // Disabling fl_container's children also blocks the phone-login button and other controls
        // during a request.
        AppUtils.setChildrenEnabled(false, fl_container);
    }

    public void resetLoginButton() {
        btn_google.setEnabled(true);
        // Replaces the spinner with the Google login label again.
        DrawableButtonExtensionsKt.hideProgress(btn_google, "ورود با گوگل");
        AppUtils.setChildrenEnabled(true, fl_container);
    }

    public void configureGoogleSignIn() {
        // The ID token and email requested here are the two values registerGoogleAccount compares.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(Stringer.signInClientId())
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    public void requestQuickLogin() {
        setLoading();
        ApiClient.getApi().quickLoginRequest(Stringer.quickLoginRequest(), AppUtils.getUuid()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                resetLoginButton();
                AppUtils.showLongToast(Ac_LoginBy.this, "خطا در ارتباط با سرور");
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                resetLoginButton();
                // Code 200 stores the token and opens the Google picker. 405 and any other body
                // code show different toasts. A failed HTTP status other than 401 only resets the
                // button.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        token = response.body().getToken();
                        startGoogleSignIn();
                    } else if (response.body().getCode() == 405) {
                        AppUtils.showLongToast(Ac_LoginBy.this, "دستگاه پیدا نشد");
                    } else
                        AppUtils.showLongToast(Ac_LoginBy.this, "خطای 5420030");
                } else if (response.code() == 401) {
                    // AuthManager receives this retry action, which calls requestQuickLogin again.
                    RetryAction retryAction = this::retryQuickLogin;
                    new AuthManager(retryAction, Ac_LoginBy.this);
                }
            }

            private void retryQuickLogin() {
                requestQuickLogin();
            }
        });
    }

    public void startGoogleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result arrives in onActivityResult under the same 9001 code.
        startActivityForResult(signInIntent, 9001);
    }

    public void submitQuickLogin(final User user) {
        setLoading();
        ApiClient.getApi().quickLogin(Stringer.quickLogin(), user).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                resetLoginButton();
                AppUtils.showLongToast(Ac_LoginBy.this, "خطا در ارتباط با سرور");
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                resetLoginButton();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        AppUtils.showLongToast(Ac_LoginBy.this, "ورود با موفقیت");
                        AppUtils.saveRegistration(response.body().getUser());
                        Intent mainIntent = new Intent(Ac_LoginBy.this, Ac_Main.class);
                        // NEW_TASK with CLEAR_TASK clears the back stack, so Back from the main
                        // screen cannot return here.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                    } else if (response.body().getCode() == 405) {
                        AppUtils.showLongToast(Ac_LoginBy.this, "خطای 8002");
                    } else
                        AppUtils.showLongToast(Ac_LoginBy.this, "خطای 8001");

                } else if (response.code() == 401) {
                    // The retry resubmits the same User object.
                    RetryAction retryAction = () -> retrySubmit(user);
                    new AuthManager(retryAction, Ac_LoginBy.this);

                }
            }

            private void retrySubmit(User user) {
                submitQuickLogin(user);
            }
        });
    }
}
