/*
 * Shows downloadable items as cards whose buttons and progress indicator follow each item's
 * download state, and reports taps to a listener as a DownloadAction plus the item id. Two
 * parallel lists are read by adapter position: pojos holds each item's description and downloads
 * holds its current Download status. updateProgress and updateDownload replace the status at
 * status.getDownloadId(). The first requests a payload bind that refreshes only title, progress
 * and size text, and the second requests a full rebind that reselects the buttons. Items of type
 * ".word" skip all status handling and open directly when tapped, while the stop-all path posts an
 * EventBus event instead of calling the listener.
 */
package app.adapter;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressCardBinding;
import app.download.DownloadAction;
import events.DownloadEvent;
import app.helpers.AppUtils;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Receives start, stop, open and clear requests from the click handlers, which call it without
     * a null check, so the listener given to the constructor must be non-null.
     */
    public DownloadActionListener actionListener;

    public Activity activity;
    /**
     * pojos and downloads are parallel: index i of each describes the same row, and the payload
     * bind reads downloads.get(i) for every row, so downloads needs an entry for every position in
     * pojos.
     */
    public ArrayList<DMPojo> pojos = new ArrayList<>();
    public ArrayList<Download> downloads = new ArrayList<>();

    public DownloadAdapter(
            Activity activity,
            List<DMPojo> items,
            ArrayList<Download> statuses,
            DownloadActionListener listener) {
        this.activity = activity;
        this.actionListener = listener;

        // Copies the element references into the adapter's own lists, so adding or removing
        // entries in the caller's lists later does not change what is shown.
        pojos.addAll(items);
        downloads.addAll(statuses);
    }

    /**
     * Switches the row to its stopped look immediately instead of waiting for a Stop status,
     * re-attaches the stopped-state handlers through bindDownloadItem (which also resets the
     * indicator to 0 of 100), then tells the listener to stop.
     */
    private void onStopClick(DownloadViewHolder holder, DMPojo item, View v) {
        holder.progressBar.setVisibility(View.GONE);
        holder.startButton.setVisibility(View.VISIBLE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.openButton.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        bindDownloadItem(holder, item);
        actionListener.onAction(DownloadAction.StopDownload, item.getId());
    }

    private void onStartClick(DMPojo item, View v) {
        // Starts only with a network connection; without one it shows the network dialog and sends
        // StopDownload for the item instead.
        if (AppUtils.isNetworkConnected(activity)) {
            actionListener.onAction(DownloadAction.StartDownload, item.getId());
        } else {
            BaseActivity.showNetworkDialog(activity, "20");
            actionListener.onAction(DownloadAction.StopDownload, item.getId());
        }
    }

    /**
     * Chooses by which button is visible at tap time: a visible open button (Complete state) opens
     * the file, and a visible start button (Stop state) starts the download under the same network
     * check as onStartClick. In Init or Started, where only cancel is visible, a row tap does
     * nothing.
     */
    private void onActionClick(DownloadViewHolder holder, DMPojo item, View v) {
        if (holder.openButton.getVisibility() == View.VISIBLE) {
            actionListener.onAction(DownloadAction.OpenFile, item.getId());
        } else if (holder.startButton.getVisibility() == View.VISIBLE) {
            if (AppUtils.isNetworkConnected(activity))
                actionListener.onAction(DownloadAction.StartDownload, item.getId());
            else {
                BaseActivity.showNetworkDialog(activity, "20");
                actionListener.onAction(DownloadAction.StopDownload, item.getId());
            }
        }
    }

    /**
     * Uses the download id as the list position, so ids must equal row indexes within 0..size-1,
     * or set throws IndexOutOfBoundsException. The payload string is matched in the three-argument
     * onBindViewHolder, which then updates only the progress and size text. A null status is
     * ignored.
     */
    public void updateProgress(Download status) {
        if (status == null)
            return;
        downloads.set(status.getDownloadId(), status);
        notifyItemChanged(status.getDownloadId(), "payload_update_progress");
    }

    /**
     * Same position rule as updateProgress, but without a payload, so RecyclerView rebinds the
     * whole row and the status switch picks the buttons again.
     */
    public void updateDownload(Download status) {
        if (status == null)
            return;
        downloads.set(status.getDownloadId(), status);
        notifyItemChanged(status.getDownloadId());
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int i) {
        // Rows of type ".word" have no download state: every status widget is hidden, the icon
        // comes from the ".word" branch of getFileIconRes, and a row tap goes straight to
        // OpenFile. The early return keeps this bind from reading the row's Download.
        DMPojo item = pojos.get(i);
        if (item.type.equals(".word")) {
            holder.statusView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.startButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.openButton.setVisibility(View.GONE);
            Picasso
                    .get()
                    .load(getFileIconRes(item.getFormat()))
                    .into(holder.thumbnailView);
            holder.itemLayout.setOnClickListener(v -> onOpenClick(item, v));

            return;
        }

        // Each handled status leaves one action button visible: Init and Started show cancel, Stop
        // shows start, and Complete shows open. Any other status changes nothing, so the row keeps
        // whatever a previous bind left.
        Download status = downloads.get(i);
        holder.statusView.setVisibility(View.VISIBLE);
        switch (status.status) {
            // Init shows an indeterminate indicator with a waiting label and wires cancel to stop
            // just this item.
            case Init:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setIndicatorColor(activity.getResources().getColor(2131099837));
                holder.progressBar.setIndeterminate(true);
                holder.startButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.openButton.setVisibility(View.GONE);
                holder.statusView.setText("در انتظار دانلود");
                holder.cancelButton.setOnClickListener(v -> onStopClick(holder, item, v));
                break;
            // Started switches to a determinate indicator; its cancel listener is not set here but
            // in the payload bind, where each progress update wires it to onStopAllClick.
            case Started:
                holder.progressBar.setIndicatorColor(activity.getResources().getColor(R.color.bluish));
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.startButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.openButton.setVisibility(View.GONE);
                holder.progressBar.setIndeterminate(false);
                holder.statusView.setText("در حال دانلود");
                break;
            // Stop and Complete both end in bindDownloadItem, which resets the icon, title,
            // subtitle and handlers. In Complete the open button's handler sends ClearFile, while
            // a row tap sends OpenFile through onActionClick.
            case Stop:

                holder.progressBar.setVisibility(View.GONE);
                holder.startButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.openButton.setVisibility(View.GONE);
                holder.progressBar.setProgress(0);
                bindDownloadItem(holder, item);
                break;
            case Complete:
                holder.progressBar.setVisibility(View.GONE);
                holder.startButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.openButton.setVisibility(View.VISIBLE);
                bindDownloadItem(holder, item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int i, List<Object> payload) {
        // Reads both lists before looking at the payload, so this runs on every bind, including a
        // full rebind. An empty payload, as on a first bind or after notifyItemChanged without a
        // payload, goes through super to the two-argument onBindViewHolder.
        Download download = downloads.get(i);
        DMPojo item = pojos.get(i);
        holder.titleView.setText(item.getTitle());
        holder.itemView.setClickable(true);

        if (payload.isEmpty()) {
            super.onBindViewHolder(holder, i, payload);
        } else {
            for (Object o : payload) {
                // Only the progress payload posted by updateProgress is handled, and any other
                // payload object is ignored. For example, getDownloaded 12 and getTotal 40 show
                // "12 / 40 MB".
                if (o.equals("payload_update_progress")) {
                    // while downloading, the cancel button stops the download
                    holder.cancelButton.setOnClickListener(v -> {
                        onStopAllClick(v);
                    });
                    holder.progressBar.setProgress(download.getProgress());
                    holder.statusView.setText(String.format("%d / %d MB", download.getDownloaded(),
                            download.getTotal()));
                }
            }
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ProgressCardBinding binding = ProgressCardBinding.inflate(inflater, viewGroup, false);

        DownloadViewHolder viewHolder = new DownloadViewHolder(
                binding);
        viewHolder.itemView.setClickable(true);

        return viewHolder;
    }

    /**
     * Puts the row into a determinate indicator at 0 of 100 and sets three handlers: start goes to
     * onStartClick, the open button goes to onClearClick (ClearFile), and a row tap goes to
     * onActionClick, which decides from button visibility at tap time.
     */
    public final void bindDownloadItem(DownloadViewHolder holder, DMPojo item) {
        Picasso
                .get()
                .load(getFileIconRes(item.getFormat()))
                .into(holder.thumbnailView);
        holder.titleView.setText(item.getTitle());
        holder.statusView.setText(item.getSubtitle());
        holder.progressBar.setProgress(0);
        holder.progressBar.setMax(100);
        holder.progressBar.setIndeterminate(false);
        holder.startButton.setOnClickListener(v -> onStartClick(item, v));
        holder.openButton.setOnClickListener(v -> onClearClick(item, v));
        holder.itemLayout.setOnClickListener(
                v -> onActionClick(holder, item, v));
    }

    private void onOpenClick(DMPojo item, View v) {
        actionListener.onAction(DownloadAction.OpenFile, item.getId());
    }

    /**
     * Static and independent of any row: it posts a DownloadEvent carrying "stopDownload" to the
     * default EventBus rather than calling actionListener, and no item id is sent, so the
     * subscriber decides what stops.
     */
    public static void onStopAllClick(View v) {
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    private void onClearClick(DMPojo item, View v) {
        actionListener.onAction(DownloadAction.ClearFile, item.getId());
    }

    /**
     * Matches the extension exactly, including its leading dot and its case, so ".PNG" or "png"
     * falls to the default icon. A null extension throws NullPointerException from the string
     * switch.
     */
    public final int getFileIconRes(String fileExtension) {
        switch (fileExtension) {
            case ".png":
            case ".jpg":
            case ".jpeg":
                return R.drawable.app_icon;
            case ".mp3":
                return 2131230841;
            case ".pdf":
                return 2131230816;
            case ".word":
                return R.drawable.default_cover;
            default:
                return 2131230840;
        }
    }

    @Override
    public int getItemCount() {
        return pojos.size();
    }

    /**
     * A single callback for all row actions; it passes the DMPojo id, not the adapter position.
     */
    public interface DownloadActionListener {
        void onAction(
                DownloadAction action, int itemId);

    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; the constructor
     * maps the binding's generically named views to their roles on the card.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public CircularProgressIndicator progressBar;
        public TextView titleView;
        public TextView statusView;
        public ImageView startButton;
        public ImageView cancelButton;
        public ImageView openButton;
        public ImageView thumbnailView;
        public ConstraintLayout itemLayout;

        public DownloadViewHolder(ProgressCardBinding binding) {
            super(binding.getRoot());

            this.progressBar = binding.progressIndicator;
            this.titleView = binding.labelOne;
            this.statusView = binding.labelTwo;
            this.cancelButton = binding.imageFour;
            this.startButton = binding.imageThree;
            this.openButton = binding.imageTwo;
            this.thumbnailView = binding.imageOne;
            this.itemLayout = binding.container;
        }
    }
}
