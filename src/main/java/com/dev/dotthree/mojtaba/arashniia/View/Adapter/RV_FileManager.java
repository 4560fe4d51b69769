/*
 * Lists PackageInfo entries in a RecyclerView, each row showing the package name, total file size,
 * file count and an icon fetched with Picasso. onCreateViewHolder inflates list_files, and the
 * holder binds its views through ButterKnife. onBindViewHolder fills the row and attaches a click
 * handler. A tap on a package with files goes to the OnPackageClickListener given to the
 * constructor, and a package with zero files only shows a toast. The adapter holds the caller's
 * list reference itself, so the caller's later changes show once a notify method is called.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;

import java.util.ArrayList;

import app.helpers.AppUtils;

import app.model3.PackageInfo;

public class RV_FileManager extends RecyclerView.Adapter<RV_FileManager.RVH_PackageList> {
    public final Context context;
    public final ArrayList<PackageInfo> items;
    public final LayoutInflater inflater;
    /**
     * Must be non-null whenever a row with at least one file can be tapped, because onItemClick
     * calls it directly.
     */
    public OnPackageClickListener listener;

    public RV_FileManager(Context context, OnPackageClickListener listener, ArrayList<PackageInfo> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RVH_PackageList holder, int position) {
        PackageInfo item = items.get(position);
        holder.packName.setText(item.getPackageName());
        // getPackFilesSize returns text. Long.parseLong turns it into a long for formatSize and
        // throws NumberFormatException for text that is not a whole number, such as "" or "12.5".
        holder.packFileSize.setText(AppUtils.formatSize(Long.parseLong(item.getPackFilesSize())));
        holder.packFileCount.setText("تعداد فایل ها: " + item.getPackFilesCount());
        Picasso.get().load(item.getPackageIconUrl()).into(holder.packImage);


        // The lambda captures item rather than position, so a tap reports the package that was
        // bound to this row at bind time.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(item, view);
        });
    }

    private void onItemClick(PackageInfo item, View view) {
        // With a count of zero the listener is not called, so it only ever receives packages that
        // hold files.
        if (item.getPackFilesCount() == 0) {
            AppUtils.showToast(context, "فایلی وجود ندارد");
        } else {
            listener.onPackageSelected(item);
        }
    }

    @NonNull
    @Override
    public RVH_PackageList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_files, parent, false);
        RVH_PackageList holder = new RVH_PackageList(v);
        holder.itemView.setClickable(true);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the four row views. ButterKnife.bind in the constructor fills them through
     * RV_FileManager$RVH_PackageList_ViewBinding.
     */
    public static class RVH_PackageList extends RecyclerView.ViewHolder {
        @BindView(R.id.packName)
        public TextView packName;
        @BindView(R.id.packFileSize)
        public TextView packFileSize;
        @BindView(R.id.packFileCount)
        public TextView packFileCount;
        @BindView(R.id.packImage)
        public ImageView packImage;


        public RVH_PackageList(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped package whose file count is not zero.
     */
    public interface OnPackageClickListener {
        void onPackageSelected(PackageInfo item);
    }
}
