/*
 * Bottom sheet listing a lesson's files and driving their downloads. onCreateView marks each row
 * Complete when its target file already exists and Stop otherwise, then creates the DM and the
 * adapter. The host activity must implement both PlayerControlListener and DownloadListener,
 * because the sheet casts it to each one. A sheet created without items closes itself at once.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Tools.DM;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import app.adapter.DownloadAdapter;
import app.core.StorageUtils;
import app.download.DownloadAction;
import app.download.DownloadItem;
import app.download.DownloadState;
import app.listener.DownloadListener;
import events.DownloadEvent;

/**
 * The files of a lesson (written from its callers, Ac_504_2 and BookPlayerActivity): one
 * DownloadAdapter row per DMPojo, whose id is its position. A row downloads its file through DM,
 * stops or clears it, and a downloaded file (or the word list) opens in the screen that showed the
 * sheet. DM's progress goes to the rows and on to the screen's own DownloadListener.
 */
public class DownloadSheet extends BottomSheetDialogFragment
        implements DownloadAdapter.DownloadActionListener, DownloadListener {

    /**
     * Implemented by the host activity; OpenFile hands it the chosen DMPojo and the kind of file
     * it is.
     */
    public interface PlayerControlListener {
        void onItemSelected(DownloadItem type, DMPojo item);
    }

    /**
     * Set only by the two-argument constructor; the framework re-creates fragments through the
     * empty constructor, which leaves this and items null.
     */
    public Activity activity;
    public ArrayList<DMPojo> items;
    public DownloadAdapter adapter;
    public DM dm;

    public DownloadSheet() {
    }

    public DownloadSheet(Activity activity, ArrayList<DMPojo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet restored by the framework has no items or activity, so it closes itself.
        if (items == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bs_download_sheet, container, false);
        // The layout is still returned so the closing sheet has a view.
        if (items == null) return rootView;
        ArrayList<Download> statuses = new ArrayList<>();
        for (DMPojo item : items) {
            // The Download id is the DMPojo id, which must equal the row's index, because onAction
            // looks rows up by position.
            statuses.add(new Download(item.getId(),
                    StorageUtils.fileExists(filePath(item)) ? DownloadState.Complete : DownloadState.Stop));
        }
        dm = new DM(activity, this);
        adapter = new DownloadAdapter(activity, items, statuses, this);
        RecyclerView list = rootView.findViewById(R.id.rv_download_sheet);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return rootView;
    }

    public String filePath(DMPojo item) {
        return item.getDirectory() + "/" + item.getFileName();
    }

    /**
     * Maps the type extension to the kind the host opens: ".mp3", or anything other than ".word",
     * ".pdf" or ".mp4", becomes voice. A null type throws NullPointerException in the String
     * switch.
     */
    public DownloadItem typeOf(DMPojo item) {
        switch (item.type) {
            case ".word":
                return DownloadItem.words;
            case ".pdf":
                return DownloadItem.pdf;
            case ".mp4":
                return DownloadItem.video;
            default:
                return DownloadItem.voice;
        }
    }

    @Override
    public void onAction(DownloadAction action, int itemId) {
        // itemId is used as a list index, so it must lie in 0..items.size()-1.
        DMPojo item = items.get(itemId);
        switch (action) {
            case StartDownload:
                dm.startDownload(item);
                break;
            case StopDownload:
                // Stopping is broadcast over EventBus rather than sent through dm, and the row
                // shows Stop at once without waiting for a callback.
                EventBus.getDefault().post(new DownloadEvent("stopDownload"));
                adapter.updateDownload(new Download(itemId, DownloadState.Stop));
                break;
            case OpenFile:
                ((PlayerControlListener) activity).onItemSelected(typeOf(item), item);
                dismiss();
                break;
            case ClearFile:
                // The result of delete is ignored; the row goes to Stop either way.
                new File(filePath(item)).delete();
                adapter.updateDownload(new Download(itemId, DownloadState.Stop));
                break;
        }
    }

    @Override
    public void onDownloadAdded(Download download) {
        // Each DM callback updates the row first and then passes the same Download on to the host
        // activity.
        adapter.updateDownload(download);
        ((DownloadListener) activity).onDownloadAdded(download);
    }

    @Override
    public void onStart(Download download) {
        adapter.updateDownload(download);
        ((DownloadListener) activity).onStart(download);
    }

    @Override
    public void onProgress(Download download) {
        // Progress goes through updateProgress instead of updateDownload.
        adapter.updateProgress(download);
        ((DownloadListener) activity).onProgress(download);
    }

    @Override
    public void onCompleted(Download download) {
        adapter.updateDownload(download);
        ((DownloadListener) activity).onCompleted(download);
    }

    @Override
    public void onError(Download download) {
        // The row shows Stop, while the host still receives the original Download with its own
        // status.
        adapter.updateDownload(new Download(download.getDownloadId(), DownloadState.Stop));
        ((DownloadListener) activity).onError(download);
    }

    @Override
    public void onPaused(Download download) {
        adapter.updateDownload(download);
        ((DownloadListener) activity).onPaused(download);
    }

    @Override
    public void onQueued(Download download) {
        adapter.updateDownload(download);
        ((DownloadListener) activity).onQueued(download);
    }

    @Override
    public void onInit(Download download) {
        adapter.updateDownload(download);
        ((DownloadListener) activity).onInit(download);
    }
}
