/*
 * Downloads one file per queued work item with the FileDownloader library and reports each stage
 * back to the caller. onHandleWork reads a DMPojo and a ResultReceiver from the intent, picks the
 * plain or AES-decrypted url and hands it to startDownload. The task listener sends Started,
 * InProgress, Complete or Stop bundles through the receiver and drives an optional notification.
 * All notifications here share id 105 and the notificationBuilder field, so the pending callback,
 * which builds it, has to run before progress updates reuse it. A stop request arrives as a
 * DownloadEvent on EventBus, registered in onCreate, and leads to cancelDownload.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.JobIntentService;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcShow2;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_504;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_600;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_DownloadDict;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Receiver.DownloadController;

import app.core.AesCipher;
import app.download.DownloadState;
import events.DownloadEvent;
import app.helpers.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import androidx.core.app.NotificationCompat;

public class DownloadJobIntentService3 extends JobIntentService {
    /**
     * Set only by startDownload; cancelDownload calls cancel on it, so it needs a download to have
     * been started first.
     */
    public BaseDownloadTask downloadRequest;
    public String zipFilePath = Stringer.zipFilePath();
    /**
     * Null until a notification is first built; notifyDownloadComplete and showActionNotification
     * assign it, and updateProgress assumes it is set.
     */
    public NotificationManager notificationManager;
    /**
     * updateProgress edits and reposts whatever builder showActionNotification or
     * notifyDownloadComplete last stored here.
     */
    public NotificationCompat.Builder notificationBuilder;
    public Bundle extras;
    /**
     * The listener sends to it with result codes 8350 (Started), 8344 (InProgress), 8349
     * (Complete) and 8347 (Stop), each with a Download parcelable under key "data".
     */
    public ResultReceiver resultReceiver;
    public DMPojo dmPojo;

    @Override
    public void onHandleWork(Intent intent) {
        // The intent must carry a "bundle" extra holding a "dmPojo" parcelable; neither is
        // null-checked before use.
        extras = intent.getBundleExtra("bundle");
        resultReceiver = (ResultReceiver) intent.getParcelableExtra("receiver2");
        dmPojo = extras.getParcelable("dmPojo");
        // The test uses contains, so a process code such as "bsdict" also takes the plain url
        // branch.
        if (dmPojo.getProcessCode().contains("dict") || dmPojo.getKey().equals("")) { // dictionaries and entries without a key use the plain url
            startDownload(dmPojo.getTermCode(), dmPojo.getLocation(), dmPojo.getFileName(), dmPojo.getUrl());
        } else { // other modules carry an encrypted url
            try {
                // The key string's bytes serve as the AES key; if decryption throws, the stack
                // trace is printed and no download starts, so the receiver gets nothing for this
                // item.
                String decryptUrl = AesCipher.decrypt(dmPojo.getUrl(), dmPojo.getKey().getBytes());
                startDownload(dmPojo.getTermCode(), dmPojo.getLocation(), dmPojo.getFileName(), decryptUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the in-progress notification with a finished one whose tap opens the screen
     * matching the process code, carrying the item's activity, term code and name.
     */
    public void notifyDownloadComplete() {

        // The manager stays null if no notification was ever shown, hence the check before
        // cancelling.
        if (notificationManager != null)
            notificationManager.cancel(105);

        AppUtils.showToast(DownloadJobIntentService3.this, "دانلود تکمیل شد");
        Intent downloadCompletePendingIntent = new Intent(DownloadJobIntentService3.this, AcShow2.class);

        // For known process codes the helper returns a new Intent; the extras added after this
        // call go on whichever intent is kept.
        downloadCompletePendingIntent = switchNotificationIntent(dmPojo.getProcessCode(), downloadCompletePendingIntent);
        downloadCompletePendingIntent.putExtra("Activity", dmPojo.activity);
        downloadCompletePendingIntent.putExtra("s_termCode", dmPojo.getTermCodeString());
        downloadCompletePendingIntent.putExtra("s_name", dmPojo.getName());
        downloadCompletePendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent downloadCompletePI;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone; with request code 0, a matching pending intent already issued has its extras
        // replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            downloadCompletePI = PendingIntent.getActivity(DownloadJobIntentService3.this, 0, downloadCompletePendingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            downloadCompletePI = PendingIntent.getActivity(DownloadJobIntentService3.this, 0, downloadCompletePendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder = new NotificationCompat.Builder(DownloadJobIntentService3.this)
                .setContentTitle(dmPojo.getName())
                .setContentText("دانلود کامل شد")
                .setOnlyAlertOnce(true)
                .setContentIntent(downloadCompletePI)
                .setAutoCancel(true)
                .setChannelId("my_channel_download")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download_done));

        // Fetched again here because the field may still be null when no earlier notification was
        // built.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26 and later the channel must exist before notify, and its id must match the one
        // passed to setChannelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            configNotificationChannel();
        notificationManager.notify(105, notificationBuilder.build());

    }

    /**
     * A single Download object is reused by every callback, so each bundle carries whatever fields
     * earlier callbacks left, e.g. the Complete bundle still holds the last progress and sizes.
     */
    public void startDownload(int i_termCode, String s_location, String s_name, String url) {
        Download download = new Download();
        // Only the paused callback sends through this local copy; the other callbacks read the
        // field.
        final ResultReceiver receiver = resultReceiver;
        // Pauses every task running in the shared FileDownloader instance, so the new task does
        // not run alongside earlier ones.
        FileDownloader.getImpl().pauseAll();

        // The term code is stored as the task tag, autoboxed to Integer, which is why each
        // callback can cast getTag() back to Integer for the download id; false in setPath means
        // the path names the file itself, not a directory.
        downloadRequest = FileDownloader.getImpl()
                .create(url)
                .setPath(s_location + "/" + s_name, false)
                .setCallbackProgressTimes(500)
                .setMinIntervalUpdateSpeed(400)
                .setTag(i_termCode)
                .setListener(new FileDownloadSampleListener() {
                    // download finished
                    @Override
                    public void completed(BaseDownloadTask request) {
                        super.completed(request);
                        if (dmPojo.isShowNotification()) {
                            notifyDownloadComplete();
                        }

                        download.setDownloadId(((Integer) request.getTag()));
                        download.setStatus(DownloadState.Complete);
                        Bundle bnd = new Bundle();
                        bnd.putParcelable("data", download);
                        // The Complete result is sent before unregistering, after the optional
                        // completion notification.
                        resultReceiver.send(8349, bnd);
                        // After completion this service no longer receives stop events.
                        EventBus.getDefault().unregister(DownloadJobIntentService3.this);

                    }

                    // download failed; the task's own error cause picks the message
                    @Override
                    public void error(BaseDownloadTask request, Throwable error) {
                        super.error(request, error);
                        // A null message becomes "" so toLowerCase cannot throw; e.g. "Disk is
                        // full" lowercases to match the first branch, while an empty message falls
                        // through to the generic toast. No bundle is sent to the receiver on
                        // error.
                        String message = request.getErrorCause().getMessage();
                        if (message == null)
                            message = "";
                        if (message.toLowerCase().contains("disk is full")) {
                            AppUtils.showToast(DownloadJobIntentService3.this, "حافظه داخلی دستگاه پر است");
                        } else if (message.toLowerCase().contains("connection abort")) {
                            AppUtils.showToast(DownloadJobIntentService3.this, "دانلود متوقف شد \n"
                                    + " اشکال در اتصال اینترنت");
                        } else if (message.toLowerCase().contains("large to store")) {
                            AppUtils.showToast(DownloadJobIntentService3.this, "دانلود این فایل به حافظه بیشتری نیاز دارد\n لطفا حافظه داخلی گوشی خود را خالی کنید");
                        } else
                            AppUtils.showToast(DownloadJobIntentService3.this, "اشکال در دانلود محتوا\n" + message);
                        EventBus.getDefault().unregister(DownloadJobIntentService3.this);

                    }

                    // download stopped: remove the partial file and report Stop
                    @Override
                    public void paused(BaseDownloadTask request, int bytesDownloaded, int totalBytes) {
                        super.paused(request, bytesDownloaded, totalBytes);

                        // This is the same path used for the request.
                        File file = new File(FileDownloadUtils.getTempPath(s_location + "/" + s_name));
                        // The library's temp path for the same target is deleted, so no partial
                        // data remains there; the boolean result of delete is ignored.
                        file.delete();

                        download.setDownloadId((Integer) request.getTag());
                        download.setStatus(DownloadState.Stop);
                        Bundle bnd = new Bundle();
                        bnd.putParcelable("data", download);

                        // Sent with code 8347 and status Stop after the partial file is removed.
                        receiver.send(8347, bnd);
                    }

                    @Override
                    public void warn(BaseDownloadTask request) {
                        super.warn(request);

                    }

                    // shows the notification with the Stop action
                    @Override
                    public void pending(BaseDownloadTask request, int bytesDownloaded, int totalBytes) {
                        super.pending(request, bytesDownloaded, totalBytes);
                        // This is where the first in-progress notification and its builder are
                        // created, so later progress updates have something to edit.
                        if (dmPojo.isShowNotification())
                            showActionNotification("Stop");

                    }

                    // progress update; sizes are reported in megabytes
                    @Override
                    public void progress(BaseDownloadTask request, int bytesDownloaded, int totalBytes) {
                        super.progress(request, bytesDownloaded, totalBytes);
                        // The 100L keeps the product in long: 25,000,000 bytes of 50,000,000 gives
                        // 2,500,000,000 / 50,000,000 = 50, where an int product would overflow
                        // past 2,147,483,647. An unknown total (0 or less) reports 0.
                        int progress = totalBytes > 0 ? (int) ((bytesDownloaded * 100L) / totalBytes) : 0;

                        if (dmPojo.isShowNotification())
                            updateProgress(progress);

                        download.setDownloadId(((Integer) request.getTag()));
                        download.setStatus(DownloadState.InProgress);
                        download.setProgress(progress);
                        // Integer division truncates decimal megabytes, e.g. 1,999,999 bytes
                        // reports 1 and anything under 1,000,000 reports 0.
                        download.setTotal(totalBytes / 1000000);
                        download.setDownloaded(bytesDownloaded / 1000000);
                        Bundle bnd = new Bundle();
                        bnd.putParcelable("data", download);
                        // Each progress callback sends code 8344 with status InProgress.
                        resultReceiver.send(8344, bnd);

                    }

                    // download started
                    @Override
                    public void started(BaseDownloadTask request) {
                        super.started(request);
                        download.setDownloadId((Integer) request.getTag());
                        download.setStatus(DownloadState.Started);

                        Bundle bnd = new Bundle();
                        bnd.putParcelable("data", download);
                        // Code 8350 goes with status Started; progress and sizes are not set yet
                        // at this point.
                        resultReceiver.send(8350, bnd);

                    }

                    @Override
                    public void connected(BaseDownloadTask request, String title, boolean isMultiPart, int partCount, int partNumber) {
                        super.connected(request, title, isMultiPart, partCount, partNumber);
                    }
                });
        // start() returns without waiting for the transfer; all results arrive later through the
        // listener.
        downloadRequest.start();
    }

    @Override
    public void onCreate() {
        // Registering lets onEvent receive stop requests. cancelDownload, completed and error
        // unregister.
        EventBus.getDefault().register(this);
        super.onCreate();

    }

    @Subscribe
    public void onEvent(final DownloadEvent event) {
        // Only "stopDownload" acts; the other three actions are accepted and ignored.
        switch (event.getAction()) {
            case "stopDownload":
                cancelDownload();
                break;
            case "pauseDownload":
                break;
            case "resumeDownload":
                break;
            case "closeDownload":
                break;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Only the notification is removed when the app's task is swiped away; the download is not
        // cancelled here.
        if (notificationManager != null)
            notificationManager.cancel(105);
    }

    /**
     * Requires notificationBuilder and notificationManager to be set, which the pending callback
     * does when notifications are on.
     */
    public void updateProgress(int progress) {
        notificationBuilder.setProgress(100, progress, false);
        // For example progress 42 shows "42%" beside a 0–100 bar.
        notificationBuilder.setContentText(String.format("%d", progress) + "%");
        notificationManager.notify(105, notificationBuilder.build());
    }

    /**
     * Only the "Stop" action builds a new builder; any other value reposts the previously stored
     * builder unchanged.
     */
    public void showActionNotification(String action) {
        if (notificationManager != null) {
            notificationManager.cancel(105);
        }

        Intent notificationPendingIntent = new Intent(this, AcShow2.class);
        notificationPendingIntent = switchNotificationIntent(dmPojo.getProcessCode(), notificationPendingIntent);
        notificationPendingIntent.putExtra("Activity", dmPojo.activity);
        notificationPendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationPendingIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        switch (action) {
            case "Stop":
                // The Stop button broadcasts to DownloadController with the action as extra;
                // request code 105 keeps this pending intent apart from the content intent, which
                // uses 0.
                Intent controllerPendingIntent = new Intent(this, DownloadController.class);
                controllerPendingIntent.putExtra("action", action);
                PendingIntent pendingIntent1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent1 = PendingIntent.getBroadcast(this, 105, controllerPendingIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(this, 105, controllerPendingIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                notificationBuilder = new NotificationCompat.Builder(DownloadJobIntentService3.this)
                        .setContentTitle(dmPojo.getName())
                        .setContentText("")
                        .setOnlyAlertOnce(true)
                        .setNotificationSilent()
                        .setContentIntent(pendingIntent)
                        .addAction(R.drawable.ic_baseline_close_24, action, pendingIntent1)
                        .setChannelId("my_channel_download")
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.stat_sys_download));

                break;
        }
        // Same channel requirement as in notifyDownloadComplete, for API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            configNotificationChannel();
        notificationManager.notify(105, notificationBuilder.build());
    }

    /**
     * Steps run in this order: cancel this task, pause any others, remove the partial file, clear
     * the notification, stop listening for events, then stop the service.
     */
    public void cancelDownload() {
        downloadRequest.cancel();
        FileDownloader.getImpl().pauseAll();
        deleteDownloadedFile();

        if (notificationManager != null)
            notificationManager.cancel(105);
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    public void deleteDownloadedFile() {
        // Builds the same target path as startDownload, from the current dmPojo, so it removes the
        // temp file of the item now in progress.
        File file = new File(FileDownloadUtils.getTempPath(dmPojo.getLocation() + "/" + dmPojo.getFileName()));
        file.delete();
    }

    private void configNotificationChannel() {
        // Creating a channel whose id already exists does not add a second one, so calling this
        // before every notify is harmless.
        NotificationChannel notificationChannel = new NotificationChannel("my_channel_download", "Sample Tutor application", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Returns a fresh intent for known codes, e.g. "600" opens Ac_600 and both "book" and "bsdict"
     * open Ac_Book; any other code returns the AcShow2 intent passed in.
     */
    private Intent switchNotificationIntent(String processCode, Intent notificationIntent) {
        switch (processCode) {
            case "book":
            case "bsdict":
                notificationIntent = new Intent(this, Ac_Book.class);
                break;
            case "600":
                notificationIntent = new Intent(this, Ac_600.class);
                break;
            case "504":
                notificationIntent = new Intent(this, Ac_504.class);
                break;
            case "dict":
                notificationIntent = new Intent(this, Ac_DownloadDict.class);
                break;
        }
        return notificationIntent;
    }

    public static void enqueue(Context context, Intent workIntent) {
        // The job id must stay the same for every enqueue of this class; queued items are then
        // handled one after another through onHandleWork.
        JobIntentService.enqueueWork(context, DownloadJobIntentService3.class, 484519, workIntent);
    }

}
