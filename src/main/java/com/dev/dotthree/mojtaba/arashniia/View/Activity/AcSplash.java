/*
 * Runs the startup checks and then opens Ac_Main. onCreate calls checkLoginAlert, which either
 * clears the session and shows a dialog that closes only once its checkbox is ticked, or goes
 * straight to continueStartup. continueStartup records the version, then fetches app settings from
 * the server when connected, or falls back to settings already kept in SettingsStore. Once
 * settings exist, handleSettings may run checkRenamedFiles, and both paths end in goToMain, which
 * finishes the splash. If no settings exist, an alert with a skip button lets the user run
 * continueStartup again.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.core.StorageUtils;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.net.SocketException;
import java.util.Objects;

import update.UpdateInfo;

public class AcSplash extends Activity {


    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);

        checkLoginAlert();

        versionText = findViewById(R.id.tvVersion);
        versionText.setText(AppUtils.getVersionString());
    }


    public void checkLoginAlert() {
        if (!SettingsStore.shouldAlertLoginAgain())
            continueStartup();
        else {
            SettingsStore.clearSession();
            showLoginDialog();
        }
    }

    public void checkAppVersion() {

        // On first run the current version is stored as the last version, so the comparison below
        // sees two equal strings.
        if (SettingsStore.getLastVersion().equals(""))
            SettingsStore.setLastVersion(AppUtils.getVersionString());

        // Stores NO_UPDATE when compareVersions returns 0 or 1. Any other result leaves the stored
        // update status unchanged.
        int result = AppUtils.compareVersions(AppUtils.getVersionString(), SettingsStore.getLastVersion());

        if (result == 0 || result == 1) {
            SettingsStore.setUpdateStatus(UpdateInfo.NO_UPDATE);
        }
    }

    public void checkRenamedFiles() {

        // Sets the renamed-files flag to true when the grammar directory is missing or empty, and
        // to false when it has entries. requireNonNull throws if listFiles returns null, for
        // example when the path exists but is not a directory. The alert flag is cleared either
        // way before moving on.
        File file = new File(StorageUtils.getGrammarDir(this));

        if (file.exists()) {
            if (Objects.requireNonNull(file.listFiles()).length == 0) {
                SettingsStore.setRenamedFiles(true);

            } else {
                SettingsStore.setRenamedFiles(false);

            }
        } else {
            SettingsStore.setRenamedFiles(true);

        }
        SettingsStore.setShowRenamedFilesAlert(false);

        goToMain();
    }

    /**
     * The request is sent only when isNetworkAvailable returns true.
     */
    public void fetchAppSettings() {
        showLoading();

        if (isNetworkAvailable()) {

            ApiClient.getService().getAppSettings(Stringer.getAppSettings()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // A SocketException shows a fixed message, and any other failure shows the
                    // throwable's message. Both then fall back to the stored settings.
                    if (t instanceof SocketException) {
                        AppUtils.showLongToast(AcSplash.this, "error2: لطفا دوباره تلاش کنید  ");
                    } else {
                        AppUtils.showLongToast(AcSplash.this, "error2: " + t.getMessage());

                    }
                    useStoredSettingsOrAlert();

                }

                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                    // Assumes a successful response has a non-null body. Its settings are saved
                    // before handleSettings reads SettingsStore.
                    if (response.isSuccessful()) {
                        Log.i("heeeeeeeeeee", "2");
                        SettingsStore.setNewAppSettings(response.body().getAppSetting());

                        handleSettings();

                    } else if (response.code() == 401) {

                        Log.i("heeeeeeeeeee", "3");


                        new AuthManager(() -> retry(), AcSplash.this);
                    } else {
                        useStoredSettingsOrAlert();
                    }
                }

                private void retry() {
                    fetchAppSettings();
                }
            });
        }
    }


    public void handleSettings() {
        if (SettingsStore.isRenamedFiles()) {
            checkRenamedFiles();

        } else {
            goToMain();

        }
    }


    /**
     * Returns true whenever any active network info exists, without checking whether it is
     * connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public void showLoginDialog() {
        View dialog_view = getLayoutInflater().inflate(R.layout.ac_profile_dia, null);

        // Not cancelable, so only the confirm path in onConfirmCheckBox can close the dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(dialog_view, false)
                .cancelable(false)
                .build();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CheckBox checkBox = dialog_view.findViewById(R.id.chbConfirm);

        TextView confirmButton = dialog_view.findViewById(R.id.btnConfirm);
        TextView userBackup = dialog_view.findViewById(R.id.tvMessage);

        userBackup.setText("زبان آموز عزیز سلام، چنانچه پکیج های آموزشی مجموعه مهرآوا را خریداری کرده اید، جهت فعال سازی آن می بایست وارد حساب کاربری خود شوید.  معمولا یک بار نیاز است که این کار را انجام دهید، اما گاهی اوقات جهت احراز هویت  مجددا اپلیکیشن از شما درخواست وارد شدن به حساب کاربری را می کند.     برای ورود به حساب کاربری کافیست در پایین صفحه اصلی اپلیکیشن از بخش پروفایل روی دکمه ورود به حساب کاربری کلیک کنید و از طریق گزینه ورود با موبایل یا گوگل لاگین کرده تا وارد حساب کاربری خود شوید.  با تشکر ");


        confirmButton.setOnClickListener(v1 -> onConfirmCheckBox(checkBox, dialog, v1));

        dialog.show();
    }

    /**
     * Without the tick it only shows a toast. With it, it stores false for the login alert flag
     * and dismisses the dialog before continuing startup.
     */
    private void onConfirmCheckBox(CheckBox checkBox, MaterialDialog dialog, View v) {
        if (checkBox.isChecked()) {
            showLoading();

            SettingsStore.setAlertLoginAgain(false);

            dialog.dismiss();

            continueStartup();
        } else {
            AppUtils.showLongToast(this, "ابتدا تیک گزینه متوجه شدم را بزنید");
        }
    }

    public void goToMain() {
        Intent intent = new Intent(this, Ac_Main.class);

        intent.putExtra("isShowLoading", true);
        // Together with finish, the splash leaves the back stack, so back from Ac_Main does not
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        finish();
    }

    public void continueStartup() {
        checkAppVersion();
        if (AppUtils.isNetworkConnected(this)) {

            fetchAppSettings();


        } else {
            useStoredSettingsOrAlert();
        }
    }

    /**
     * Retrying runs the whole of continueStartup again, including the version check.
     */
    private void onSkipClick(View v) {
        findViewById(R.id.layoutAlert).setVisibility(View.GONE);

        continueStartup();
    }

    /**
     * Continues with previously saved settings when any exist. Otherwise it hides loading and
     * shows the alert whose skip button retries.
     */
    private void useStoredSettingsOrAlert() {
        if (SettingsStore.getNewAppSettings() != null) {
            handleSettings();
        } else {
            hideLoading();
            findViewById(R.id.btnSkip).setOnClickListener(this::onSkipClick);
            findViewById(R.id.layoutAlert).setVisibility(View.VISIBLE);
        }
    }


    public void hideLoading() {
        findViewById(R.id.layoutLoading).setVisibility(View.GONE);

    }

    public void showLoading() {
        findViewById(R.id.layoutLoading).setVisibility(View.VISIBLE);

    }


}
