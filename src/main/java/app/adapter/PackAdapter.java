/*
 * Lists PackItems with the first entry drawn as a header and the rest drawn as pack rows. Each
 * pack row is bound in one of three modes. Free items, and logged-in users whose device names
 * contain the term code, get a gradient-icon row that opens AcItems. Other logged-in users get a
 * locked row that shows a purchase dialog. Anonymous users get a login row. Tapping the header
 * opens AcPlayer for the term. The shared click listeners find the row through the holder stored
 * as the item view's tag. Each holder saves its original icon drawable and padding so a recycled
 * row can be rebuilt.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcItems;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcPlayer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import model.PackItem;

import java.util.ArrayList;
import java.util.List;

public class PackAdapter extends RecyclerView.Adapter<PackAdapter.PackHolder> {
    public Activity context;
    public LayoutInflater inflater;
    public ArrayList<PackItem> items = new ArrayList<>();
    /**
     * The term code is matched against the device names, sent to AcPlayer, and selects the icon
     * tweaks applied in bindPackRow.
     */
    public String termCode;
    public String packageIcon;
    /**
     * Both colors go through Color.parseColor when a pack row is bound, so they must be strings it
     * accepts, such as "#RRGGBB"; anything else throws IllegalArgumentException.
     */
    public String color1, color2;
    public AuthManager settings;
    /**
     * The intent that opened the screen; its package name and icon extras are passed on to
     * AcItems.
     */
    public Intent packageIntent;


    public PackAdapter(Activity context, List<PackItem> items, String termCode, Intent i, String color1, String color2) {
        this.context = context;
        this.termCode = termCode;
        this.color1 = color1;
        this.color2 = color2;
        this.packageIntent = i;
        this.packageIcon = i.getStringExtra("packageIcon");
        this.settings = AuthManager.getInstance(context);
        this.inflater = LayoutInflater.from(context);
        this.items.addAll(items);
    }


    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        PackHolder holder;
        // View type 0 comes only from position 0 (see getItemViewType) and uses the header layout;
        // any other type uses the pack row layout.
        switch (viewType) {
            case 0:
                view = this.inflater.inflate(R.layout.view_pack_header, parent, false);
                holder = new PackHolder(view, 0);
                break;
            default:
                view = this.inflater.inflate(R.layout.item_pack, parent, false);
                holder = new PackHolder(view, 1);
                break;
        }
        holder.itemView.setClickable(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        PackItem item = items.get(position);
        // The shared listeners read this tag to find the holder, and through it the position, of
        // the clicked view.
        holder.itemView.setTag(holder);
        if (position != 0) {
            holder.nameText.setText(item.getName());
            holder.countText.setText(item.getVideoCount());

            // isFree must be non-null, and only the exact string "1" counts as free.
            if (item.getIsFree().equals("1")) {
                // Free item - bind as full pack row
                bindPackRow(holder, termCode);
            } else if (AppUtils.isLoggedIn()) {
                // Registered user
                if (AppUtils.getDeviceNames().contains(termCode)) {
                    // Logged in and the term code is among AppUtils.getDeviceNames(): the user
                    // gets the same open row as a free item.
                    bindPackRow(holder, termCode);
                } else {
                    bindLockedRow(holder);
                }
            } else {
                // Anonymous user
                bindLoginRow(holder);
            }
        } else {
            holder.headerText.setText(item.getName());
            holder.headerSubtitle.setTag(0);
            // The header opens the player for the whole term, whatever the header item holds.
            holder.itemView.setOnClickListener(this::onHeaderClick);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, so items.get(0) supplies the header title and is never
        // shown as a pack row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public View.OnClickListener sectionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The holder's layout position indexes items; the dialog itself shows only the package
            // icon.
            int pos = ((PackHolder) view.getTag()).getLayoutPosition();
            PackItem item = items.get(pos);
            AppUtils.showPurchaseDialogWithImage(context, packageIcon);

        }
    };

    public View.OnClickListener packClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Everything AcItems needs travels as extras: the section fields of the tapped item
            // plus the package names, icon and colors.
            int pos = ((PackHolder) view.getTag()).getAdapterPosition();
            PackItem item = items.get(pos);
            Intent intent = new Intent(context, AcItems.class);
            intent.putExtra("sectionId", item.getSectionId());
            intent.putExtra("name", item.getName());
            intent.putExtra("videoCount", item.getVideoCount());
            intent.putExtra("packCode", item.getPackCode());
            intent.putExtra("isfree", item.getIsFree());
            intent.putExtra("packageEnName", packageIntent.getStringExtra("packageEnName"));
            intent.putExtra("packageFaName", packageIntent.getStringExtra("packageFaName"));
            intent.putExtra("packageIcon", packageIntent.getStringExtra("packageIcon"));
            intent.putExtra("packageColor1", color1);
            intent.putExtra("packageColor2", color2);

            context.startActivity(intent);
        }
    };

    private void onHeaderClick(View view) {
        openPlayer(context);
    }

    public void openPlayer(Activity activity) {
        Intent intent = new Intent(activity, AcPlayer.class);
        intent.putExtra("termCode", termCode);
        activity.startActivity(intent);
        // Called right after startActivity, so the custom scale-in and slide-out animations apply
        // to this transition.
        activity.overridePendingTransition(R.anim.scale_in, R.anim.slide_out_right);
    }

    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With a network connection the user sees a toast and then the login screen; without
            // one, only a different toast is shown.
            if (AppUtils.isNetworkConnected(context)) {
                AppUtils.showLongToast(context, "ابتدا وارد حساب کاربری خود شوید");
                AppUtils.openLoginScreen(context);
            } else {
                AppUtils.showLongToast(context, "اتصال اینترنت برقرار نیست");
            }
        }
    };

    /**
     * Binds an open row that navigates to AcItems. The gradient is built from the drawable saved
     * when the holder was created, not the current one, so binding the same holder many times does
     * not stack effects.
     */
    public void bindPackRow(PackHolder holder, String termCode) {
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(packClickListener);
        holder.iconView.setPadding(0, 0, 6, 0);

        // Assumes the layout's original icon is a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap originalBitmap = ((BitmapDrawable) holder.iconDrawable).getBitmap();
        Bitmap gradientBitmap = AppUtils.createGradientBitmap(
                originalBitmap, 128, 136, Color.parseColor(color2), Color.parseColor(color1));
        holder.iconView.setImageDrawable(new BitmapDrawable(context.getResources(), gradientBitmap));

        // Term codes "1300" and "1400" hide the video count. Code "1000" swaps the gradient for an
        // info icon rotated 90 degrees with padding 20 and tinted with the primary color. Any
        // other code keeps the gradient icon.
        switch (termCode) {
            case "1300":
            case "1400":
                holder.countText.setVisibility(View.GONE);
                break;
            case "1000":
                holder.iconView.setImageResource(R.drawable.info_icon);
                holder.iconView.setPadding(0, 0, 20, 0);
                holder.iconView.setRotation(90);
                holder.iconView.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
                holder.itemView.setOnClickListener(packClickListener);
                break;
        }
    }

    /**
     * A locked row shows the lock icon and opens the purchase dialog instead of navigating.
     */
    public void bindLockedRow(PackHolder holder) {
        holder.itemView.setTag(holder);
        holder.iconView.setImageResource(R.drawable.lock_icon);
        resetIcon(holder);
        holder.itemView.setOnClickListener(sectionClickListener);
    }

    public void bindLoginRow(PackHolder holder) {
        holder.itemView.setTag(holder);
        holder.iconView.setImageResource(R.drawable.lock_icon);
        resetIcon(holder);
        holder.itemView.setOnClickListener(loginClickListener);
    }

    /**
     * Undoes the rotation, tint and padding that bindPackRow may have left on a recycled holder,
     * restoring the padding saved in the constructor.
     */
    private void resetIcon(PackHolder holder) {
        holder.iconView.setRotation(0);
        holder.iconView.clearColorFilter();
        holder.iconView.setPadding(holder.iconPadding[0], holder.iconPadding[1], holder.iconPadding[2], holder.iconPadding[3]);
    }

    public class PackHolder extends RecyclerView.ViewHolder {
        public CardView headerCard;
        public TextView1 headerText;
        public ImageView headerIcon1, headerIcon2;
        public TextViewSansReg headerSubtitle;
        public TextViewSansReg nameText;
        public TextView countText;
        public ImageView iconView;
        /**
         * Captured in the constructor before any bind replaces the image, so it always holds the
         * layout's original drawable.
         */
        private android.graphics.drawable.Drawable iconDrawable;
        private int[] iconPadding;

        public PackHolder(View viewItem, int viewType) {
            super(viewItem);
            // Header holders only look up header views and leave the row fields null, which is why
            // onBindViewHolder reaches the row fields only when the position is not 0.
            if (viewType == 0) {
                headerText = viewItem.findViewById(R.id.name_text);
                headerSubtitle = viewItem.findViewById(R.id.chapter_text);
                headerCard = viewItem.findViewById(R.id.pack_container_row);
                headerIcon1 = viewItem.findViewById(R.id.icon1_image_view);
                headerIcon2 = viewItem.findViewById(R.id.icon2_image_view);
            } else {
                nameText = viewItem.findViewById(R.id.name_text);
                countText = viewItem.findViewById(R.id.count_text);
                iconView = viewItem.findViewById(R.id.circleAppImageView);
                iconDrawable = iconView.getDrawable();
                iconPadding = new int[]{iconView.getPaddingLeft(), iconView.getPaddingTop(),
                        iconView.getPaddingRight(), iconView.getPaddingBottom()};
            }
        }
    }
}
