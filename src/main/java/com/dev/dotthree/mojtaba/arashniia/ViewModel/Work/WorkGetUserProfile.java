/*
 * Fetches the user's profile synchronously with Retrofit inside a Worker. It reports success only
 * when the server's body code is 200, after which the returned user is saved through
 * AppUtils.saveRegistration. The executed call's result is handed by hand to a Callback object, so
 * the response handling sits in onResponse and onFailure while still running on the worker thread.
 * A 401 HTTP status builds an AuthManager with a retry action that calls doWork again.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.auth.AuthManager;
import api.ApiClient;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.listener.RetryAction;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class WorkGetUserProfile extends Worker {

    public Context context;
    /**
     * Starts false and is set true only in onResponse. doWork reads it after fetchUserProfile
     * returns, which works because execute() blocks.
     */
    public boolean success=false;

    public WorkGetUserProfile(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context=appContext;
    }

    @Override
    public Result doWork() {
        fetchUserProfile();

        return success ? Result.success() : Result.failure();
    }

    public static boolean setSuccess(WorkGetUserProfile profile, boolean success) {
        profile.success = success;
        return success;
    }

    public final void fetchUserProfile() {
        Call<ApiResponse> request = ApiClient.getService().getUserProfile (Stringer.isLogin());
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()){
                    // A successful HTTP status is not enough; the body's own code must also be
                    // 200.
                    if (response.body().getCode()==200){
                        AppUtils.saveRegistration(response.body().getUser());
                        success=true;
                    }else {
                        int code=response.body().getCode();
                    }
                }else if (response.code()==401){

                    RetryAction onRetry= this::retry;
                    AuthManager authManager=new AuthManager(onRetry,context);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }

            private void retry() {

                doWork();
            }
        };
        try {
            // execute() runs the request on this thread, so onResponse finishes before doWork
            // checks success. An IOException goes to onFailure and leaves success false.
            callback.onResponse(request, request.execute());
        } catch (IOException e) {
            callback.onFailure(request, e);
        }
    }
}
