/*
 * Downloads one file into the zip folder inside a WorkManager Worker and blocks doWork until the
 * transfer ends, so the work result reflects the download's outcome. The input supplies id,
 * fileName and url, and the same path containment check as WorkDownloader runs first. The
 * FileDownloader task gets an anonymous listener that publishes percent progress through
 * setProgressAsync. The completed, error, paused and warn callbacks each count down a one-shot
 * latch that doWork waits on, and only completed sets the success flag, so every other ending
 * yields failure.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

public class WorkDownloader2 extends Worker {

    public String zipPath = Stringer.zipFilePath();
    public String fileName;
    public String url;
    public Context context;
    public int id;

    public BaseDownloadTask request;

    public WorkDownloader2(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Worker.Result doWork() {

        id = getInputData().getInt("id", 0);
        fileName = getInputData().getString("fileName");
        url = getInputData().getString("url");

        // A name that resolves outside zipPath fails the work before any network request is made.
        if (!isInsideFolder(zipPath, fileName)) {
            return Result.failure();
        }

        Download download = new Download();
        // The latch starts at 1, so the first terminal callback releases await(). Later countDown
        // calls on a latch already at zero have no effect.
        CountDownLatch finished = new CountDownLatch(1);
        // Written from the listener callbacks and read by doWork after the latch opens.
        AtomicBoolean succeeded = new AtomicBoolean(false);

        // setCallbackProgressTimes caps progress callbacks at 300, and setMinIntervalUpdateSpeed
        // sets 400 ms between speed updates. The tag here is the file name, not the Integer id
        // that WorkDownloader uses.
        request = FileDownloader.getImpl()
                .create(url)
                .setPath(zipPath + "/" + fileName, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(fileName)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    public void connected(BaseDownloadTask request, String eTag, boolean fromBeginning, int responseCode, int contentLength) {
                        super.connected(request, eTag, fromBeginning, responseCode, contentLength);

                        // In connected, contentLength is the total size and soFar may already be
                        // above zero when the task picks up existing bytes. For example, 5,000,000
                        // of 20,000,000 gives 25 percent.
                        int soFar = request.getSmallFileSoFarBytes();
                        int progress = contentLength > 0 ? (int) ((soFar * 100L) / contentLength) : 0;
                        download.setProgress(progress);
                        download.setTotal(contentLength / 1000000);
                        download.setDownloaded(soFar / 1000000);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("progress", download);

                    }

                    @Override
                    public void progress(BaseDownloadTask request, int progress, int total) {
                        super.progress(request, progress, total);

                        // Despite their names, progress and total are byte counts: 45,000,000 of
                        // 90,000,000 gives 50. The 100L keeps the product from overflowing int,
                        // and a total of zero or less gives 0.
                        int d = total > 0 ? (int) ((progress * 100L) / total) : 0;
                        download.setProgress(d);
                        download.setTotal(total / 1000000);
                        download.setDownloaded(progress / 1000000);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("progress", download);

                        Data data=new Data.Builder()
                                .putInt("progress",d)
                                .build();

                        // Publishes the percent under "progress" so observers of this work's
                        // WorkInfo can read it while doWork is still blocked.
                        setProgressAsync(data);

                    }

                    @Override
                    public void completed(BaseDownloadTask downloadRequest) {
                        super.completed(downloadRequest);
                        // The flag is set before countDown so it is already true when await
                        // returns.
                        succeeded.set(true);
                        finished.countDown();


                    }

                    @Override
                    public void error(BaseDownloadTask request, Throwable throwable) {
                        super.error(request, throwable);
                        finished.countDown();


                    }

                    @Override
                    public void paused(BaseDownloadTask request, int progress, int total) {
                        super.paused(request, progress, total);
                        // Pausing also ends the wait, and because succeeded stays false, the work
                        // fails.
                        finished.countDown();


                    }

                    @Override
                    public void pending(BaseDownloadTask request, int progress, int total) {
                        super.pending(request, progress, total);


                    }

                    @Override
                    public void warn(BaseDownloadTask request) {
                        super.warn(request);
                        // warn also releases the latch as a failure, while pending only passes
                        // through to the superclass.
                        finished.countDown();


                    }
                });
        // The work waits for the download to finish and reports its outcome.
        request.start();

        try {
            // Blocks the worker thread until one of the four terminal callbacks fires, with no
            // timeout.
            finished.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack still see it, then reports
            // failure.
            Thread.currentThread().interrupt();
            return Result.failure();
        }

        return succeeded.get() ? Result.success() : Result.failure();
    }

    /**
     * Same containment check as WorkDownloader: the canonical target must begin with the canonical
     * folder plus a separator, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String name) {
        try {
            String base = new File(folder + "/").getCanonicalPath();
            String target = new File(folder + "/" + name).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return target.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
