/*
 * Library screen: a header strip of recent series read from the Room books database, plus two tab
 * pages. onCreate inflates the view binding and colors the status bar before initViews, because
 * initViews reads views from the binding. initViews wires the back and search icons, starts
 * observing the recent series and builds the pager. Each database emission shows or hides the
 * series strip and rebuilds its adapter.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.FragmentListAdapter;
import app.adapter.SeriesListAdapter;
import app.databinding.CollapsingTabBinding;
import app.dialog.SearchSheet;
import app.ui.BookTabsFragment;
import ui.CoursebooksFragment;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class AcLibrary extends AppCompatActivity {

    public CollapsingTabBinding binding;

    public RecyclerView recyclerView;

    private void onBooksLoaded(List<TranscriptSeriesTbl> items) {
        // With no series, both the panel and the list are hidden, so the tabs fill the screen. A
        // later non-empty emission shows them again.
        if (items == null || items.isEmpty()) {
            binding.secondPanel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            binding.secondPanel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            setupSeriesAdapter(items);
        }
    }

    // Static method to configure tabs
    public static void configureTab(TabLayout.Tab tab, int position) {
        // The position indexes a two-entry array, so it must be 0 or 1. That matches the two
        // fragments setupTabs adds, in the same order.
        String[] tabTitles = {"Stories", "Coursebooks"};
        tab.setText(tabTitles[position]);
    }

    public void setupSeriesAdapter(List<TranscriptSeriesTbl> items) {
        SeriesListAdapter seriesAdapter = new SeriesListAdapter(this, items);
        recyclerView.setAdapter(seriesAdapter);
        recyclerView.setHasFixedSize(true);

        // With a reversed horizontal layout, the first series sits at the right edge and the list
        // scrolls toward the left.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL, // Set orientation to horizontal
                true // Reverse layout to start from the right
        );
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void initViews() {
        // Initialize recycler
        recyclerView = binding.recyclerList;

        // Click listeners
        binding.firstImage.setOnClickListener(this::onBackClicked);
        binding.secondImage.setOnClickListener(this::onSearchClicked);
        // loadBooks registers a LiveData observer, so its first result may arrive after the tabs
        // are built; onBooksLoaded only touches the series views.
        loadBooks();
        setupTabs();
    }
    
    public void setupTabs() {
        FragmentListAdapter adapter = new FragmentListAdapter(this);
        ViewPager2 viewPager = binding.pager;
        // Swiping between pages is disabled, so the page changes only when a tab is tapped.
        viewPager.setUserInputEnabled(false);

        TabLayout tabLayout = binding.tabs;

        // Add fragments
        adapter.addFragment(BookTabsFragment.newInstance());
        adapter.addFragment(CoursebooksFragment.newInstance());

        viewPager.setAdapter(adapter);

        // attach links the tabs to the pager and calls configureTab once for each page to set its
        // title.
        new TabLayoutMediator(tabLayout, viewPager, AcLibrary::configureTab).attach(); // Use static method
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollapsingTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.homeStatusColor));

        initViews();
    }

    // region --------------------------- On Click Section -----------------------------------
    private void onBackClicked(View v) {
        finish();
    }

    private void onSearchClicked(View v) {
        SearchSheet bssheet = new SearchSheet();
        bssheet.show(getSupportFragmentManager(), "bs_search_book");
    }
    // endregion ------------------------ End On Click Section -----------------------------------

    // region ---------------------------------- Database Section -----------------------------------------

    public void loadBooks() {
        // Observed with the activity as lifecycle owner; each change in the recent series calls
        // onBooksLoaded again and rebuilds the strip.
        BooksDatabase.getInstance(this).getBookDao().getRecentSeries()
                .observe(this, this::onBooksLoaded);
    }

    // endregion ------------------------------------- End Database Section -------------------------


}
