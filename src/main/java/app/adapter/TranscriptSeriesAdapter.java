/*
 * Shows transcript series as cards with title, author, cover image and a lock icon, and opens a
 * series screen on tap. onBindViewHolder fills each card and loads its cover with Picasso from the
 * download URL. The shared clickListener picks the target activity from the row's series type and
 * bundles the row's fields. For a locked row it first requires login and an active subscription,
 * otherwise showing a message with a login screen or purchase dialog. The lock icon in
 * onBindViewHolder uses the same conditions, so it is hidden exactly when a tap would open the
 * series directly.
 */
package app.adapter;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.databinding.CardItemBinding3;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Podcast;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppUtils;
import types.BookType;

public class TranscriptSeriesAdapter extends RecyclerView.Adapter<TranscriptSeriesAdapter.SeriesHolder> {
    public ArrayList<TranscriptSeriesTbl> items = new ArrayList<>();
    /**
     * One listener for all cards; the holder comes from the tag set on itemView in
     * onBindViewHolder.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SeriesHolder holder = (SeriesHolder) v.getTag();
            int position = holder.getAdapterPosition();
            TranscriptSeriesTbl row = items.get(position);

            Intent intent;

            // BookType.valueOf needs seriesType to match a constant name exactly, case included;
            // any other string throws IllegalArgumentException and a null one throws
            // NullPointerException.
            switch (BookType.valueOf(row.seriesType)) {
                case words:
                    intent = new Intent(activity, Ac_Book_Words.class);
                    break;
                case podcast:
                    intent = new Intent(activity, Ac_Podcast.class);
                    break;
                // Every type other than words and podcast opens Ac_Book.
                default:
                    intent = new Intent(activity, Ac_Book.class);
                    break;
            }

            // The intent is fully built before the access check, so each path that opens the
            // series starts the same intent.
            Bundle bundle = new Bundle();
            bundle.putLong("id", row.getId());
            bundle.putString("title", row.getTitle());
            bundle.putString("author", row.getAuthor());
            bundle.putBoolean("british", row.getBritish());
            bundle.putString("cover", row.getCoverName());
            bundle.putString("image", row.getImageName());
            bundle.putString("type", row.getSeriesType());
            bundle.putBoolean("isMultiLang", row.getMultiLang());
            intent.putExtra("Activity", bundle);

            // Unlocked rows open at once; locked rows open only for a logged-in user whose
            // subscription check passes.
            if (row.getLocked()) {
                //lesson is locked
                if (AppUtils.isLoggedIn()) {
                    // Uses the same subscription id as onBindViewHolder; the two must stay equal
                    // for the lock icon to match what a tap does.
                    if (AppUtils.isSubscriptionActive("30000"))
                        activity.startActivity(intent);
                    else {
                        // Shows a long toast, then the purchase dialog with the img_purchase
                        // picture.
                        AppUtils.showLongToast(activity,
                                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u062f\u0648\u0631\u0647 \u0631\u0627 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u0646\u06cc\u062f");
                        AppUtils.showPurchaseDialogForId(activity, R.drawable.img_purchase);
                    }
                } else {
                    // A user who is not logged in gets a long toast and is sent to the login
                    // screen; the series is not opened.
                    AppUtils.showLongToast(activity,
                            "\u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f");
                    AppUtils.openLoginScreen(activity);
                }

            } else
                activity.startActivity(intent);


        }
    };
    /**
     * Declared after the listener, but the listener only reads it when a click happens, after the
     * constructor has set it.
     */
    public Activity activity;

    public TranscriptSeriesAdapter(Activity activity, List<TranscriptSeriesTbl> items) {
        // Copies the rows into the adapter's own list, so later changes to the caller's list are
        // not seen.
        this.items.addAll(items);
        this.activity = activity;
    }

    @Override
    public SeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardItemBinding3 binding = CardItemBinding3.inflate(inflater, parent, false);

        SeriesHolder holder = new SeriesHolder(binding);
        holder.itemView.setClickable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(SeriesHolder holder, int position) {
        holder.titleText.setText(items.get(position).getTitle());
        holder.authorText.setText(items.get(position).getAuthor());
        holder.titleText.setText(items.get(position).getTitle());
        holder.authorText.setText(items.get(position).getAuthor());

        // Hides the lock icon for unlocked rows, and for locked rows when the user is logged in
        // with an active subscription; otherwise shows it.
        if (!items.get(position).getLocked())
            holder.lockIcon.setVisibility(View.GONE);
        else {
            if (AppUtils.isLoggedIn()) {
                if (AppUtils.isSubscriptionActive("30000"))
                    holder.lockIcon.setVisibility(View.GONE);
                else holder.lockIcon.setVisibility(View.VISIBLE);
            } else
                holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // The whole card is the click target; its tag lets the shared listener find this holder.
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setTag(holder);

        // Cover URL is the download base plus images/ plus the cover name, for example a cover
        // named a.jpg gives dlUrl() followed by images/a.jpg.
        String url = Stringer.dlUrl() + "images/" + items.get(position).getCoverName();
        // Picasso shows placeholder_cover until the image arrives and keeps it if loading fails.
        Picasso.get()
                .load(url)
                .placeholder(R.drawable.placeholder_cover)
                .into(holder.coverImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps the generated CardItemBinding3 views so binding code uses role names.
     */
    public class SeriesHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, authorText;
        public final ImageView coverImage, lockIcon;


        public SeriesHolder(CardItemBinding3 binding) {
            super(binding.getRoot());

            // The series title is written into the binding's subtitleText view and the author into
            // its titleText view; imageOne shows the cover and imageTwo the lock.
            titleText = binding.subtitleText;
            lockIcon = binding.imageTwo;
            authorText = binding.titleText;
            coverImage = binding.imageOne;
        }
    }
}
