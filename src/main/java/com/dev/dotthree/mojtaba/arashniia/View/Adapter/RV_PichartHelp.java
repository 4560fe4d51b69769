/*
 * Shows a list of ColorIcon items, each as a coloured card beside an icon that Picasso loads and
 * resizes to 50 by 50 pixels. The constructor copies the items into the adapter's own list. Rows
 * are inflated from list_pichart_help, and the adapter attaches no click listener to them.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;

import java.util.ArrayList;
import java.util.List;

import app.item.ColorIcon;

public class RV_PichartHelp extends RecyclerView.Adapter<RV_PichartHelp.RVH_PichartHelp> {
    public LayoutInflater inflater;
    public ArrayList<ColorIcon> items = new ArrayList<>();

    public RV_PichartHelp(Context context, List<ColorIcon> items) {
        inflater = LayoutInflater.from(context);
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RVH_PichartHelp holder, int position) {
        ColorIcon item = items.get(position);
        // A null colour gives red (#ff0000) and an empty string gives blue (#0000ff). Any other
        // value goes to Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and
        // throws IllegalArgumentException for text it cannot parse.
        if (item.getColor() == null)
            holder.cvColor.setCardBackgroundColor(Color.parseColor("#ff0000"));
        else if (item.getColor().equals(""))
            holder.cvColor.setCardBackgroundColor(Color.parseColor("#0000ff"));
        else holder.cvColor.setCardBackgroundColor(Color.parseColor(item.getColor()));

        // resize(50, 50) scales every icon to exactly 50×50 pixels. With no centerCrop or
        // centerInside, non-square icons are stretched.
        Picasso.get().load(item.getIconUrl()).resize(50, 50).into(holder.ivIcon);

    }

    @NonNull
    @Override
    public RVH_PichartHelp onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_pichart_help, parent, false);
        RVH_PichartHelp holder = new RVH_PichartHelp(v);
        holder.itemView.setClickable(true);
        return holder;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class RVH_PichartHelp extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;


        @BindView(R.id.cvColor)
        public CardView cvColor;

        public RVH_PichartHelp(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
