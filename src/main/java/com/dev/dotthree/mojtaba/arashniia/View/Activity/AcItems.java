/*
 * Shows one package's item list, themed with the package's colors and filled by one of three
 * view-model streams chosen by the package code. onCreate reads the intent extras, binds views and
 * builds the view model, and then calls applyTheme, which also starts the first load. That order
 * matters because applyTheme reads the extras and uses every bound view. Each loader shows the
 * loading indicator and observes a LiveData. Its result handler either installs the matching
 * adapter or hides the indicator and reports an error. The swipe-refresh listener clears the same
 * view-model slot its loader reads, then loads again.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.Lesson504Adapter;
import app.adapter.Lesson600Adapter;
import app.adapter.LessonListAdapter;
import app.item.Item;
import app.items.db.VideoItem;
import app.viewmodel.BookCategoryViewModel;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import api.ApiClient;
import api.ApiService;

import java.util.List;

import androidx.core.content.ContextCompat;
import graphics.RoundedGradientDrawable;

public class AcItems extends BaseActivity {
    public String sectionId;
    public RecyclerView recyclerView;
    public TextView1 titleView;
    public TextViewSansReg subtitleView;
    public ImageView packageIconView;
    public ImageView scrollTopButton;
    public ImageView backgroundView;
    public ImageView headerImage;
    public ApiService apiService;
    public BookCategoryViewModel viewModel;
    /**
     * Read from the "packCode" extra; applyTheme switches on it to pick the loader, refresh
     * listener and, for "1000", the free-items layout.
     */
    public String packCode;
    public SwipeRefreshLayout refreshLayout;
    public String packageTitle;
    public String isFree;
    public String packageEnglishName;
    public String packageIconUrl;
    /**
     * Color strings from the intent, in the form Color.parseColor accepts; when missing or empty,
     * applyTheme fills them from the app's main and accent color resources.
     */
    public String primaryColor;
    public String secondaryColor;
    public FrameLayout loadingOverlay;
    public Animation fadeOutAnimation;
    public Animation slideInAnimation;
    public Animation fadeInAnimation;

    /**
     * Empties the tertiary slot that loadPopularItems observes and reloads it. The swipe spinner
     * stops at once, while the loading indicator stays up until handlePopularItemsResult hides it.
     */
    private void refreshPopular() {
        viewModel.clearTertiary();
        loadPopularItems();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Pairs with loadRecentItems in the same way: it clears the secondary slot and reloads.
     */
    private void refreshRecent() {
        viewModel.clearSecondary();
        loadRecentItems();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Takes the same steps as refreshDefault on the same primary slot; the two differ only in
     * which packCode branch registers them.
     */
    private void refreshFree() {
        viewModel.clearPrimary();
        loadDefaultItems();
        refreshLayout.setRefreshing(false);

    }

    private void refreshDefault() {
        viewModel.clearPrimary();
        loadDefaultItems();
        refreshLayout.setRefreshing(false);
    }

    // Handle default items result
    private void handleDefaultItemsResult(List<VideoItem> items) {
        // A null or empty list counts as a failed load. Both branches hide the indicator and stop
        // the spinner, but only the empty case calls showNetworkErrorIfOffline with this loader's
        // code and fetches the view model from the provider again.
        if (items != null && !items.isEmpty()) {
            setupLessonAdapter(items);
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
        } else {
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
            showNetworkErrorIfOffline("1");
            viewModel = new ViewModelProvider(AcItems.this).get(BookCategoryViewModel.class);
        }
    }

    // Handle popular items result
    private void handlePopularItemsResult(List<Item> items) {
        if (items != null && !items.isEmpty()) {
            setupCourseAdapter(items);
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
        } else {
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
            showNetworkErrorIfOffline("4");
            viewModel = new ViewModelProvider(AcItems.this).get(BookCategoryViewModel.class);
        }
    }

    // Handle recent items result
    private void handleRecentItemsResult(List<app.item2.Item> items) {
        if (items != null && !items.isEmpty()) {
            setupTestAdapter(items);
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
        } else {
            hideView(AcItems.this, R.id.loadingIndicator);
            refreshLayout.setRefreshing(false);
            showNetworkErrorIfOffline("3");
            viewModel = new ViewModelProvider(AcItems.this).get(BookCategoryViewModel.class);
        }
    }

    /**
     * Each of the three setup methods builds a new adapter for its own item type, passing the
     * launching intent and both theme colors. It replaces any earlier adapter and layout manager,
     * so a reload redraws the whole list.
     */
    public void setupLessonAdapter(List<VideoItem> items) {
        LessonListAdapter lessonListAdapter = new LessonListAdapter(context, items, getIntent(), primaryColor, secondaryColor);
        recyclerView.setAdapter(lessonListAdapter);
        // Tells RecyclerView that changes to the adapter's contents don't change its own size, so
        // it can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setupCourseAdapter(List<Item> items) {
        Lesson504Adapter lesson504Adapter = new Lesson504Adapter(context, items, getIntent(), primaryColor, secondaryColor);
        recyclerView.setAdapter(lesson504Adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setupTestAdapter(List<app.item2.Item> items) {
        Lesson600Adapter lesson600Adapter = new Lesson600Adapter(context, items, getIntent(), primaryColor, secondaryColor);
        recyclerView.setAdapter(lesson600Adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

// ********************************************************* UI Section ************
    public void applyTheme() {
        if (primaryColor == null || primaryColor.equals("")) {
            // Masking drops the alpha byte, and %06x zero-pads the rest; for example 0xFF3F51B5
            // becomes "#3f51b5", which parseColor below accepts.
            primaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.color_main) & 0x00ffffff);
        }
        if (secondaryColor == null || secondaryColor.equals("")) {
            secondaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.color_accent) & 0x00ffffff);
        }

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so any color
        // passed in the intent must already be in "#rrggbb" or "#aarrggbb" form.
        window.setStatusBarColor(Color.parseColor(primaryColor));

        // Set refresh layout colors
        refreshLayout.setColorSchemeColors(Color.parseColor(secondaryColor));
        
        // Set bg with gradient
        RoundedGradientDrawable gradientDrawable = new RoundedGradientDrawable(
                Color.parseColor(secondaryColor),
                Color.parseColor(primaryColor),
                50);
        Picasso.get().load(String.valueOf(gradientDrawable))
                .placeholder(new RoundedGradientDrawable(
                        Color.parseColor(secondaryColor),
                        Color.parseColor(primaryColor),
                        50))
                .into(backgroundView);

        Picasso.get()
                .load(R.drawable.lang_main_bg)
                .into(headerImage);

        // Load package icon if URL is valid
        if (packageIconUrl != null && URLUtil.isValidUrl(packageIconUrl)) {
            // The icon is loaded and animated only for a valid URL; otherwise it keeps its layout
            // image until the "1000" branch sets its own.
            Picasso.get().load(packageIconUrl)
                    .into(packageIconView);
            packageIconView.startAnimation(slideInAnimation);
        }

        // Set title and subtitle
        titleView.setText(packageTitle);
        subtitleView.setText(packageEnglishName);

        // Handle different package types
        switch (packCode) {
            case "1300": // Popular Items
                refreshLayout.setOnRefreshListener(this::refreshPopular);
                loadPopularItems();
                break;
            case "1400": // Recent Items
                refreshLayout.setOnRefreshListener(this::refreshRecent);
                loadRecentItems();
                break;
            case "1000": // Free Items
                // The free branch replaces the spinner color set above and hides the overlay. It
                // then swaps the subtitle, icon and background for fixed resources before loading
                // the default list.
                refreshLayout.setColorSchemeResources(R.color.color_main);
                loadingOverlay.setVisibility(View.GONE);
                // Adjust layout
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                // Margins are in pixels, not dp: 20 on the left and right, 50 on top and 0 at the
                // bottom.
                layoutParams.setMargins(20, 50, 20, 0);
                recyclerView.setLayoutParams(layoutParams);
                
                // Set free text and image
                subtitleView.setText("آموزش های رایگان");
                Picasso.get().load(R.drawable.guide_book).into(packageIconView);

                // Set free background
                Picasso.get().load(R.drawable.library_top_bg)
                        .error(R.drawable.library_top_bg).into(backgroundView);

                packageIconView.startAnimation(slideInAnimation);
                
                // Set refresh listener
                refreshLayout.setOnRefreshListener(this::refreshFree);
                
                loadDefaultItems();
                break;
            default: // Default case for other package types
                refreshLayout.setOnRefreshListener(this::refreshDefault);
                loadDefaultItems();
                break;
        }

        // Set scroll button click listener
        scrollTopButton.setOnClickListener(this::onScrollTopClicked);
    }

    public void bindViews() {
        // The view model must exist before applyTheme runs, because every loader reached from its
        // switch calls into it.
        viewModel = new ViewModelProvider(this).get(BookCategoryViewModel.class);
        // Initialize animations
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_exit);
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_enter);

        // Initialize API service
        apiService = ApiClient.getService();

        // Initialize views
        recyclerView = findViewById(R.id.recycler);
        titleView = findViewById(R.id.textview_top_title);
        subtitleView = findViewById(R.id.textview_top_category);
        packageIconView = findViewById(R.id.imageview_top);
        scrollTopButton = findViewById(R.id.imageview_scroll_top);
        backgroundView = findViewById(R.id.bg);
        headerImage = findViewById(R.id.imgview);
        loadingOverlay = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.refresh);
    }

