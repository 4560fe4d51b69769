/*
 * Shows transcript series as card rows in a RecyclerView and starts the screen for a tapped
 * series. Each row binds title, author, lock icon and cover from the adapter's own copy of the
 * list. All rows share one clickListener that finds its item through the holder stored in the view
 * tag. The click rules differ from the icon rule: an unlocked series opens by type, and a locked
 * words series opens for any logged-in user without the subscription check that the icon and the
 * other locked series rely on.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.databinding.CardRowBinding;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Podcast;

import java.util.ArrayList;
import java.util.List;

public class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.ListViewHolder> {
    /**
     * Backing list owned by the adapter; onClick and onBindViewHolder both index it, so changes to
     * it need a matching notify call to keep positions aligned.
     */
    public ArrayList<TranscriptSeriesTbl> items = new ArrayList<>();
    public Activity activity;

    /**
     * addAll copies the entries, so later changes to the caller's list are not seen; a null list
     * throws here.
     */
    public SeriesListAdapter(Activity activity, List<TranscriptSeriesTbl> items) {
        this.items.addAll(items);
        this.activity = activity;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onClick casts the tag to ListViewHolder and asks for its current adapter position,
            // so the item stays right even after rows are inserted or moved.
            final int index = ((ListViewHolder) v.getTag()).getAdapterPosition();
            final TranscriptSeriesTbl item = items.get(index);
            // Unlocked: podcast opens Ac_Podcast, words opens Ac_Book_Words, and any other type
            // opens Ac_Book. Each carries the same eight fields.
            if (!item.getLocked()) {
                if (items.get(index).getSeriesType().equals("podcast")) {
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
                    // The fields are nested in one Bundle under the extra key "Activity", not put
                    // as separate extras.
                    intent.putExtra("Activity", bundle);
                    activity.startActivity(intent);
                } else {
                    if (item.seriesType.equals("words")) {
                        Intent intent = new Intent(activity, Ac_Book_Words.class);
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
                    }
                }
            } else {
                // Locked: a logged-out user always gets a toast and the login screen first,
                // whatever the series type.
                if (AppUtils.isLoggedIn()) {
                    // A locked words series opens Ac_Book_Words for any logged-in user, with no
                    // subscription check.
                    if (item.seriesType.equals("words")) {
                        Intent intent = new Intent(activity, Ac_Book_Words.class);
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
                    } else if (AppUtils.isSubscriptionActive("30000")) {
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

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // There is no branch on type or position here, so every row, words and podcast included,
        // is bound the same way.
        holder.titleView.setText(items.get(position).getTitle());
        holder.authorView.setText(items.get(position).getAuthor());

        // Icon rule: hidden when unlocked, or when logged in with an active "30000" subscription,
        // and shown otherwise. For example, a locked words series for a logged-in user without a
        // subscription shows the icon, yet a tap still opens it. Both branches set visibility
        // because holders are recycled.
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

        // Listener and tag are set together on each bind, since onClick reads the holder back from
        // the tag.
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setTag(holder);
        // URL is the Stringer.dlUrl() base plus "images/" plus the cover name, loaded
        // asynchronously by Picasso into coverImage.
        Picasso.get().load(Stringer.dlUrl() + "images/" + items.get(position).getCoverName()).into(holder.coverImage);
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        final CardRowBinding binding = CardRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ListViewHolder holder = new ListViewHolder(binding);
        holder.itemView.setClickable(true);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once per holder: the lock icon is the binding's imageGolden and the
     * author text goes into subTitle.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView titleView;
        public final TextView authorView;
        public final ImageView lockIcon;

        public ListViewHolder(CardRowBinding binding) {
            super(binding.getRoot());
            this.lockIcon = binding.imageGolden;
            this.titleView = binding.title;
            this.coverImage = binding.iconImage;
            this.authorView = binding.subTitle;
        }
    }
}
