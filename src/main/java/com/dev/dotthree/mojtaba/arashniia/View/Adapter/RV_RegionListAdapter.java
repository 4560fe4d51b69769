/*
 * Shows a filterable list of Country items in a RecyclerView, with each row showing a name, a dial
 * code and a flag image loaded by Picasso. setItems fills two copies of the list: allItems stays
 * as given, and filteredItems is rebuilt by filter. Row count, binding and clicks all read
 * filteredItems. A tapped row reports its Country to the RegionClickListener passed to the
 * constructor.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Adapter;

import android.graphics.Color;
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
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.model3.Country;

import java.util.ArrayList;
import java.util.List;

public class RV_RegionListAdapter extends RecyclerView.Adapter<RV_RegionListAdapter.ViewHolder> {

    public RegionClickListener listener;
    /**
     * Stays null until setItems runs. getItemCount treats null as zero rows, but filter and
     * onBindViewHolder need the list to be set.
     */
    public List<Country> filteredItems;
    public List<Country> allItems;



    public interface RegionClickListener {

        void onRegionSelected(Country item);
    }


    public RV_RegionListAdapter(RegionClickListener listener) {
        this.listener = listener;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_country_name)
        public TextView tv_country_name;

        @BindView(R.id.tv_country_code)
        public TextView tv_country_code;

        @BindView(R.id.iv_country_flag)
        public ImageView iv_country_flag;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_country_name.setText(filteredItems.get(position).getName());
        holder.tv_country_code.setText("+" + filteredItems.get(position).getDialCode());


        holder.tv_country_name.setBackgroundColor(Color.TRANSPARENT);

        // The flag URL joins the asset base, a country folder and the lower-cased code, so code
        // "DE" loads country/de.png under that base.
        Picasso.get().load(Stringer.baseURLAssets() + "country/" +
                filteredItems.get(position).getCode().toLowerCase() + ".png")
                .into(holder.iv_country_flag);

        // The click reads the holder's adapter position at click time, not the position bound
        // here, so it follows later changes to the list.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder, view));

    }


    /**
     * Copies items into two new lists, so later changes to the caller's list or to filteredItems
     * leave allItems as it was.
     */
    public void setItems(List<Country> items) {

        filteredItems = new ArrayList<>();
        filteredItems.addAll(items);

        allItems = new ArrayList<>();
        allItems.addAll(items);

        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }

    private void onItemClicked(@NonNull ViewHolder holder, View view) {

        listener.onRegionSelected(filteredItems.get(holder.getAdapterPosition()));
    }

    public void filter(String text) {
        filteredItems.clear();

        // An empty query restores every item. Otherwise a name matches case-insensitively and a
        // dial code by plain substring, so "9" keeps every country whose code contains a 9.
        if(text.equals("")){
            filteredItems.addAll(allItems);
        } else {
            text = text.toLowerCase();

            for(Country item: allItems){
                if(item.getName().toLowerCase().contains(text) || item.getDialCode().contains(text)){
                    filteredItems.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }
}
