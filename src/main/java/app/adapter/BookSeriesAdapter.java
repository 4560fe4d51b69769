/*
 * Shows transcript series as titled cards in a RecyclerView and starts the matching screen when a
 * card is tapped. The constructor copies the given list into the adapter's own items list, which
 * binding, counting and the shared clickListener all index by position. Each bind stores the
 * holder as its itemView's tag, so the single listener can recover the tapped row's current
 * position. A locked series opens only for a logged-in user whose "30000" subscription check
 * passes; otherwise a toast is shown, followed by the purchase dialog or the login screen.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.databinding.TitledCardBinding;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Podcast;

import java.util.ArrayList;
import java.util.List;

public class BookSeriesAdapter extends RecyclerView.Adapter<BookSeriesAdapter.BookViewHolder> {
    /**
     * Backing list owned by the adapter; direct changes to it need a matching notify call, as
     * clearItems does, or rows and positions drift apart.
     */
    public ArrayList<TranscriptSeriesTbl> items = new ArrayList<>();
    public Activity activity;

    /**
     * addAll copies the entries, so later changes to the caller's list do not reach the adapter,
     * and a null list throws here.
     */
    public BookSeriesAdapter(Activity activity, List<TranscriptSeriesTbl> items) {
        this.items.addAll(items);
        this.activity = activity;
    }

    /**
     * One listener object serves every row and captures no position; it asks the holder in the
     * view tag for its current adapter position, so the lookup stays right after rows move.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = ((BookViewHolder) v.getTag()).getAdapterPosition();
            final TranscriptSeriesTbl item = items.get(index);
            // Podcast series are routed before the lock is checked, so this branch opens them
            // whether locked or not; a null seriesType throws here.
            if (item.seriesType.equals("podcast")) {
                Intent intent = new Intent(activity, Ac_Podcast.class);

                Bundle bundle = new Bundle();
                bundle.putLong("id", item.getId());
                bundle.putString("title", item.getTitle());
                bundle.putString("author", item.getAuthor());
                bundle.putBoolean("british", item.getBritish());
                bundle.putString("cover", item.getCoverName());
                bundle.putString("image", item.getImageName());
                bundle.putString("type", item.getSeriesType());
                bundle.putBoolean("isMultiLang", item.getMultiLang());
                // All fields travel as one nested Bundle under the extra key "Activity" rather
                // than as separate extras.
                intent.putExtra("Activity", bundle);
                activity.startActivity(intent);
            } else if (!item.getLocked()) {
                Intent intent = new Intent(activity, Ac_Book.class);

                Bundle bundle = new Bundle();
                bundle.putLong("id", item.getId());
                bundle.putString("title", item.getTitle());
                bundle.putString("author", item.getAuthor());
                bundle.putBoolean("british", item.getBritish());
                bundle.putString("cover", item.getCoverName());
                bundle.putString("image", item.getImageName());
                bundle.putString("type", item.getSeriesType());
                bundle.putBoolean("isMultiLang", item.getMultiLang());
                intent.putExtra("Activity", bundle);
                activity.startActivity(intent);
            } else {
                // Locked series: a logged-out user gets a toast and the login screen; a logged-in
                // user without an active "30000" subscription gets a toast and the purchase
                // dialog; only passing both checks opens Ac_Book.
                if (AppUtils.isLoggedIn()) {
                    if (AppUtils.isSubscriptionActive("30000")) {
                        Intent intent = new Intent(activity, Ac_Book.class);

                        Bundle bundle = new Bundle();
                        bundle.putLong("id", item.getId());
                        bundle.putString("title", item.getTitle());
                        bundle.putString("author", item.getAuthor());
                        bundle.putBoolean("british", item.getBritish());
                        bundle.putString("cover", item.getCoverName());
                        bundle.putString("image", item.getImageName());
                        bundle.putString("type", item.getSeriesType());
                        bundle.putBoolean("isMultiLang", item.getMultiLang());
                        intent.putExtra("Activity", bundle);
                        activity.startActivity(intent);
                    } else {
                        AppUtils.showLongToast(activity, "اشتراک دوره را خریداری کنید");
                        AppUtils.showPurchaseDialogForId(activity, R.id.seriesFragment);
                    }
                } else {
                    AppUtils.showLongToast(activity, "ابتدا وارد حساب کاربری خود شوید");
                    AppUtils.openLoginScreen(activity);
                }
            }
        }
    };

    /**
     * Empties the list and calls notifyDataSetChanged, so the RecyclerView drops every row and
     * getItemCount returns 0.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {

        // Words and podcast series are hidden in this list
        if (items.get(position).seriesType.equals("words") || items.get(position).seriesType.equals("podcast")) {
            // Only the inner layout goes GONE; the row still counts in getItemCount, and no text,
            // cover or click listener is bound for it.
            holder.wordsContainer.setVisibility(View.GONE);
        } else {
            holder.wordsContainer.setVisibility(View.VISIBLE);
            holder.titleView.setText(items.get(position).getTitle());
            holder.authorView.setText(items.get(position).getAuthor());
            // The icon follows the click gate: hidden for an unlocked series or a logged-in user
            // with an active subscription, shown otherwise. Both branches set it because recycled
            // holders keep the previous row's visibility.
            if (!items.get(position).getLocked()) {
                holder.lockIcon.setVisibility(View.GONE);
            } else {
                if (AppUtils.isLoggedIn()) {
                    if (AppUtils.isSubscriptionActive("30000")) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                }
            }

            // onClick casts the tag back to BookViewHolder, so listener and tag are set together
            // on every bind, before any tap can arrive.
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setTag(holder);
            // Cover URL is the Stringer.dlUrl() base, then "images/", then the cover name, for
            // example base + "images/" + "a.jpg"; Picasso loads it asynchronously into the
            // ImageView.
            Picasso.get().load(Stringer.dlUrl() + "images/" + items.get(position).getCoverName()).into(holder.coverImage);
        }
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TitledCardBinding binding = TitledCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BookViewHolder holder = new BookViewHolder(binding);
        holder.itemView.setClickable(true);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the binding's views once per holder; author text goes into the binding's titleView
     * and the lock icon is imageB.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView titleView;
        public final TextView authorView;
        public final ImageView lockIcon;
        public ConstraintLayout wordsContainer;

        public BookViewHolder(TitledCardBinding binding) {
            super(binding.getRoot());
            this.titleView = binding.title;
            this.lockIcon = binding.imageB;
            this.authorView = binding.titleView;
            this.coverImage = binding.imageA;
            this.wordsContainer = binding.innerLayout;
        }

    }
}
