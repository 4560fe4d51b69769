/*
 * Shows a list of DailyLesson images and reports taps to a listener. The adapter keeps its own
 * copy of the lessons it was given. Each bound row has Picasso load the lesson's image, resize it
 * to 1080x1080 pixels and center-crop it into the holder's square ImageView. A tap on a row passes
 * that row's lesson to OnItemSelectedListener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.databinding.SquareImageBinding;

import app.model3.DailyLesson;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    public final Activity context;
    public OnItemSelectedListener listener;
    public final ArrayList<DailyLesson> items = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */

    public ImageAdapter(Activity context, List<DailyLesson> items,
                        OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // Copies the caller's list, so adding to or removing from that list later does not change
        // what this adapter shows.
        this.items.addAll(items);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int type) {
        SquareImageBinding binding =
                SquareImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ImageHolder holder = new ImageHolder(binding);
        holder.itemView.setClickable(true);
        return holder;
    }


    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {

        DailyLesson item = items.get(position);
        Picasso.get()
                .load(item.getImg())
                .resize(1080, 1080)
                .centerCrop()
                .into(holder.squareImage);
        // The click listener is set again on every bind and captures this position's lesson, so a
        // recycled holder always reports the lesson it currently shows.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));

    }

    /**
     * SECTION: OnClick Method
     */

    private void onItemClick(DailyLesson item, View view) {
        // The listener must be non-null by the time a row is clicked.
        listener.onItemSelected(item);
    }


    public class ImageHolder extends RecyclerView.ViewHolder {

        public ImageView squareImage;

        public ImageHolder(SquareImageBinding binding) {
            super(binding.getRoot());
            this.squareImage = binding.squareImage;
        }
    }


    public interface OnItemSelectedListener {
        void onItemSelected(DailyLesson item);
    }


}
