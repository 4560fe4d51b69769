/*
 * Shows PackageTbl entries as rows with two names, a number, an icon and a lock marker, and opens
 * AcSections for the tapped package. The constructor copies the given list into the adapter's own
 * ArrayList, so later changes to the caller's list are not shown. The lock is hidden only for
 * packages whose code appears in AppUtils.getDeviceNames(). The click handler passes the package
 * code, both names, the icon and two colours to AcSections as intent extras.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSections;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppUtils;

public class RV_Packages extends RecyclerView.Adapter<RV_Packages.RVH_PackageList> {
    public final ArrayList<PackageTbl> packages = new ArrayList<>();
    public final Activity activity;

    public RV_Packages(Activity activity, List<PackageTbl> packages) {
        this.activity = activity;
        this.packages.addAll(packages);
    }

    @Override
    public void onBindViewHolder(@NonNull RVH_PackageList holder, int position) {
        final PackageTbl item = packages.get(position);
        holder.faName.setText(item.getMobileName());
        holder.enName.setText(item.getMobileNameEng());
        holder.number.setText(item.getPriorityInMainPage());
        // Cancelling and clearing first stops a recycled row from showing the previous package's
        // icon or receiving its late load. A null icon, or one URLUtil rejects as a URL, leaves
        // the image empty.
        Picasso.get().cancelRequest(holder.ivIcon);
        holder.ivIcon.setImageDrawable(null);
        if (item.getMobileIcon() != null) {
            if (URLUtil.isValidUrl(item.getMobileIcon())) {
                Picasso.get().load(item.getMobileIcon()).into(holder.ivIcon);
            }
        }
        // Both branches set the visibility because rows are reused; otherwise a reused row would
        // keep the previous package's lock state.
        if (AppUtils.getDeviceNames().contains(item.getPackCode()))
            holder.ivLock.setVisibility(View.GONE);
        else
            holder.ivLock.setVisibility(View.VISIBLE);
        // The lambda captures item, so the tap opens the package that was bound at that time.
        holder.itemView.setOnClickListener(view -> {
            openSections(item, view);
        });
    }

    /**
     * Starts AcSections from the adapter's activity, with the package code under "termCode" and
     * its names, icon and two colours under the remaining keys.
     */
    private void openSections(PackageTbl item, View view) {
        Intent intent = new Intent(activity, AcSections.class);
        intent.putExtra("termCode", item.getPackCode());
        intent.putExtra("packageFaName", item.getMobileName());
        intent.putExtra("packageEnName", item.getMobileNameEng());
        intent.putExtra("packageIcon", item.getMobileIcon());
        intent.putExtra("packageColor1", item.getColor1());
        intent.putExtra("packageColor2", item.getColor2());
        activity.startActivity(intent);
    }


    @NonNull
    @Override
    public RVH_PackageList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.list_packages, parent, false);
        RVH_PackageList holder = new RVH_PackageList(v);
        holder.itemView.setClickable(true);
        return holder;
    }


    @Override
    public int getItemCount() {
        // RecyclerView calls getItemCount often, so this logs on every call.
        Log.i("hdsf", "a " + packages.size());
        return packages.size();
    }

    /**
     * The holder is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class RVH_PackageList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_package_fa_name)
        public TextView faName;

        @BindView(R.id.tv_item_package_en_name)
        public TextViewSansReg enName;

        @BindView(R.id.ivLock)
        public ImageView ivLock;

        @BindView(R.id.iv_item_package_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_item_package_number)
        public TextView number;

        public RVH_PackageList(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
