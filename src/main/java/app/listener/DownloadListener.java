package app.listener;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;

/**
 * Callbacks DM sends for one download: onDownloadAdded before the server is asked, then one per
 * result code of the download service.
 */
public interface DownloadListener {

    void onDownloadAdded(Download download);

    void onStart(Download download);

    void onProgress(Download download);

    void onCompleted(Download download);

    void onError(Download download);

    void onPaused(Download download);

    void onQueued(Download download);

    void onInit(Download download);
}
