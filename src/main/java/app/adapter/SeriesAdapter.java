/*
 * Lists transcript series in a RecyclerView whose first row is a plain card that opens the library
 * screen, while every later row is a series card showing title, author, cover and lock state.
 * getItemViewType returns 0 for position 0 and 1 elsewhere. onCreateViewHolder picks the layout
 * from that type, and onBindViewHolder branches on it again. Taps on series rows reach one shared
 * clickListener, which reads the holder from the view tag, picks the target screen from the series
 * type and then applies one login and subscription gate to every type.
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

import app.databinding.CardItemBinding;
import app.databinding.CardTitleBinding;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibrary;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book_Words;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Podcast;

import types.BookType;

import java.util.ArrayList;
import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    public ArrayList<TranscriptSeriesTbl> items = new ArrayList<>();
    public Activity activity;

    /**
     * Holds either layout: the CardTitleBinding constructor fills all four views, while the
     * CardItemBinding constructor leaves authorView and lockIcon null, so only type-1 holders may
     * touch those two.
     */
    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView titleView;
        public final TextView authorView;
        public final ImageView lockIcon;

        public SeriesViewHolder(CardTitleBinding binding) {
            super(binding.getRoot());
            this.titleView = binding.title;
            this.lockIcon = binding.imageB;
            this.authorView = binding.subtitle;
            this.coverImage = binding.imageA;
        }

        public SeriesViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.coverImage = binding.iconImage;
            this.titleView = binding.titleView;
            this.authorView = null;
            this.lockIcon = null;
        }
    }

    /**
     * addAll copies the entries, so later changes to the caller's list are not seen; a null list
     * throws here.
     */
    public SeriesAdapter(Activity activity, List<TranscriptSeriesTbl> items) {
        this.items.addAll(items);
        this.activity = activity;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The holder comes back from the tag set in onBindViewHolder, giving the tapped row's
            // current position rather than one captured at bind time.
            final int index = ((SeriesViewHolder) v.getTag()).getAdapterPosition();
            final TranscriptSeriesTbl item = items.get(index);
            Intent intent;
            // valueOf needs seriesType to match a BookType constant name exactly, case included;
            // it throws IllegalArgumentException for any other text and NullPointerException for
            // null.
            final BookType type = BookType.valueOf(item.seriesType);
            // words opens Ac_Book_Words, podcast opens Ac_Podcast, and every other constant falls
            // through to Ac_Book.
            switch (type) {
                case words:
                    intent = new Intent(activity, Ac_Book_Words.class);
                    break;
                case podcast:
                    intent = new Intent(activity, Ac_Podcast.class);
                    break;
                default:
                    intent = new Intent(activity, Ac_Book.class);
                    break;
            }

            // The bundle is built before the lock decision, so each path that starts the screen
            // reuses the same intent; the fields sit nested under the extra key "Activity".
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
            // Unlocked series start at once; locked ones need a logged-in user with an active
            // "30000" subscription, and otherwise show a toast plus the purchase dialog or the
            // login screen.
            if (!item.getLocked()) {
                activity.startActivity(intent);
            } else {
                if (AppUtils.isLoggedIn()) {
                    if (AppUtils.isSubscriptionActive("30000")) {
                        activity.startActivity(intent);
                    } else {
                        AppUtils.showLongToast(activity, "اشتراک دوره را خریداری کنید");
                        AppUtils.showPurchaseDialogForId(activity, R.drawable.img_purchase);
                    }
                } else {
                    AppUtils.showLongToast(activity, "ابتدا وارد حساب کاربری خود شوید");
                    AppUtils.openLoginScreen(activity);
                }
            }
        }
    };

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, which getItemViewType gives only to position 0, gets the
        // CardItemBinding layout.
        if( viewType != 1 ){
            final CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            SeriesViewHolder holder = new SeriesViewHolder(binding);
            holder.itemView.setClickable(true);
            return holder;
        }else{
            final CardTitleBinding binding = CardTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            SeriesViewHolder holder = new SeriesViewHolder(binding);
            holder.itemView.setClickable(true);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        // Type-0 holders have null authorView and lockIcon, so this check keeps series binding off
        // them; the item at position 0 never has its title, cover or lock shown.
        if( holder.getItemViewType() != 0 ){
            holder.titleView.setText(items.get(position).getTitle());
            holder.authorView.setText(items.get(position).getAuthor());
            // The icon is set in both branches because recycled holders keep the previous row's
            // visibility.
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

            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setTag(holder);
            // URL is the Stringer.dlUrl() base plus "images/" plus the cover name; Picasso loads
            // it asynchronously.
            Picasso.get().load(Stringer.dlUrl() + "images/" + items.get(position).getCoverName()).into(holder.coverImage);
        }else{
            // The first row opens the library
            holder.itemView.setOnClickListener(v -> {
                openLibrary(v);
            });
        }
    }

    /**
     * Starts AcLibrary with no extras; the clicked view is ignored.
     */
    private void openLibrary (View v) {
        Intent intent = new Intent(activity, AcLibrary.class);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final TranscriptSeriesTbl item = items.get( position );
        // The type depends only on position, so a list of three items yields types 0, 1, 1; the
        // fetched item is not used in the result.
        return position == 0 ? 0 : 1;
    }
}
