/*
 * Shows the pack items for one term code, styled with colors passed by the launching screen.
 * onCreate reads the term code, names, icon URL and two colors from intent extras, then calls
 * initViews, applyColors and requestResults in that order, since the later two use the views and
 * view model that initViews fills. requestResults shows the loading view and observes the view
 * model, and onResultsLoaded either builds the list adapter or, for null or empty results, hides
 * loading and checks the network. A swipe gesture clears the view model's results and requests
 * them again.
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

import app.adapter.PackAdapter;
import app.viewmodel.SearchResultViewModel;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import java.util.List;

import model.PackItem;

import androidx.core.content.ContextCompat;

import graphics.RoundedGradientDrawable;

public class AcSections extends BaseActivity {

    /**
     * Set from intent extras in onCreate. The colors go to Color.parseColor, so a non-empty value
     * that is not a valid color string throws IllegalArgumentException. termCode must be present,
     * since applyColors calls equals on it.
     */
    public String termCode, faName, enName, iconUrl, color1, color2;

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes.
     */
    public SearchResultViewModel viewModel;

    //view
    public ImageView backButton;
    public ImageView headerImage, primaryImage, secondaryImage;
    public TextView1 titleText;
    public TextViewSansReg subtitleText;
    public RecyclerView recyclerView;
    public FrameLayout headerLayout;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Loaded from animation resources in initViews.
     */
    public Animation headerAnimation;
    public Animation fadeInAnimation;
    public Animation imageAnimation;

    /**
     * Observer passed to requestResults. For a non-empty list it builds the adapter, hides
     * loading, runs the header animation and stops the refresh spinner. For null or empty it hides
     * loading, stops the spinner and passes "2" to showNetworkErrorIfOffline.
     */
    private void onResultsLoaded(List<PackItem> items) {
        if (items != null && !items.isEmpty()) {

            setupAdapter(items);
            hideView(this, R.id.loading);
            animateHeader();
            swipeRefresh.setRefreshing(false);
        } else {
            hideView(this, R.id.loading);
            swipeRefresh.setRefreshing(false);
            showNetworkErrorIfOffline("2");
            viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        }
    }

    private void onBackClick(View v) {


        finish();
    }

    /**
     * Registered as the swipe refresh listener in applyColors. It clears the results before
     * requesting so that the next observed value reflects the new load.
     */
    private void reloadResults() {
        viewModel.clearResults();
        requestResults();
        swipeRefresh.setRefreshing(false);
    }

    public void initViews() {
        viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        imageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in_center);
        headerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_center);

        recyclerView = findViewById(R.id.rvBooks);
        titleText = findViewById(R.id.tvTitle);
        subtitleText = findViewById(R.id.tvSubTitle);
        headerImage = findViewById(R.id.imgBook);
        backButton = findViewById(R.id.btnBack);

        headerLayout = findViewById(R.id.layoutTop);
        primaryImage = findViewById(R.id.bgTop);
        secondaryImage = findViewById(R.id.imgLogo2);
        swipeRefresh = findViewById(R.id.swipeRefresh);
    }

    /**
     * Falls back to the Red and Blue color resources when an extra is missing or empty. The mask
     * drops the alpha byte, so 0xFFE53935 is formatted as "#e53935".
     */
    public void applyColors() {
        if (color1 == null || color1.equals("")) {
            color1 = String.format("#%06x", ContextCompat.getColor(this, R.color.Red) & 0x00FFFFFF);
        }
        if (color2 == null || color2.equals("")) {
            color2 = String.format("#%06x", ContextCompat.getColor(this, R.color.Blue) & 0x00FFFFFF);
        }


        Window window = getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color1));
        swipeRefresh.setColorSchemeColors(Color.parseColor(color2));

        Picasso.get()
                .load(String.valueOf(new RoundedGradientDrawable(Color.parseColor(color2), Color.parseColor(color1), 50)))
                .placeholder(new RoundedGradientDrawable(Color.parseColor(color2), Color.parseColor(color1), 50))
                .into(primaryImage);

        Picasso.get()
                .load(R.drawable.logo_2)
                .into(secondaryImage);

        // The icon is loaded and animated only for a non-null URL that URLUtil.isValidUrl accepts.
        if (iconUrl != null && URLUtil.isValidUrl(iconUrl)) {
            Picasso.get()
                    .load(iconUrl)
                    .into(headerImage);
            headerImage.startAnimation(imageAnimation);
        }

        titleText.setText(faName);
        subtitleText.setText(enName);

        swipeRefresh.setOnRefreshListener(this::reloadResults);

        // Runs after the general setup, so for term code "1000" it overrides the spinner color,
        // titles and top image set above. It also hides the header and gives the list fixed pixel
        // margins. The cast requires the RecyclerView's layout params to be
        // FrameLayout.LayoutParams, or it throws ClassCastException.
        if (termCode.equals("1000")) {//rayegan
            swipeRefresh.setColorSchemeResources(R.color.Red);
            headerLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams recyclerParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerParams.setMargins(20, 50, 20, 0);
            recyclerView.setLayoutParams(recyclerParams);

            titleText.setText("آموزش های رایگان");
            subtitleText.setText("مقدماتی تا پیشرفته");

            Picasso.get()
                    .load(R.drawable.image_splash)
                    .error(R.drawable.image_splash)
                    .into(primaryImage);
        }

        //events
        backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Prepends a synthetic item (id "0", type "5") unless the first item already has that name, so
     * running this again on the same list does not add a second one. The passed list is changed in
     * place, so it must be modifiable, and the first item's name must be non-null.
     */
    public void setupAdapter(List<PackItem> list) {

        if (list != null && list.size() != 0 && !list.get(0).getName().equals("توضیحات دوره")) {

            PackItem bottom = new PackItem();
            bottom.setName("توضیحات دوره");
            bottom.setId("0");
            bottom.setType("5");

            list.add(0, bottom);
        }
        PackAdapter adapter = new PackAdapter(this, list, termCode, getIntent(), color1, color2);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    /**
     * Each call attaches another observer to what loadResults returns, tied to this activity's
     * lifecycle.
     */
    public void requestResults() {
        showView(this, R.id.loading);
        viewModel.loadResults(this, termCode, "android")
                .observe(this, this::onResultsLoaded);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_section);

        //get intent data

        termCode = getIntent().getStringExtra("termCode");
        faName = getIntent().getStringExtra("packageFaName");
        enName = getIntent().getStringExtra("packageEnName");
        iconUrl = getIntent().getStringExtra("packageIcon");
        color1 = getIntent().getStringExtra("packageColor1");
        color2 = getIntent().getStringExtra("packageColor2");


        //apply colors and texts
        initViews();
        applyColors();
        requestResults();


    }

    /**
     * Called only after results arrive, so the header animates once the list is filled.
     */
    public void animateHeader() {
        headerImage.startAnimation(headerAnimation);
    }
}
