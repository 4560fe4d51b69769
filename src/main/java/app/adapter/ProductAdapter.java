/*
 * Shows purchasable packages as a RecyclerView list and runs a payment dialog for the one that is
 * tapped. Each row's subtitle gets a click handler chosen from the response code and the user's
 * purchased packages: it opens the dialog, asks the user to log in, or shows a toast. showItem
 * builds the dialog and stores its views in shared fields, which applyCode, sendDiscountCode and
 * payOrder then read, so these methods act on the most recently opened dialog. Both network calls
 * run asynchronously through Retrofit, and on a 401 each one passes AuthManager a retry action
 * that repeats the same request.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import api.ApiService;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.listener.RetryAction;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.PackageItem;
import app.model3.PurchasedPackage;
import app.ui.ProductListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.EditTextSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    public Activity activity;
    public ArrayList<PackageItem> items = new ArrayList<PackageItem>();
    public ArrayList<PurchasedPackage> subscriptions = new ArrayList<PurchasedPackage>();
    /**
     * Pack codes of the purchased packages, kept for a quick contains check before
     * onBindViewHolder scans subscriptions for the matching entry.
     */
    public ArrayList<String> itemIds = new ArrayList<String>();
    public ApiService paymentService;
    public View dialogView;
    public MaterialDialog dialog;
    public MaterialDialog.Builder dialogBuilder;
    public FrameLayout frameContainer;
    public ProductListener listener;
    public LayoutInflater inflater;
    public ButtonSansReg actionButton;
    public TextViewSansBold priceText;
    public TextViewSansReg oldPriceText;
    public EditTextSansReg codeInput;
    /**
     * Amount sent with a discount request. showItem overwrites it with the opened item's
     * discounted or regular price, and sendDiscountCode subtracts the returned discount from it.
     */
    public String price = "500000";
    public AuthManager loginHelper;
    /**
     * Response code taken from the constructor's ApiResponse. onBindViewHolder treats 201 as
     * logged out and 200 as logged in; any other value leaves every row on the default item
     * listener.
     */
    public int mode;
    public ProductAdapter(Activity activity, ApiResponse apiResponse, ProductListener listener) {
        this.activity = activity;
        this.mode = apiResponse.getCode();
        this.listener = listener;
        paymentService = ApiClient.getService();
        loginHelper = AuthManager.getInstance(activity);
        inflater = LayoutInflater.from(activity);
        items.addAll(apiResponse.getTotalPackages());
        subscriptions.addAll(apiResponse.getPurchasedPackages());
        for (PurchasedPackage packageItem : apiResponse.getPurchasedPackages()) {
            itemIds.add(packageItem.getPackCode());
        }
    }

    /**
     * Handles the dialog button, using focus on the code field as the mode switch. The focus
     * listener in showItem relabels the button; here, focus means the code should be checked, and
     * no focus means the order is paid with whatever code is typed, which may be empty.
     */
    private void applyCode(PackageItem item, View v) {
        if (codeInput.hasFocus()) {
            // Clearing focus first collapses the field and restores the pay label, so the next tap
            // pays.
            codeInput.clearFocus();
            if (!item.getPrice().equals("")) {
                // check discount code status
                sendDiscountCode(price, SettingsStore.getUserId(),
                        codeInput.getText().toString(), item.getPackCode());
            } else AppUtils.showToast(activity, "کد تخفیف موجود نیست");

        } else {
            if (AppUtils.isNetworkConnected(activity)) {
                // new payment order
                payOrder(item.getPackCode(), codeInput.getText().toString());
            } else {
                BaseActivity.showNetworkDialog(activity, "22");
            }
        }
    }

    /**
     * Relies on onBindViewHolder having stored the holder as the subtitle's tag; the holder's
     * current adapter position then selects the item.
     */
    private void onItemClick(View view) {
        ProductViewHolder holder = (ProductViewHolder) view.getTag();
        PackageItem item = items.get(holder.getAdapterPosition());
        showItem(item);
    }

    private void onLoginRequired(View view) {
        AppUtils.showToast(activity, "ابتدا وارد حساب کاربری خود شوید");
        AppUtils.openLoginScreen(activity);
    }

    private void onAlreadyPurchased(View view) {
        AppUtils.showToast(activity, "شما قبلا این پکیج را خریداری کرده اید");
    }

    private void onSubscriptionRemaining(int day, View view) {
        AppUtils.showToast(activity, day + " روز از اشتراک شما باقی مانده ");
    }

    /**
     * Returns whole days between now and a time in epoch seconds, as an absolute value, so a
     * future expiry gives the days left. Example: an expiry 3 days and 100 seconds ahead gives
     * -259300 seconds, integer division truncates that to -3, and the sign flip turns it into 3.
     */
    public final int daysSince(Long updateTime) {
        int diff = (int) (System.currentTimeMillis() / 1000 - updateTime) / (24 * 3600);
        if (diff < 0) diff *= -1;
        return diff;
    }

    /**
     * Inflates a fresh dialog on each call and repoints the shared view fields at it, so callbacks
     * from an earlier dialog update this one.
     */
    public void showItem(PackageItem item) {
        dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_payment, null);
        actionButton = dialogView.findViewById(R.id.btnDownload);
        codeInput = dialogView.findViewById(R.id.codeInput);
        frameContainer = dialogView.findViewById(R.id.frame);
        codeInput.clearFocus();
        TextView titleTxt = dialogView.findViewById(R.id.textLabel);
        TextView descTxt = dialogView.findViewById(R.id.textDesc);
        ImageView imageView = dialogView.findViewById(R.id.packImage);
        priceText = dialogView.findViewById(R.id.packPrice);
        oldPriceText = dialogView.findViewById(R.id.packOldPrice);
        // An empty discounted value means no discount, so the regular price is shown and charged.
        // Otherwise the discounted price is charged, and the old price is shown struck through
        // only when it differs.
        if (item.getDiscounted().equals("")) {
            priceText.setText(AppUtils.toPersianDigits(item.getPriceName()));
            price = item.getPrice();
        } else {
            priceText.setText(AppUtils.toPersianDigits(item.getDiscountedName()));
            price = item.getDiscounted();
            if (!item.getDiscounted().equals(item.getPrice())) {
                oldPriceText.setVisibility(View.VISIBLE);
                oldPriceText.setText(AppUtils.toPersianDigits(item.getPriceName()));
                oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else oldPriceText.setVisibility(View.GONE);
        }


        if (item.getMobileDescription().equals("")) descTxt.setVisibility(View.GONE);
        else descTxt.setText(Html.fromHtml(item.getMobileDescription()));
        Picasso.get()
                .load(item.getMobileIcon())
                .into(imageView);
        titleTxt.setText(item.getMobileName());
        // Expanded width of the code field, two fifths of the screen width; on a 1080-pixel-wide
        // display this is 432 pixels.
        final int width = Resources.getSystem().getDisplayMetrics().widthPixels * 2 / 5;
        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AppUtils.showViewAnimatedIn(codeInput, 1000, width);
                    actionButton.setText("اعمال");
                } else {
                    AppUtils.animateViewWidthOut(codeInput, width, 230);
                    actionButton.setText("پرداخت");
                }
            }
        });

        actionButton.setOnClickListener(v -> applyCode(item, v));
        dialogBuilder = new MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .cancelable(true);
        dialog = dialogBuilder.build();
        // A transparent window background leaves only the custom view's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is built but not shown if the activity lacks window focus at this moment.
        if (activity.hasWindowFocus())
            dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(
                R.layout.item_product, parent, false);
        // Passes 0 as the view type, which the holder's constructor ignores.
        ProductViewHolder viewHolder = new ProductViewHolder(v, 0);
        viewHolder.itemView.setClickable(true);
        return viewHolder;
    }

    /**
     * Asks the server for the discount on code and packCode. On success, the returned amount is
     * subtracted from price for display and the code field is disabled. A disabled field cannot
     * take focus, so the next button tap goes to payOrder with the same code. Example: a price of
     * 120000 and a discount of 20000 show 100000.
     */
    public void sendDiscountCode(String price, String userId, String code, String packCode) {
        BaseActivity.showView(dialogView, R.id.progressBar);
        paymentService.applyDiscount(Stringer.checkDiscount(), userId, code, packCode)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        BaseActivity.hideView(dialogView, R.id.progressBar);
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                AppUtils.showToast(activity, "کد تخفیف اعمال شد");
                                String dis = response.body().getPrice().toString();
                                // Both values must be whole-number strings; otherwise parseInt
                                // throws NumberFormatException.
                                int newPrice = Integer.parseInt(price) - Integer.parseInt(dis);
                                priceText.setText(AppUtils.toPersianDigits(newPrice + ""));
                                codeInput.clearFocus();
                                codeInput.setEnabled(false);
                            } else {
                                AppUtils.showToast(activity, "کد تخفیف اشتباه است");
                            }
                        } else if (response.code() == 401) {
                            // RetryAction is an instance field of this callback and is already set
                            // when onResponse runs, even though it is declared further down.
                            new AuthManager(RetryAction, activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // A network failure only hides the progress bar; no message is shown.
                        BaseActivity.hideView(dialogView, R.id.progressBar);
                    }

                    private RetryAction RetryAction = () -> {
                        retry(price, userId, code, packCode);
                    };

                    private void retry(String price, String userId, String code, String packCode) {
                        sendDiscountCode(price, userId, code, packCode);
                    }
                });
    }

    /**
     * Places an order for packCode with an optional discount code. A 200 status with an empty URL
     * means the package was activated without payment, while a non-empty URL is a payment page
     * opened externally. Any other status in a successful response clears the stored session and
     * sends the user to the login screen.
     */
    public void payOrder(String packCode, String code) {
        BaseActivity.showView(dialogView, R.id.progressBar);
        paymentService.payOrder(Stringer.payOrder(), packCode, code, AppUtils.paymentCallbackLink)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        BaseActivity.hideView(dialogView, R.id.progressBar);
                        if (response.isSuccessful()) {
                            if (response.body().getStatus() == 200) {
                                if (response.body().getUrl().equals("")) {
                                    AppUtils.showToast(activity, "پکیج برای شما فعال شد.\n " +
                                            "لطفا از برنامه خارج و مجددا وارد شوید.");
                                } else {
                                    openLink(response.body().getUrl());
                                }
                            } else {
                                SettingsStore.clearSession();
                                AppUtils.showToast(activity, "لطفا وارد حساب کاربری خود شوید");
                                AppUtils.openLoginScreen(activity);
                            }
                        } else if (response.code() == 401) {
                            new AuthManager(RetryAction, activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        BaseActivity.hideView(dialogView, R.id.progressBar);
                    }

                    private RetryAction RetryAction = () -> {
                        retry(packCode, code);
                    };

                    private void retry(String packCode, String code) {
                        payOrder(packCode, code);
                    }
                });
    }

    /**
     * Hands the link to whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    public void openLink(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(link));
        activity.startActivity(i);
    }

    /**
     * Each position is its own view type, so a recycled holder is reused only at the same position
     * and keeps the listener and subtitle text that were set for it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        PackageItem item = items.get(position);
        holder.subtitle.setTag(holder);
        holder.subtitle.setOnClickListener(itemClickListener);
        if (mode == 201) { // not logged in
            holder.subtitle.setOnClickListener(loginClickListener);
        } else if (mode == 200) { // logged in
            // Type 6 is handled as a yearly subscription: while it is active, tapping shows the
            // days left until expiry, and once it is inactive the row offers buying again. Any
            // other purchased type is marked as bought and tapping only shows a toast.
            if (itemIds.contains(item.getPackCode())) {
                for (PurchasedPackage packageItem : subscriptions) {
                    if (item.getPackCode().equals(packageItem.getPackCode())) {
                        if (packageItem.getType().equals("6")) {
                            if (AppUtils.isSubscriptionActive(packageItem.getPackCode())) {
                                holder.subtitle.setText("اشتراک یک ساله");
                                // Computed once at bind time, so the toast reports the days left
                                // as of that bind.
                                final int days = daysSince(packageItem.getExpires());
                                holder.subtitle.setOnClickListener(view ->
                                        onSubscriptionRemaining(days, view));
                            } else {
                                holder.subtitle.setText("خرید اشتراک");
                                holder.subtitle.setOnClickListener(itemClickListener);
                            }
                        } else {
                            holder.subtitle.setOnClickListener(purchasedClickListener);
                            holder.subtitle.setText("خریداری شده");
                        }
                    }
                }
            }
        }
        // Group packages get a fixed card height of 120 dp.
        if (item.getIsGroupPackage().equals("1")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.card.getLayoutParams();
            params.height = AppUtils.dpToPx(120);
            holder.card.setLayoutParams(params);
        }
        holder.title.setText(item.getMobileName());
        // Icon loading is skipped when there is no icon URL, leaving the image view as it is.
        if (!item.getMobileIcon().equals(""))
            Picasso.get().load(item.getMobileIcon()).into(holder.image);
    }

    /**
     * Shared listeners. The item listener depends on the holder tag set in onBindViewHolder.
     */
    public View.OnClickListener itemClickListener = this::onItemClick;
    public View.OnClickListener loginClickListener = this::onLoginRequired;

    public View.OnClickListener purchasedClickListener = this::onAlreadyPurchased;

    // View holder class whose objects represent each list item
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextViewSansReg subtitle;
        public CardView card;


        /**
         * Looks up the row views once; the viewType parameter is not used.
         */
        public ProductViewHolder(View itemView, int viewType) {
            // get the reference of item view's
            super(itemView);
            card = itemView.findViewById(R.id.packageContainer);
            image = itemView.findViewById(R.id.packageIcon);
            title = itemView.findViewById(R.id.packageTitle);
            subtitle = itemView.findViewById(R.id.packageSubtitle);


        }

    }


}
