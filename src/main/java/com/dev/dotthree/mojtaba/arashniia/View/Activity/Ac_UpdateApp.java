/*
 * Asks the server for the latest app version and shows either download details for a newer build
 * or a "latest version installed" state. Control runs from onCreate to initUpdateService, then to
 * checkForUpdate, then to an asynchronous Retrofit call whose response goes to handleVersionInfo.
 * handleVersionInfo then picks showUpdateAvailable or showUpdateDetails. The remote version and an
 * update status are stored in SettingsStore for use outside this screen. A 401 reply hands a retry
 * callback to AuthManager, which can rerun the whole fetch. The ll_loading view is shown before
 * the request and hidden on every completed path.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import app.helpers.AppUtils;

import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.model3.AppInfo;
import app.model3.ApiResponse;
import api.ApiClient;
import api.ApiService;

import app.listener.RetryAction;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import update.UpdateInfo;

public class Ac_UpdateApp extends BaseActivity {
    @BindView(R.id.tv_updateapp_version) public TextViewSansReg tv_updateapp_version;
    @BindView(R.id.tv_updateapp_size) public TextViewSansReg tv_updateapp_size;
    @BindView(R.id.tv_updateapp_updateList) public TextViewSansReg tv_updateapp_updateList;
    @BindView(R.id.ll_updateapp) public LinearLayout ll_updateapp;
    @BindView(R.id.btn_updateapp_update) public ButtonSansReg btn_updateapp_update;

    /**
     * Built once in initUpdateService and attached to the button only when an update is available.
     */
    public View.OnClickListener updateClickListener;
    public ApiService updateService;
    /**
     * Stays empty until a version response arrives; openDownloadUrl parses it as the URI for an
     * ACTION_VIEW intent.
     */
    public String downloadUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_update_app);
        ButterKnife.bind(this);
        // initUpdateService has to run first because fetchLatestVersion calls updateService.
        initUpdateService();
        checkForUpdate();
    }

    @Override
    public void onBackPressed() {
        // Back returns to Ac_Settings with CLEAR_TOP instead of just popping this screen.
        Intent intent = new Intent(this, Ac_Settings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @OnClick
    public void iv_updateapp_back(View view){
        Intent intent = new Intent(this, Ac_Settings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void initUpdateService() {
        updateService = ApiClient.createService();
        Ac_UpdateApp activity = this;
        updateClickListener = (v) -> activity.openDownloadUrl(v);
    }

    private void openDownloadUrl(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(downloadUrl));
        startActivity(intent);
    }

    public void checkForUpdate() {
        if (AppUtils.isNetworkConnected(this)) {
            fetchLatestVersion();
        } else {
            // With no connection no request is made and the offline handling is given the code
            // "16".
            showNetworkErrorIfOffline("16");
        }
    }

    public void fetchLatestVersion() {
        showView(this, R.id.ll_loading);
        Ac_UpdateApp activity = this;
        // Sends the version from Stringer plus the platform string "android"; Retrofit delivers
        // the callback on the main thread, so it can touch views directly.
        updateService.checkVersion(Stringer.getLastVersion(), "android").enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                hideView(Ac_UpdateApp.this, R.id.ll_loading);
                if (response.isSuccessful()) {
                    // An HTTP success whose body status is not 200 only hides the loader and shows
                    // nothing else.
                    if(response.body().getStatus() == 200){
                        activity.handleVersionInfo(response.body().getApp());
                    }
                } else if (response.code() == 401) {
                    // After a 401, AuthManager gets a retry action that calls fetchLatestVersion
                    // again, which shows the loader and repeats the request.
                    RetryAction retryAction = this::retryFetch;
                    new AuthManager(retryAction, activity);
                }
            }

            private void retryFetch(){
                activity.fetchLatestVersion();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // A transport failure hides the loader and shows a toast, with no automatic retry.
                hideView(Ac_UpdateApp.this, R.id.ll_loading);
                AppUtils.showLongToast(activity, "خطا در دریافت اطلاعات");
            }
        });
    }

    public void handleVersionInfo(AppInfo versionInfo) {
        // Everything except digits and dots is stripped, e.g. "v1.2.3-beta" becomes "1.2.3".
        String remoteVersion = versionInfo.getVersion().replaceAll("[^\\d.]", "");
        AppUtils.logDebug(remoteVersion);
        // The stored value is rewritten only when it differs, and after this step it always equals
        // remoteVersion.
        if (!remoteVersion.equals(SettingsStore.getLastVersion())) {
            // Update last version
            SettingsStore.setLastVersion(remoteVersion);
        }
        // Compares the installed version with the stored latest one; -1 is treated as behind, 0
        // and 1 as current, and any other result leaves the screen as it is.
        int comparison = AppUtils.compareVersions(AppUtils.getVersionString(), SettingsStore.getLastVersion());
        switch (comparison) {
            case -1:
                // A stored FORCE_UPDATE is kept; any other status becomes UPDATE_IN_TOP.
                if (SettingsStore.getUpdateStatus() != UpdateInfo.FORCE_UPDATE) {
                    SettingsStore.setUpdateStatus(UpdateInfo.UPDATE_IN_TOP);
                }
                AppUtils.showLongToast(this, "آپدیت جدیدی منتشر شده");
                showUpdateAvailable(versionInfo);
                break;
            case 0:
            case 1:
                AppUtils.showLongToast(this, "آخرین نسخه نصب است");
                // Being current resets the status to NO_UPDATE, replacing even a FORCE_UPDATE.
                SettingsStore.setUpdateStatus(UpdateInfo.NO_UPDATE);
                hideView(Ac_UpdateApp.this, R.id.ll_loading);
                showUpdateDetails(versionInfo);
                break;
        }
    }

    public void showUpdateAvailable(AppInfo versionInfo) {
        // Enables the button and attaches the listener only after downloadUrl is set, so a tap
        // always opens the fetched URL.
        btn_updateapp_update.setEnabled(true);
        tv_updateapp_size.setText(versionInfo.getSize() + " مگابایت");
        tv_updateapp_version.setText("نسخه: " + versionInfo.getVersion());
        downloadUrl = versionInfo.getUrl();
        btn_updateapp_update.setOnClickListener(updateClickListener);
        // API 24 and later use the fromHtml overload that takes flags; older releases fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_updateapp_updateList.setText(Html.fromHtml(versionInfo.getUpdateList(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tv_updateapp_updateList.setText(Html.fromHtml(versionInfo.getUpdateList()));
        }
        ll_updateapp.setVisibility(View.VISIBLE);
        hideView(Ac_UpdateApp.this, R.id.ll_loading);
    }

    public void showUpdateDetails(AppInfo versionInfo) {
        // The button is disabled and gets no listener here; only its label changes.
        btn_updateapp_update.setEnabled(false);
        tv_updateapp_size.setText("");
        tv_updateapp_version.setText("نسخه: " + versionInfo.getVersion());
        downloadUrl = versionInfo.getUrl();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_updateapp_updateList.setText(Html.fromHtml(versionInfo.getUpdateList(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tv_updateapp_updateList.setText(Html.fromHtml(versionInfo.getUpdateList()));
        }
        btn_updateapp_update.setText("آخرین نسخه نصب است");
        ll_updateapp.setVisibility(View.VISIBLE);
        hideView(Ac_UpdateApp.this, R.id.ll_loading);
    }
}
