/*
 * Downloads a list of files one after another as queued background work, reporting each task's
 * state to a ResultReceiver as a Download parcel under "data". onHandleWork reads the DMPojo list
 * from the bundle and startQueue builds one FileDownloader task per item, each with its own
 * listener, then starts the first. Each completion calls advanceQueue to start the next. Listener
 * callbacks act only when the task's listener equals the listener field, so events from tasks
 * other than currentRequest are dropped. EventBus DownloadEvent messages pause, resume, stop or
 * close currentRequest.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import events.DownloadEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.model2.ObservableData;
import app.auth.SettingsStore;
import app.download.DownloadState;

import java.util.ArrayList;
import java.util.Observer;
import java.util.ArrayDeque;

public class DownloadJobIntentService2 extends JobIntentService {

    public Bundle bundle;

    public FirebaseAnalytics mFirebaseAnalytics;
    public BaseDownloadTask currentRequest;
    public NotificationManager notificationManager;
    public ResultReceiver receiver;
    /**
     * Null until startQueue fills it; tasks are polled from the head in list order.
     */
    public ArrayDeque<BaseDownloadTask> queue = null;
    public ArrayList<DMPojo> pojos;
    public FileDownloadListener listener;
    /**
     * Static, so other code can check it without an instance; true from onHandleWork until
     * onDestroy.
     */
    public static boolean serviceRunning;
    /**
     * Set by stopDownload while a task runs; the paused callback clears it and calls
     * cancelDownload.
     */
    public Boolean stopPending = false;
    public ObservableData observable;
    /**
     * Attached to the ObservableData taken from the bundle; on each notification it only logs the
     * queue.
     */
    public Observer observer = (o, arg) -> {

        Log.i("tyty", queue + "");

    };

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        serviceRunning = true;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = intent.getBundleExtra("bundle");
        receiver = intent.getParcelableExtra("receiver2");

        // Each DMPojo supplies a URL, save path and download id for one task.
        pojos = bundle.getParcelableArrayList("dmPojos");
        observable = (ObservableData) bundle.getSerializable("observer");
        observable.addObserver(observer);
        startQueue();
    }

    public void stopDownload() {
        // A running task is paused first
        if (currentRequest.isRunning()) {

            stopPending = true;
            currentRequest.cancel();
        } else cancelDownload();

    }

    /**
     * Reports 8345, pauses every FileDownloader task, leaves the bus and calls the onStopped hook
     * before stopSelf.
     */
    public void cancelDownload() {
        currentRequest.cancel();
        FileDownloader.getImpl().pauseAll();
        receiver.send(8345, null);
        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        onStopped();
        stopSelf();


    }

    /**
     * Unlike cancelDownload, reports 8346 and leaves other FileDownloader tasks running.
     */
    public void closeDownload() {
        currentRequest.cancel();
        receiver.send(8346, null);
        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        stopSelf();

    }

    @Override
    public void onCreate() {

        EventBus.getDefault().register(this);


        super.onCreate();

    }

    @Subscribe
    public void onEvent(final DownloadEvent event) {

        switch (event.getMessage()) {
            case "pauseDownload" -> pauseDownload();
            case "resumeDownload" -> resumeDownload();
            case "stopDownload" -> stopDownload();
            case "closeDownload" -> closeDownload();
        }

    }

    /**
     * Empty hook called from cancelDownload.
     */
    public void onStopped() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceRunning = false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (notificationManager != null)
            notificationManager.cancel(105);
    }

    // Callbacks are handled only for the task whose listener is the current one
    public final FileDownloadListener createListener() {
        // One Download object per listener, so per task, updated in place by each callback and
        // sent in a fresh Bundle every time.
        Download download = new Download();
        return new FileDownloadListener() {
            @Override
            public void started(@NonNull BaseDownloadTask task) {
                super.started(task);
                if (task.getListener() != listener) {
                    return;
                }
                // The tag is the pojo's download id set in createRequest, and must be an Integer
                // for this cast.
                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.Started);


                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);
                receiver.send(8350, bundle);

            }

            @Override
            public void pending(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != listener) {
                    return;
                }
            }

            @Override
            public void paused(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != listener) {
                    return;
                }
                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);

                receiver.send(8347, bundle);
                if (stopPending) {
                    stopPending = false;
                    cancelDownload();
                }
            }

            @Override
            public void connected(@NonNull BaseDownloadTask task, @NonNull String etag, boolean isResumable, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isResumable, soFarBytes, totalBytes);
                if (task.getListener() != listener) {
                    return;
                }
                // Stored as true on connection and set back to false only in completed.
                SettingsStore.setDownloadServiceStatus(Boolean.TRUE);

            }

            @Override
            public void warn(@NonNull BaseDownloadTask task) {
                if (task.getListener() != listener) {
                    return;
                }
                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);
                receiver.send(8347, bundle);
            }

            @Override
            public void completed(@NonNull BaseDownloadTask task) {
                if (task.getListener() != listener) {
                    return;
                }
                SettingsStore.setDownloadServiceStatus(Boolean.FALSE);
                Log.i("22222222222222222", "Complete");

                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.Complete);

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);
                receiver.send(8349, bundle);
                // Starts the next queued task; an error leaves the queue where it is.
                advanceQueue(DownloadJobIntentService2.this);
            }

            @Override
            public void error(@NonNull BaseDownloadTask task, @NonNull Throwable e) {
                if (task.getListener() != listener) {
                    return;
                }
                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);
                receiver.send(8347, bundle);

            }

            @Override
            public void progress(@NonNull BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() != listener) {
                    return;
                }

                // Same formula as the single-file service: 30,000,000 of 60,000,000 bytes gives
                // 50, and an unknown total gives 0.
                int progress = totalBytes > 0 ? (int) ((100 * (long) soFarBytes) / totalBytes) : 0;
                download.setDownloadId((Integer) task.getTag());
                download.setStatus(DownloadState.InProgress);

                download.setProgress(progress);
                download.setTotal(totalBytes / 1000000);
                download.setDownloaded(soFarBytes / 1000000);


                Bundle bundle = new Bundle();
                bundle.putParcelable("data", download);
                receiver.send(8344, bundle);
            }
        };
    }

    /**
     * pojos must be non-empty, since poll() on an empty deque returns null and getListener is then
     * called on it.
     */
    public final void startQueue() {
        queue = new ArrayDeque<>();
        for (DMPojo tempPojo : pojos) {
            queue.add(createRequest(tempPojo));
        }
        currentRequest = queue.poll();
        // Resets listener, which the loop left pointing at the last created task's listener.
        // Example: with three pojos it held the third listener, and now holds the first.
        listener = currentRequest.getListener();
        currentRequest.start();
    }

    public final BaseDownloadTask createRequest(DMPojo pojo) {
        // The listener field is overwritten on each call; startQueue and startNextRequest set it
        // to the listener of the request they start.
        listener = createListener();
        return FileDownloader.getImpl().create(pojo.getUrl()).setPath(pojo.getSavePath(), false)
                .setCallbackProgressTimes(500)
                .setTag(pojo.getDownloadId()).setListener(listener);
    }

    public final void startNextRequest() {
        // If the queue is null or empty, nothing starts, currentRequest keeps pointing at the
        // finished task and the service leaves the event bus.
        if (queue != null && queue.size() > 0) {
            // Each task keeps the listener it was created with, so listener is switched to it for
            // the identity checks.
            BaseDownloadTask request = queue.poll();
            if (request != null) {
                currentRequest = request;
                listener = request.getListener();
                request.start();
            }
        } else if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry point used from the listener to advance the given service's queue.
     */
    public static void advanceQueue(DownloadJobIntentService2 service) {
        service.startNextRequest();
    }

    public static FileDownloadListener getListener(DownloadJobIntentService2 service) {
        return service.listener;
    }

    /**
     * Triggers the paused callback, which reports 8347 with status Stop.
     */
    public void pauseDownload() {
        currentRequest.cancel();
    }

    public void resumeDownload() {
        // reuse resets the task so start can run it again.
        currentRequest.reuse();
        currentRequest.start();
    }
}
