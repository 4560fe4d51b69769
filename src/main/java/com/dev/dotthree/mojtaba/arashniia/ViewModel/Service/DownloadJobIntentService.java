/*
 * Downloads a single file with FileDownloader as queued background work, reporting each state
 * change to the caller's ResultReceiver as an integer result code and mirroring it in notification
 * 105. onHandleWork copies the intent extras into fields, decrypts the URL for non-dictionary
 * downloads and calls startDownloadTask. From then on, the task listener callbacks drive the
 * notifications and receiver codes. DownloadEvent messages posted on EventBus call pauseDownload,
 * resumeDownload, stopDownload or closeDownload. These share downloadRequest, notificationBuilder,
 * notificationManager and cancelPending. The service registers on the bus in onCreate and
 * unregisters in each cancel, stop, close and completion path.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcShow2;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_504;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_600;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_DownloadDict;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver.DownloadController;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.AesCipher;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import events.DownloadEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import androidx.core.app.NotificationCompat;
import app.helpers.AppUtils;

import java.io.File;

public class DownloadJobIntentService extends JobIntentService {

    /**
     * Set by stopDownload when the task is still running, then read and cleared by the paused
     * callback, which finishes the stop with cancelDownload.
     */
    public Boolean cancelPending = false;


    public Bundle activityBundle;
    /**
     * All filled from intent extras in onHandleWork; key supplies the AES key bytes, and savePath
     * plus fileCode form the download file path.
     */
    public String url, key, className, title, fileCode, fileFormat, termCode, savePath;

    public FirebaseAnalytics mFirebaseAnalytics;
    public BaseDownloadTask downloadRequest;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Every status goes out through this receiver as a result code: 8344 with a Download parcel
     * under "progress", 8347 paused, 8348 pending or connected, 8349 completed, 8345 cancelled or
     * errored, 8346 closed.
     */
    public ResultReceiver receiver;


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        activityBundle = intent.getBundleExtra("Activity");
        receiver = intent.getParcelableExtra("receiver2");
        // An absent extra reads as null; className must be present, because contains() below is
        // called on it directly.
        className = (String) intent.getExtras().get("className");
        url = (String) intent.getExtras().get("url");
        key = (String) intent.getExtras().get("l");
        fileCode = (String) intent.getExtras().get("fileCode");
        fileFormat = (String) intent.getExtras().get("fileFormat");
        title = (String) intent.getExtras().get("name");
        termCode = (String) intent.getExtras().get("packCode");
        savePath = (String) intent.getExtras().get("saveFilePath");

        // The URL is decrypted unless this is a dictionary download
        if (!className.contains("dict")) {
            try {
                // The key's bytes use the platform default charset. If decryption throws, url
                // keeps the raw extra value and the download is still started with it.
                url = AesCipher.decrypt(url, key.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file is written to savePath + "/" + fileCode, which deleteFile later uses to find
        // the temp file.
        startDownloadTask(savePath, fileCode);
    }


    public void showCompleteNotification() {

        // Removes the progress or action notification before the completion notice reuses the same
        // id 105.
        if (notificationManager != null)
            notificationManager.cancel(105);

        AppUtils.showToast(this, "دانلود تکمیل شد");

        Intent intent = new Intent(this, AcShow2.class);

        // The intent starts as AcShow2. A matching className replaces it with a fresh Intent, and
        // the "Activity" bundle is put on whichever intent is kept. className must be non-null,
        // since a switch on a null String throws.
        switch (className) {
            case "bsdict", "book" -> intent = new Intent(this, Ac_Book.class);
            case "600" -> intent = new Intent(this, Ac_600.class);
            case "504" -> intent = new Intent(this, Ac_504.class);
            case "dict" -> intent = new Intent(this, Ac_DownloadDict.class);
        }
        intent.putExtra("Activity", activityBundle);
        intent.putExtra("s_termCode", termCode);
        intent.putExtra("s_name", title);
        intent.putExtra("fileCode", fileCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


        notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText("دانلود کامل شد")
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId("my_channel_download")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download_done));

        // Reassigned here so the manager is set even if showActionNotification never ran.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android O; creating a channel with an existing id does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_download", "example teacher application", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = notificationBuilder.build();
        notificationManager.notify(105, notification);
    }

    /**
     * Full teardown: stops the task and all other FileDownloader tasks, reports 8345, removes the
     * notification, leaves the bus, deletes the partial file and stops the service. It runs
     * directly from stopDownload or from the paused callback once cancelPending is set.
     */
    public void cancelDownload() {
        downloadRequest.cancel();
        FileDownloader.getImpl().pauseAll();
        receiver.send(8345, null);
        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        deleteFile();
        stopSelf();


    }

    /**
     * Same teardown as cancelDownload but without deleteFile, so the partial temp file stays on
     * disk.
     */
    public void stopWithError() {
        downloadRequest.cancel();
        FileDownloader.getImpl().pauseAll();
        receiver.send(8345, null);
        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        stopSelf();

    }

    /**
     * Sends 8346 instead of 8345, skips FileDownloader.getImpl().pauseAll(), and keeps the file.
     */
    public void closeDownload() {
        downloadRequest.cancel();
        receiver.send(8346, null);
        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        stopSelf();

    }

    @Override
    public void onCreate() {

        // Registered before any work arrives so onEvent can receive control messages for the whole
        // life of this instance.
        EventBus.getDefault().register(this);


        super.onCreate();

    }

    @Subscribe
    public void onEvent(final DownloadEvent event) {

        // Messages other than these four are ignored.
        switch (event.getMessage()) {
            case "pauseDownload" -> pauseDownload();
            case "resumeDownload" -> resumeDownload();
            case "stopDownload" -> stopDownload();
            case "closeDownload" -> closeDownload();
        }

    }


    /**
     * Only clears the notification; the download task itself is not stopped here.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (notificationManager != null)
            notificationManager.cancel(105);
    }


    public void startDownloadTask(final String savePath, final String fileCode) {
        final Download download = new Download();

        // Pauses every other FileDownloader task first, so only the new request keeps running.
        FileDownloader.getImpl().pauseAll();
        // The false argument marks the path as a file path rather than a directory; the tag is
        // fileCode.
        downloadRequest = FileDownloader.getImpl().create(url).setPath(savePath + "/" + fileCode, false)
                .setCallbackProgressTimes(500)
                .setTag(fileCode).setListener(new FileDownloadSampleListener() {


                    @Override
                    public void paused(BaseDownloadTask request, int soFarBytes, int totalBytes) {
                        super.paused(request, soFarBytes, totalBytes);
                        // Reached after pauseDownload or stopDownload cancel the task; the
                        // notification switches to a Resume action.
                        receiver.send(8347, null);
                        showActionNotification("Resume");
                        if (cancelPending) {
                            cancelDownload();
                            cancelPending = false;
                        }
                    }

                    @Override
                    public void pending(BaseDownloadTask request, int soFarBytes, int totalBytes) {
                        super.pending(request, soFarBytes, totalBytes);
                        // pending fires before progress, so the builder and manager that
                        // updateProgress needs are set up here.
                        showActionNotification("Pause");
                        receiver.send(8348, null);

                    }

                    @Override
                    public void warn(BaseDownloadTask request) {
                        super.warn(request);
                    }

                    @Override
                    public void progress(BaseDownloadTask request, int soFarBytes, int totalBytes) {
                        super.progress(request, soFarBytes, totalBytes);
                        // The long cast keeps 100 * soFarBytes from overflowing int. Example:
                        // 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50. An
                        // unknown total (0 or less) reports 0.
                        int progress = totalBytes > 0 ? (int) ((100 * (long) soFarBytes) / totalBytes) : 0;
                        updateProgress(progress);
                        download.setProgress(progress);
                        // Sizes are reported in whole millions of bytes, truncated: 60,500,000
                        // becomes 60.
                        download.setTotal(totalBytes / 1000000);
                        download.setDownloaded(soFarBytes / 1000000);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("progress", download);
                        receiver.send(8344, bundle);

                    }

                    @Override
                    public void error(BaseDownloadTask request, Throwable e) {
                        super.error(request, e);
                        // Reports 8345 and tears down before the error toast is shown.
                        stopWithError();
                        // stopWithError runs first. The toast is then chosen by a case-insensitive
                        // substring of the message from request.getErrorCause(), with the raw message as the
                        // fallback.
                        String errorMessage = request.getErrorCause().getMessage();
                        String lowerMessage = errorMessage == null ? "" : errorMessage.toLowerCase();
                        if (lowerMessage.contains("disk is full"))
                            AppUtils.showToast(DownloadJobIntentService.this,"حافظه داخلی دستگاه پر است");
                        else if (lowerMessage.contains("connection abort"))
                            AppUtils.showToast(DownloadJobIntentService.this,"دانلود متوقف شد \n اشکال در اتصال اینترنت");
                        else if (lowerMessage.contains("large to store"))
                            AppUtils.showToast(DownloadJobIntentService.this,"دانلود این فایل به حافظه بیشتری نیاز دارد\n لطفا حافظه داخلی گوشی خود را خالی کنید");
                        else
                            AppUtils.showToast(DownloadJobIntentService.this,"اشکال در دانلود محتوا\n" + request.getErrorCause().getMessage());

                    }

                    @Override
                    public void connected(BaseDownloadTask request, String etag, boolean isResumable, int soFarBytes, int totalBytes) {
                        super.connected(request, etag, isResumable, soFarBytes, totalBytes);
                        receiver.send(8348, null);

                    }

                    @Override
                    public void completed(BaseDownloadTask request) {
                        super.completed(request);

                        // The completion notification replaces the progress one under the same id.
                        showCompleteNotification();
                        receiver.send(8349, null);
                        // The service leaves the bus but does not call stopSelf here.
                        EventBus.getDefault().unregister(DownloadJobIntentService.this);

                    }
                });
        downloadRequest.start();
    }

    /**
     * Stopping the task triggers the paused callback, which sends 8347 and shows the Resume
     * notification.
     */
    public void pauseDownload() {
        downloadRequest.cancel();

    }


    public void resumeDownload() {
        // reuse resets the finished or paused task so that start can run it again.
        downloadRequest.reuse();
        downloadRequest.start();
    }


    /**
     * Needs notificationBuilder and notificationManager already set by showActionNotification.
     * Example: progress 42 shows a bar at 42 of 100 and the text "42%".
     */
    public void updateProgress(int progress) {
        notificationBuilder.setProgress(100, progress,
                false);
        notificationBuilder.setContentText(String.format("%d", progress) + "%");
        notificationManager.notify(105, notificationBuilder.build());
    }

    /**
     * action is "Pause" or "Resume". It picks the button shown and the icons. Any other value
     * leaves notificationBuilder as it was before the call.
     */
    public void showActionNotification(final String action) {
        if (notificationManager != null)
            notificationManager.cancel(105);

        Intent intent = new Intent(this, AcShow2.class);

        // Same routing as showCompleteNotification.
        switch (className) {
            case "bsdict", "book" -> intent = new Intent(this, Ac_Book.class);
            case "600" -> intent = new Intent(this, Ac_600.class);
            case "504" -> intent = new Intent(this, Ac_504.class);
            case "dict" -> intent = new Intent(this, Ac_DownloadDict.class);
        }
        intent.putExtra("Activity", activityBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


        // Broadcast to DownloadController with action "Stop". Request code 107 keeps it a separate
        // PendingIntent from the Pause (105) and Resume (102) broadcasts. Those go to the same
        // receiver class, and their extras alone would not tell them apart.
        Intent cancelIntent = new Intent(this, DownloadController.class);
        cancelIntent.putExtra("action", "Stop");

        PendingIntent pendingIntentCancel;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentCancel = PendingIntent.getBroadcast(this, 107, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentCancel = PendingIntent.getBroadcast(this, 107, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Before the first call, the null checks elsewhere skip cancel(105).
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntentOpen, pendingIntentResume;
        switch (action) {
            case "Pause" -> {
                Intent pauseIntent = new Intent(this, DownloadController.class);
                pauseIntent.putExtra("action", action);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntentOpen = PendingIntent.getBroadcast(this, 105, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentOpen = PendingIntent.getBroadcast(this, 105, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                notificationBuilder = new NotificationCompat.Builder(this)
                        .setContentTitle(title)
                        .setContentText("")
                        .setOnlyAlertOnce(true)
                        .setNotificationSilent()
                        .setContentIntent(pendingIntent)
                        .addAction(android.R.drawable.ic_media_pause, action, pendingIntentOpen)
                        .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", pendingIntentCancel)
                        .setChannelId("my_channel_download")
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download));
            }
            case "Resume" -> {
                Intent resumeIntent = new Intent(this, DownloadController.class);
                resumeIntent.putExtra("action", action);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntentResume = PendingIntent.getBroadcast(this, 102, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntentResume = PendingIntent.getBroadcast(this, 102, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                notificationBuilder = new NotificationCompat.Builder(this)
                        .setContentTitle(title)
                        .setContentText("Download Paused")
                        .setOnlyAlertOnce(true)
                        .setNotificationSilent()
                        .setContentIntent(pendingIntent)
                        .addAction(android.R.drawable.ic_media_play, action, pendingIntentResume)
                        .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", pendingIntentCancel)
                        .setChannelId("my_channel_download")
                        .setSmallIcon(R.drawable.ic_resume_2)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_resume_2));
            }

        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_download", "example teacher application", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Posts under the same id 105 as the progress and completion notifications, replacing
        // whichever is shown.
        notificationManager.notify(105, notificationBuilder.build());

    }

    public void stopDownload() {
        // A running task is paused first; the paused callback then cancels it
        if (downloadRequest.isRunning()) {

            cancelPending = true;
            // The cancelled task's paused callback sees cancelPending and calls cancelDownload.
            downloadRequest.cancel();
        } else cancelDownload();

    }

    /**
     * JobIntentService requires the same job id, 484519, on every enqueue for this service class.
     */
    public static void startDownload(Context context, Intent intent) {
        enqueueWork(context, DownloadJobIntentService.class, 484519, intent);
    }

    /**
     * Removes only FileDownloader's temp file for savePath/fileCode, which is the partial
     * download, not a completed file.
     */
    public void deleteFile() {

        File file = new File(FileDownloadUtils.getTempPath(savePath + "/" + fileCode));
        if (file.exists())
            file.delete();
    }
}
