/*
 * Lists DownloadFile entries. Each row shows the file name, its modified time followed by an
 * optional quality, its size and a type icon chosen by extension. onBindViewHolder works out
 * whether any file is selected and gives the row either the toggle listener or the open listener.
 * A long press selects one file, and the rebind that follows switches every row to selection mode.
 * Opening starts Ac_FilePlayer for mp3 and mp4 files or Ac_Pdf for pdf files, passing the file
 * under the extra "dataFile". The OnFileActionListener hears the current mode on every bind, not
 * only when it changes.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_FilePlayer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Pdf;

import java.util.ArrayList;
import java.util.List;

import app.core.StorageUtils;

import app.model3.DownloadFile;

public class RV_PackageFile extends RecyclerView.Adapter<RV_PackageFile.RVH_PackageFile> {
    public final Context context;
    public final LayoutInflater inflater;
    public final String folderPath;
    /**
     * Null until setFiles runs. getItemCount then reports zero, so no row binds.
     */
    public List<DownloadFile> files;
    public OnFileActionListener listener;
    /**
     * Toggles the tapped file's selection, taking the holder from the view tag. Unselecting the
     * last selected file ends selection mode, because onBindViewHolder recomputes the mode from
     * the files during the rebind.
     */
    public View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RVH_PackageFile holder = (RVH_PackageFile) v.getTag();
            int position = holder.getAdapterPosition();
            if (files.get(position).isSelected()) {
                files.get(position).setSelected(false);
            } else {
                files.get(position).setSelected(true);
            }
            notifyDataSetChanged();
        }
    };
    /**
     * Opens the tapped file in a viewer chosen by its extension. Any other extension does nothing.
     */
    public View.OnClickListener openClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RVH_PackageFile holder = (RVH_PackageFile) v.getTag();
            int position = holder.getAdapterPosition();
            DownloadFile item = files.get(position);
            String fileName = item.getFile().getName();
            // The extension runs from the last dot and includes the dot, so "a.b.mp4" gives
            // ".mp4". A name with no dot has no extension and opens nothing.
            String filetype = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
            // The case must match exactly here: ".mp4" and ".MP4" open, but ".Mp4" matches nothing
            // and the tap has no effect. onBindViewHolder lowercases before choosing the icon, so
            // such a file still shows the video icon.
            if (filetype.equals(".mp4") || filetype.equals(".MP4") || filetype.equals(".MP3") || filetype.equals(".mp3")) {
                Intent intent = new Intent(context, Ac_FilePlayer.class);
                // java.io.File is Serializable, so the File itself can travel in the intent extra
                // "dataFile".
                intent.putExtra("dataFile", item.getFile());
                context.startActivity(intent);
            } else if (filetype.equals(".pdf") || filetype.equals(".PDF")) {
                Intent intent = new Intent(context, Ac_Pdf.class);
                intent.putExtra("dataFile", item.getFile());
                context.startActivity(intent);

            }
        }
    };

    public RV_PackageFile(Context context, OnFileActionListener listener, String folderPath) {
        this.context = context;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RVH_PackageFile holder, int position) {
        DownloadFile item = files.get(position);
        // The list is in selection mode while any file is selected
        boolean selectionMode = false;
        // The mode is computed fresh for each row from the whole list instead of being kept in a
        // field, so it cannot fall out of step with the selection flags.
        for (DownloadFile file : files) {
            if (file.isSelected()) {
                selectionMode = true;
            }
        }
        // Both branches set a colour so a recycled holder does not keep the previous row's
        // selection tint.
        if (item.isSelected()) {
            holder.cv_file.setCardBackgroundColor(context.getResources().getColor(R.color.pichart_5));
        } else {
            holder.cv_file.setCardBackgroundColor(context.getResources().getColor(R.color.holo_white));
        }
        String filetype = item.getFile().getName();
        // The extension is lowercased, so "CLIP.MP4" and "clip.mp4" both give ".mp4". For an
        // unknown or missing extension, the else branch cancels any pending Picasso load and
        // clears the image, so a recycled row does not show the previous file's icon.
        filetype = (filetype.lastIndexOf(".") >= 0 ? filetype.substring(filetype.lastIndexOf(".")).toLowerCase() : "");
        if (filetype.equals(".mp4")) {
            Picasso.get().load(R.drawable.ic_media_position_90s).into(holder.packImage);
        } else if (filetype.equals(".mp3")) {
            Picasso.get().load(R.drawable.ic_media_position_80s).into(holder.packImage);
        } else if (filetype.equals(".pdf")) {
            Picasso.get().load(R.drawable.ic_pdf).into(holder.packImage);
        } else if (filetype.equals(".jpg") || filetype.equals(".jpeg") || filetype.equals(".png") || filetype.equals(".gif")) {
            Picasso.get().load(R.drawable.ic_img_video).into(holder.packImage);
        } else {
            Picasso.get().cancelRequest(holder.packImage);
            holder.packImage.setImageDrawable(null);
        }
        // The listener is called on every bind, so one notifyDataSetChanged produces one call per
        // bound row, all with the same mode.
        if (selectionMode) {
            listener.onSelectionChanged(files, true);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(selectClickListener);
            holder.itemView.setOnLongClickListener(null);
        } else {
            listener.onSelectionChanged(files, false);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(openClickListener);
            // The lambda captures the position at bind time. It stays current because every
            // selection change calls notifyDataSetChanged, which rebinds the rows.
            holder.itemView.setOnLongClickListener(view ->onItemLongClick(position, view));
        }
        // Quality is appended only when present: a quality q turns the date text into that text
        // followed by " - q".
        String quality = "";
        if (item.getQuality() != null) {
            quality = " - " + item.getQuality();
        }
        holder.packName.setText(item.getFile().getName());
        // "HH" is the hour on a 24-hour clock.
        holder.packFileCount.setText(formatDate(item.getFile().lastModified(), "dd/MM/yyyy HH:mm:ss") + quality);
        holder.packFileSize.setText(formatSize(item.getFile().length()));


    }

    /**
     * Only selects and rebinds. The mode switch and the listener call follow from onBindViewHolder
     * finding a selected file. Returning true consumes the press so it is not also handled as a
     * tap.
     */
    private boolean onItemLongClick(int position, View view) {
        files.get(position).setSelected(true);
        notifyDataSetChanged();
        return true;
    }

    /**
     * Sizes above 1,000,000,000 are shown in gigabytes, otherwise in megabytes, with the number
     * and the unit on separate lines. Exactly 1,000,000,000 still takes the megabyte branch.
     */
    public String formatSize(long size) {

        Log.d("Fiiiiiiiile", "formatSize1: ." + size);
        if (size > 1000000000)
            return StorageUtils.formatGigabytes(size) + "\n" + "GB";
        else
            return StorageUtils.formatMegabytes(size) + "\n" + "MB";
    }

    /**
     * DateFormat.format reads date as milliseconds since the epoch, the unit File.lastModified
     * returns, and formats it in the device's default time zone.
     */
    public static String formatDate(long date, String format) {
        return DateFormat.format(format, date).toString();
    }

    @NonNull
    @Override
    public RVH_PackageFile onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_file, parent, false);
        RVH_PackageFile holder = new RVH_PackageFile(v);
        holder.itemView.setClickable(true);
        return holder;
    }

    /**
     * Copies the given list into a new ArrayList, so the caller's list is not shared. Clearing the
     * old list first also empties it for a listener that kept the list it received in
     * onSelectionChanged.
     */
    public void setFiles(List<DownloadFile> files) {
        {
            if (this.files != null)
                this.files.clear();
            this.files = new ArrayList<>();
            this.files.addAll(files);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    /**
     * Receives the adapter's own list and whether any file is selected, once for each bound row.
     */
    public interface OnFileActionListener {
        void onSelectionChanged(List<DownloadFile> files, boolean selectionMode);
    }

    public static class RVH_PackageFile extends RecyclerView.ViewHolder {
        @BindView(R.id.packName)
        public TextView packName;
        @BindView(R.id.packFileSize)
        public TextView packFileSize;
        @BindView(R.id.packFileCount)
        public TextView packFileCount;
        @BindView(R.id.packImage)
        public ImageView packImage;
        @BindView(R.id.cv_file)
        public androidx.cardview.widget.CardView cv_file;


        public RVH_PackageFile(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
