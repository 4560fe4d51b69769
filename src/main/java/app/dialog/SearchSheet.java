/*
 * Presents a search box in a bottom sheet sized to three quarters of the screen height and shows
 * matching series in a three-column grid. Typing is debounced: each change cancels the pending
 * search, and 500 ms after the last edit the text, wrapped in %, goes to the activity-scoped
 * SeriesSearchViewModel. Each search observes a fresh LiveData after detaching the previous one,
 * so only the latest query can fill the list, and empty results clear the adapter.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.viewmodel.SeriesSearchViewModel;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ListSearchBinding;

import java.util.List;

import app.adapter.BookSeriesAdapter;

public class SearchSheet extends BottomSheetDialogFragment {

    /**
     * Replaced for every non-empty result and null before the first one, hence the null checks
     * before clearing.
     */
    public BookSeriesAdapter adapter;
    public SeriesSearchViewModel viewModel;
    public ListSearchBinding binding;
    /**
     * LiveData of the latest search, kept so its observers can be removed when a newer search
     * starts.
     */
    private LiveData<?> searchResults;


    /**
     * Null or empty results clear the grid; any other list replaces the adapter.
     */
    private void onResultsLoaded(List<TranscriptSeriesTbl> results) {
        if (results == null || results.isEmpty()) {
            if (adapter != null) {
                adapter.clearItems();
            }
            viewModel = new ViewModelProvider(requireActivity()).get(SeriesSearchViewModel.class);
        } else {
            showResults(results);
        }
    }

    /**
     * Expands the Material sheet container without changing its height.
     */
    public static void expandSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void onDialogShowListener(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        applySheetHeight(d);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(SearchSheet::onShowPost);

        // Set a DialogInterface.OnShowListener to apply dimensions when the dialog appears.
        dialog.setOnShowListener(this::onDialogShowListener);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ListSearchBinding.inflate(inflater, container, false);
        // Lets the window resize when the keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Focuses the field and asks for the keyboard so typing can start at once.
        focusSearch();
        setupSearch();
        return binding.getRoot();
    }

    public void setupSearch() {
        // Scoped to the activity, so the same view model outlives this sheet.
        viewModel = new ViewModelProvider(requireActivity()).get(SeriesSearchViewModel.class);
        Handler handler = new Handler();
        binding.searchInput.addTextChangedListener(searchWatcher);
    }

    public void applySheetHeight(BottomSheetDialog sheet) {
        FrameLayout bottomSheet =
                sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior =
                BottomSheetBehavior.from(bottomSheet);
        android.view.ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // Caps the sheet at three quarters of the screen height and opens it fully expanded.
        int height = getDialogHeight();

        if (params != null) {
            params.height = height;
        }
        bottomSheet.setLayoutParams(params);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    public int getDialogHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Multiplying before dividing keeps integer precision: 2400 * 3 / 4 = 1800 px, and 2401
        // gives 7203 / 4 = 1800 after truncation.
        int maxDialogHeight = height * 3 / 4;
        return maxDialogHeight;
    }

    public void showResults(List<TranscriptSeriesTbl> list) {
        adapter = new BookSeriesAdapter(getActivity(), list);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        // Three columns; auto-measure lets the grid size itself to its content.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
    }

    /**
     * Debounces typing: each change cancels the scheduled search, and only a pause of 500 ms lets
     * one run.
     */
    public final TextWatcher searchWatcher = new TextWatcher() {
        public final Handler handler = new Handler();
        public Runnable pendingSearch;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No implementation needed
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handler.removeCallbacks(pendingSearch);  // Cancel pending search
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field rather than s and surrounds it with %; the two added characters mean
            // the check passes once one character is typed, e.g. "a" becomes "%a%" of length 3.
            String searchText = "%" + binding.searchInput.getText().toString() + "%";

            if (searchText.length() >= 3) {
                pendingSearch = () -> runSearch(searchText);
                handler.postDelayed(pendingSearch, 500);
            } else if (adapter != null) {
                // An emptied field clears shown results without searching.
                adapter.clearItems();
            }
        }

        private void runSearch(String searchText) {
            // The delayed call can fire after the view is destroyed, when getViewLifecycleOwner
            // would throw, so it is skipped then.
            if (getView() != null) {
                search(searchText);
            }
        }
    };

    /**
     * Must run while the view exists, since observation is bound to the view's lifecycle owner.
     */
    public void search(String searchText) {
        // Each search replaces the previous observer, tied to the view's lifecycle.
        track(viewModel.searchSeries(requireActivity(), searchText))
                .observe(getViewLifecycleOwner(), this::onResultsLoaded);
    }

    /**
     * Detaches this view's observers from the previous search's LiveData, remembers the new one
     * and returns it unchanged for chaining.
     */
    private <T> LiveData<T> track(LiveData<T> data) {
        if (searchResults != null) {
            searchResults.removeObservers(getViewLifecycleOwner());
        }
        searchResults = data;
        return data;
    }

    public void focusSearch() {
        binding.searchInput.requestFocus();

        // Get InputMethodManager to show keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Posts the expansion with zero delay so it runs after the current show callback on this
     * thread's looper.
     */
    public static void onShowPost(final DialogInterface dialog) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> expandSheet(dialog), 0);
    }

}
