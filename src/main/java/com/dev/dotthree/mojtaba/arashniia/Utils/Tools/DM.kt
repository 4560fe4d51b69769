/*
 * Requests a download key for a file from the API, then hands the file to a background job service
 * and passes that service's status reports on to a listener. startDownload first tells the
 * listener the download was added in the Init state, then sends the request. DownloadCallback
 * stores the returned key and calls launchDownloadService on body code 200, signs the user out on
 * 402, and on HTTP 401 re-authenticates with a retry action that calls startDownload again.
 * DownloadReceiver2 travels inside the service intent, so progress comes back through it to the
 * same listener.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils.Tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import app.auth.AuthManager
import app.auth.SettingsStore
import app.core.StorageUtils
import app.helpers.AppUtils
import app.model3.ApiResponse
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService3
import api.ApiClient
import app.listener.DownloadListener
import app.listener.RetryAction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.download.DownloadState

/**
 * Business logic for the download feature.
 */
class DM(
    private val activity: Activity,
    private val listener: DownloadListener
) {

    fun startDownload(dmPojo: DMPojo) {
        listener.onDownloadAdded(Download(dmPojo.getDownloadId(), DownloadState.Init))
        // The rename preference is sent as the literal text yes or no. It is read again on each
        // call, so a retry picks up any change.
        val renameValue = if (SettingsStore.isRenamedFiles())
            "yes"
        else
            "no"
        ApiClient.getApi()
            .requestDownload(Stringer.isSubscribeTerm2(), dmPojo.getFileId(), dmPojo.getFileType(), renameValue)
            .enqueue(DownloadCallback(dmPojo, this))
    }

    private class DownloadCallback(
        private val pojo: DMPojo,
        private val dm: DM
    ) : Callback<ApiResponse> {

        override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
            if (response.isSuccessful()) {
                // The body is forced non-null, so a successful HTTP status with no body throws
                // here.
                val apiResponse = response.body()!!
                val statusCode = apiResponse.code

                // The body's own code chooses the path, apart from the HTTP status. Only 200 goes
                // on to the download, 402 signs the user out, and any other code, including 400 or
                // null, makes no further listener call.
                if (statusCode == null || statusCode != 200) {
                    if (statusCode == null || statusCode != 400) {
                        // 402: the user has to sign in before downloading
                        if (statusCode != null && statusCode == 402) {
                            // The session is cleared before the login screen opens.
                            SettingsStore.clearSession()
                            AppUtils.showLongToast(dm.activity, "\u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f")
                            AppUtils.openLoginScreen(dm.activity)
                        }
                    }
                } else {
                    // The key must be set before launching, because the pojo is parcelled into the
                    // service intent and carries the key with it.
                    pojo.setDownloadKey(apiResponse.key)
                    dm.launchDownloadService(pojo)
                }
            } else if (response.code() == 401) {
                // Re-authenticate, then request the download again
                val retryAction = RetryAction { retryDownload(dm, pojo) }
                // Only HTTP 401 reaches this branch, and other unsuccessful statuses do nothing.
                // Constructing AuthManager is the whole call. The retry runs startDownload again,
                // which calls onDownloadAdded a second time.
                AuthManager(retryAction, dm.activity)
            }
        }

        override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
            // Network or parsing failures report an error with the Init state, because the service
            // has not been started.
            dm.listener.onError(Download(pojo.getDownloadId(), DownloadState.Init))
        }

        companion object {
            fun retryDownload(dm: DM, dmPojo: DMPojo) {
                dm.startDownload(dmPojo)
            }
        }
    }

    fun launchDownloadService(pojo: DMPojo) {
        val bundle = Bundle()
        // The pojo goes as a parcelable inside a nested bundle under dmPojo, and the receiver goes
        // under receiver2.
        bundle.putParcelable("dmPojo", pojo)
        val intentService = Intent(activity, DownloadJobIntentService3::class.java)
        // A ResultReceiver is parcelable, so it can travel in the intent. The no-argument Handler
        // ties its callbacks to the calling thread's looper.
        intentService.putExtra("receiver2", DownloadReceiver2(Handler()))
        intentService.putExtra("bundle", bundle)
        DownloadJobIntentService3.enqueue(activity, intentService)
    }

    inner class DownloadReceiver2(handler: Handler) : ResultReceiver(handler) {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            // Each code from 8344 to 8350 maps to one listener callback that gets the Download
            // stored under data, and any other code is ignored. For example, 8349 calls
            // onCompleted.
            when (resultCode) {
                8344 -> listener.onProgress(resultData.getParcelable<Download>("data"))
                8345 -> listener.onPaused(resultData.getParcelable<Download>("data"))
                8346 -> listener.onInit(resultData.getParcelable<Download>("data"))
                8347 -> listener.onQueued(resultData.getParcelable<Download>("data"))
                8348 -> listener.onError(resultData.getParcelable<Download>("data"))
                8349 -> listener.onCompleted(resultData.getParcelable<Download>("data"))
                8350 -> listener.onStart(resultData.getParcelable<Download>("data"))
            }
        }
    }

    companion object {
        /**
         * Needs no DM instance and only forwards the given string to StorageUtils.fileExists.
         */
        fun isFileExist2(url: String): Boolean {
            return StorageUtils.fileExists(url)
        }
    }
}
