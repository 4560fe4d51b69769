/*
 * Runs as a WorkManager Worker. It reads an id, a file name and a URL from its input data, checks
 * that the file name resolves inside the zip folder, and then builds and starts a FileDownloader
 * task that writes there. startDownload reads the id, fileName and url fields, so it runs only
 * after doWork has filled them. It also creates the listener before attaching it, because every
 * callback compares the task's listener against the listener field. The progress callback sends a
 * "PROGRESSBAR" broadcast carrying the shared Download object, and doWork reports success right
 * after start() is called.
 */
package com.dev.dotthree.mojtaba.arashniia.ViewModel.Work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import app.download.DownloadState;

public class WorkDownloader extends Worker {

    /**
     * Set by startDownload. Every callback returns early unless the calling task's listener is
     * this exact instance, so the field must be assigned before setListener reads it through
     * getListener.
     */
    public FileDownloadListener listener;
    public int id;
    /**
     * Target folder, read once when the worker is created; the file is saved at zipPath + "/" +
     * fileName.
     */
    public String zipPath = Stringer.zipFilePath();
    public String fileName;
    public String url;
    public Context context;


    public WorkDownloader(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
    }

    @Override
    public Worker.Result doWork() {

        // Missing keys give id 0 and null strings. A null fileName is concatenated as the text
        // "null", so it still goes through isInsideFolder as an ordinary name.
        id=getInputData().getInt("id",0);
        fileName=getInputData().getString("fileName");
        url=getInputData().getString("url");

        // Rejects names that resolve outside zipPath. For example, with zipPath "/a/zips" the name
        // "../x" gives target "/a/x", which does not start with "/a/zips/", so the work fails
        // before any download is created.
        if (!isInsideFolder(zipPath, fileName)) {
            return Result.failure();
        }


        // startDownload only configures the task. start() queues it with FileDownloader, and
        // events arrive later through the listener.
        startDownload().start();

        return Result.success();
    }

    public final FileDownloadListener createListener() {
        // One Download object is shared by all callbacks of this listener, so each event
        // overwrites its id and status instead of creating a new object.
        Download download = new Download();

        return new FileDownloadListener() {
            @Override
            public void pending(BaseDownloadTask downloadRequest, int soFarBytes, int totalBytes) {
                // only react to the request that uses this worker's listener
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
            }

            @Override
            public void connected(BaseDownloadTask downloadRequest, String etag, boolean isResumable, int soFarBytes, int totalBytes) {
                super.connected(downloadRequest, etag, isResumable, soFarBytes, totalBytes);
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
            }

            @Override
            public void paused(BaseDownloadTask downloadRequest, int soFarBytes, int totalBytes) {
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
                // The tag is the Integer id set in startDownload, so this cast holds for tasks
                // created by this worker.
                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);
            }

            @Override
            public void started(BaseDownloadTask downloadRequest) {
                super.started(downloadRequest);
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.Started);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);
            }

            @Override
            public void warn(BaseDownloadTask downloadRequest) {
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);
            }

            @Override
            public void completed(BaseDownloadTask downloadRequest) {
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
                Log.i("22222222222222222", "Complete");

                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.Complete);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);

            }

            @Override
            public void progress(BaseDownloadTask downloadRequest, int soFarBytes, int totalBytes) {
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;

                // soFarBytes is the downloaded byte count and totalBytes the total. Multiplying by
                // 100L keeps the product in long: 30,000,000 of 120,000,000 gives 25, while
                // 30,000,000 * 100 would overflow int.
                int progress = totalBytes > 0 ? (int) ((soFarBytes * 100L) / totalBytes) : 0;

                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.InProgress);
                download.setProgress(progress);
                // Sizes are stored in whole millions of bytes by integer division: 30,500,000
                // bytes becomes 30, and anything under 1,000,000 becomes 0.
                download.setTotal(totalBytes / 1000000);
                download.setDownloaded(soFarBytes / 1000000);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);

                // Receivers registered for the "PROGRESSBAR" action get the Download under the
                // "data" key of the "bundle" extra.
                Intent progress_bar = new Intent("PROGRESSBAR");
                progress_bar.putExtra("bundle",bundle);

                getContext(WorkDownloader.this).sendBroadcast(progress_bar);
            }

            @Override
            public void error(BaseDownloadTask downloadRequest, Throwable throwable) {
                if (downloadRequest.getListener()!=getListener(WorkDownloader.this))return;
                download.setDownloadId((Integer) downloadRequest.getTag());
                download.setStatus(DownloadState.Stop);

                Bundle bundle=new Bundle();
                bundle.putParcelable("data",download);
            }
        };
    }

    /**
     * Builds the download task but does not start it. The listener field is assigned first because
     * setListener(getListener(this)) reads it. The false argument to setPath marks the path as a
     * file rather than a directory, setCallbackProgressTimes caps progress callbacks at 500, and
     * the tag carries the id back to the callbacks.
     */
    public final BaseDownloadTask startDownload() {
        listener = createListener();
        return FileDownloader.getImpl()
                .create(url)
                .setPath(zipPath+"/"+fileName, false)
                .setCallbackProgressTimes(500)
                .setTag(id)
                .setListener(getListener(this));
    }

    /**
     * The static accessors let the anonymous listener read this worker's fields through
     * WorkDownloader.this.
     */
    public static FileDownloadListener getListener(WorkDownloader downloader) {
        return downloader.listener;
    }

    public static Context getContext(WorkDownloader downloader) {
        return downloader.context;
    }

    /**
     * Canonicalizes both paths, resolving "." and "..", then requires the target to start with the
     * base plus a trailing separator. The separator stops "/data/zips2/f" from matching base
     * "/data/zips". An empty name resolves to the folder itself and fails, and any IOException
     * counts as outside.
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
