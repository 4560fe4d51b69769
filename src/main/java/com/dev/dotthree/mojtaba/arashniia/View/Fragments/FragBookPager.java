/*
 * Shows one page of transcript series as a three-column grid. The rows come from running the
 * SupportSQLiteQuery held in source through TranscriptSeriesViewModel. onCreateView inflates the
 * binding, and onViewCreated calls setupViews. setupViews takes the RecyclerView from the binding,
 * gets the fragment-scoped view model and calls observeData. Each emission of the LiveData that
 * observeData subscribes to goes to onDataLoaded, which either fills the grid or shows the network
 * dialog.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.adapter.TranscriptSeriesAdapter;
import app.databinding.RecyclerListBinding;
import app.viewmodel.TranscriptSeriesViewModel;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;

import java.util.List;

public class FragBookPager extends Fragment {


    /**
     * Query passed to loadSeries. Only the constructor sets it, so it is null when the system
     * recreates the fragment with the no-argument constructor.
     */
    public SupportSQLiteQuery source;
    public TranscriptSeriesViewModel viewModel;


    public FragBookPager() {
    }

    public FragBookPager(SupportSQLiteQuery code) {
        this.source = code;
    }

    public RecyclerListBinding binding;

    /**
     * Null or empty results leave the grid untouched and show the network dialog. A non-empty list
     * replaces the adapter.
     */
    private void onDataLoaded(List<TranscriptSeriesTbl> data) {
        if (data != null && !data.isEmpty()) {

            setupRecycler(data);
        } else {
            BaseActivity.showNetworkDialog(requireActivity(), "24");
            viewModel = new ViewModelProvider(this).get(TranscriptSeriesViewModel.class);
        }

    }

    public static FragBookPager newInstance(SupportSQLiteQuery source) {

        return new FragBookPager(source);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public RecyclerView recyclerView;

    /**
     * Needs recyclerView to be set by setupViews first. Each call builds a new adapter and a fresh
     * three-column grid.
     */
    public void setupRecycler(List<TranscriptSeriesTbl> items) {
        TranscriptSeriesAdapter adapter = new TranscriptSeriesAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
    }


    public void setupViews() {
        recyclerView = binding.recyclerView;

        // Scoped to this fragment, so each tab keeps its own list.
        viewModel = new ViewModelProvider(this).get(TranscriptSeriesViewModel.class);
        observeData();
    }

    public void observeData() {
        // Loading is skipped only when there is neither a query nor series already held by the
        // view model.
        if (source == null && viewModel.series == null) return;
        // The observer is tied to the view lifecycle owner, so onDataLoaded stops being called
        // once the view is destroyed.
        viewModel.loadSeries(requireActivity(), source).observe(getViewLifecycleOwner(), this::onDataLoaded);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // setupViews reads binding, which onCreateView set just before this callback.
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }
}