// --**************************************************** Load Data **************************************************
    public void loadDefaultItems() {
        showView(AcItems.this, R.id.loadingIndicator);
        // The activity is the lifecycle owner, so the handler runs only while the screen is at
        // least started, and the observer is dropped on destroy. The strings passed in are the
        // section id from the intent and the constant "android".
        viewModel.observePrimary(this, sectionId, "android")
                .observe(this, this::handleDefaultItemsResult);
    }

    public void loadPopularItems() {
        showView(AcItems.this, R.id.loadingIndicator);
        viewModel.observeTertiary(this, sectionId, "android")
                .observe(this, this::handlePopularItemsResult);
    }

    public void loadRecentItems() {
        showView(AcItems.this, R.id.loadingIndicator);
        viewModel.observeSecondary(this, sectionId, "android")
                .observe(this, this::handleRecentItemsResult);
    }

    public void readIntentExtras() {
        sectionId = getIntent().getStringExtra("sectionId");
        packCode = getIntent().getStringExtra("packCode");
        packageTitle = getIntent().getStringExtra("name");
        isFree = getIntent().getStringExtra("isfree");
        packageEnglishName = getIntent().getStringExtra("packageEnName");
        packageIconUrl = getIntent().getStringExtra("packageIcon");
        primaryColor = getIntent().getStringExtra("packageColor1");
        secondaryColor = getIntent().getStringExtra("packageColor2");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, since findViewById searches the content view.
        setContentView(R.layout.activity_item_list);

        // Read intent data
        readIntentExtras();

        // Initialize views
        bindViews();

        // Apply theme and load data
        applyTheme();
    }

    private void onScrollTopClicked(View view) {
        // Scrolls with animation back to the first item of whichever adapter is currently
        // installed.
        recyclerView.smoothScrollToPosition(0);
    }
}
