/*
 * Started service that refreshes the logged-in user's profile once per start. onStartCommand stops
 * at once without network or login; otherwise fetchRegistration broadcasts START_PROGRESSBAR and
 * calls getUserInfo with the value from Stringer.isLogin(). A successful body with code 200 leads
 * saveRegistration to store the user's fields in Hawk and SettingsStore. Each outcome ends in
 * stopSelf except a 401, which hands control to AuthManager with a callback that repeats the whole
 * fetch.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import com.orhanobut.hawk.Hawk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import api.ApiClient;
import api.ApiService;

import app.auth.AuthManager;
import app.auth.SettingsStore;

import app.helpers.AppUtils;

import app.model3.User;
import app.model3.ApiResponse;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchDataService extends Service {
    public ApiService apiService = ApiClient.getService();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers must start this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (AppUtils.isNetworkConnected(FetchDataService.this)) {
            if (AppUtils.isLoggedIn()) {
                fetchRegistration();
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }

        // Returns the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    public void hideProgressBar() {
        Intent intent = new Intent();
        intent.setAction("HIDE_PROGRESSBAR");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Implicit broadcast that any receiver registered for HIDE_PROGRESSBAR hears, pairing with
        // the START_PROGRESSBAR one.
        sendBroadcast(intent);
    }

    public void fetchRegistration() {
        showProgressBar();
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                stopSelf();
                hideProgressBar();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Hidden on every response before any checks, so each start broadcast gets a
                // matching hide.
                hideProgressBar();
                if (response.isSuccessful()) {
                    {
                        // Only body code 200 saves the data before stopping the service. Other
                        // codes stop it without saving.
                        if (response.body().getCode() == 200) {
                            saveRegistration(response.body().getUser());
                        } else {
                            response.body().getCode();
                            stopSelf();
                        }
                    }
                } else {
                    // unauthorized: let the auth manager handle it and retry afterwards
                    if (response.code() == 401) {
                        // The retry calls fetchRegistration again, which sends START_PROGRESSBAR
                        // and a new request.
                        new AuthManager(() -> retryFetch(), FetchDataService.this);
                    } else {
                        stopSelf();
                    }
                }
            }

            private void retryFetch() {
                fetchRegistration();
            }

        };
        apiService.getUserInfo(Stringer.isLogin()).enqueue(callback);
    }

    public void saveRegistration(User user) {
        // A null user still stops the service, only without saving anything.
        if (user != null) {
            Hawk.put("reg_phone", user.getPhone());
            Hawk.put("reg_user_Id", user.getUserId());
            Hawk.put("reg_email", user.getEmail());
            Hawk.put("reg_name", user.getName());
            SettingsStore.setStatus(user.getStatus());
            Hawk.put("reg_isTermsEnded", user.getIsTermsEnded());
        }
        stopSelf();
    }

    public void showProgressBar() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("START_PROGRESSBAR");
        sendBroadcast(intent);
    }

}
