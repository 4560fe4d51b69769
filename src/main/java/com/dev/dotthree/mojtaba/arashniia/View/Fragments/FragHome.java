/*
 * Builds the home screen: a grid of packages, a horizontal library strip and a grid of daily
 * lessons, plus a search box and an icon that open the dictionary. onCreateView binds the views
 * and sets up the view models and search. On the first creation it then calls loadData, which
 * shows the shimmer and, when online and logged in, fetches user info before observing the three
 * lists. Later view creations only re-observe. Each observe method swaps in a fresh LiveData from
 * a view model, and its callback fills one RecyclerView and ends the loading indicators.
 * Pull-to-refresh calls clearMainPage and clearSeries, then loadData.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ImageAdapter;
import app.adapter.SeriesAdapter;
import api.ApiClient;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.dialog.PlayerSheet;
import app.helpers.AppUtils;
import app.model3.ApiResponse;
import app.model3.DailyLesson;
import app.viewmodel.MainPageViewModel;
import app.viewmodel.SeriesDetailViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_DownloadDict;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_dic;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_Packages;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.EditTextMontsrtat;
import com.facebook.shimmer.ShimmerFrameLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragHome extends Fragment implements ImageAdapter.OnItemSelectedListener {

    /**
     * homeViewModel is scoped to the activity, so it outlives this fragment's view. bookViewModel
     * is scoped to the fragment; both are set in setupViewModels.
     */
    public MainPageViewModel homeViewModel;
    public SeriesDetailViewModel bookViewModel;

    @BindView(R.id.rv_frag_home)
    public RecyclerView rv_frag_home;
    @BindView(R.id.rv_daily)
    public RecyclerView rv_daily;
    @BindView(R.id.rv_library)
    public RecyclerView rv_library;
    @BindView(R.id.et_frag1_search)
    public EditTextMontsrtat et_frag1_search;
    @BindView(R.id.ll_frag1_dict)
    public LinearLayout ll_frag1_dict;
    @BindView(R.id.pullToRefresh_frag_home)
    public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.nestedScrollingView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ll_fraghome_content)
    public LinearLayout ll_fraghome_content;
    @BindView(R.id.shimer_frag_home)
    public ShimmerFrameLayout shimer;


    /**
     * True from onCreate until loadData runs. onCreateView uses it to do a full load once per
     * fragment instance and only re-observe when just the view is recreated.
     */
    public boolean firstLoad;

    /**
     * The current LiveData of each list is kept so the next observe call can remove its observers
     * before subscribing to a new one. Without that, repeated loads would leave several callbacks
     * redrawing the same list.
     */
    private LiveData<List<DailyLesson>> dailyData;
    private LiveData<MainPageTbl> mainPageData;
    private LiveData<List<TranscriptSeriesTbl>> libraryData;

    /**
     * Runs on pull-to-refresh. It clears both view models through clearMainPage and clearSeries
     * before loadData asks them for new LiveData.
     */
    private void refreshAll() {
        homeViewModel.clearMainPage();
        bookViewModel.clearSeries();
        loadData();
    }


    /**
     * A null list stops the refresh spinner and leaves the daily grid as it was. Hiding the
     * shimmer is left to the main page and library callbacks.
     */
    private void onDailyLoaded(List<DailyLesson> categories) {
        if (categories == null) {
            pullToRefresh.setRefreshing(false);
            homeViewModel = new ViewModelProvider(requireActivity()).get(MainPageViewModel.class);
            AppUtils.isNetworkConnected(requireActivity());
        } else {
            showDaily(categories);
            pullToRefresh.setRefreshing(false);
        }
    }

    /**
     * Both branches hide the shimmer and stop the spinner. A null result shows the network dialog
     * only when AppUtils reports no connection. Otherwise the packages of the MainPageTbl go to
     * showPackages.
     */
    private void onMainPageLoaded(MainPageTbl response) {
        if (response == null) {
            hideShimmer();
            pullToRefresh.setRefreshing(false);
            homeViewModel = new ViewModelProvider(requireActivity()).get(MainPageViewModel.class);
            if (!AppUtils.isNetworkConnected(requireActivity())) {
                BaseActivity.showNetworkDialog(requireActivity(), "25");
            }
        } else {
            hideShimmer();
            pullToRefresh.setRefreshing(false);
            showPackages(response.getPackages());
        }
    }

    /**
     * Always puts a fixed entry with id -1 at index 0, ahead of the loaded series. Null or empty
     * data yields that entry alone. Data of 4 series yields a list of 5, because addAll(1, data)
     * inserts them after the fixed entry.
     */
    private void onLibraryLoaded(List<TranscriptSeriesTbl> data) {
        Long i = -1L;
        if (data == null || data.isEmpty()) {
            hideShimmer();
            List<TranscriptSeriesTbl> list = new ArrayList<>();

            TranscriptSeriesTbl bookSeries = new TranscriptSeriesTbl();
            bookSeries.setId(i);
            bookSeries.setTitle("کتاب خانه");
            bookSeries.setAuthorFa("نویسنده");
            list.add(bookSeries);
            showLibrary(list);

        } else {
            hideShimmer();
            Log.i("heeeeeeeeeee", "68");
            TranscriptSeriesTbl bookSeries = new TranscriptSeriesTbl();
            bookSeries.setId(i);
            bookSeries.setTitle("کتاب خانه");
            bookSeries.setAuthorFa("نویسنده");
            List<TranscriptSeriesTbl> list = new ArrayList<>();
            list.add(bookSeries);
            list.addAll(1, data);
            showLibrary(list);

        }
    }

    /**
     * Shrinks the activity's floating button on a downward scroll of more than 12 px and extends
     * it on an upward scroll of more than 12 px; smaller moves change nothing. Example: old 80,
     * new 100 passes 100 > 92 and shrinks it. Reaching scrollY 0 extends it regardless of the step
     * size.
     */
    public static void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY > (oldScrollY + 12) && Ac_Main.fab.isExtended()) {
            Ac_Main.fab.shrink();
        }

        if (scrollY < (oldScrollY - 12) && !Ac_Main.fab.isExtended()) {
            Ac_Main.fab.extend();
        }

        if (scrollY == 0) {
            Ac_Main.fab.extend();
        }
    }

    /**
     * Replaces the package adapter on each call and lays packages out three per row. Auto-measure
     * lets the grid size itself to its content inside the nested scroll view.
     */
    public void showPackages(List<PackageTbl> packages) {

        RV_Packages adapter = new RV_Packages(requireActivity(), packages);

        rv_frag_home.setAdapter(adapter);

        rv_frag_home.setHasFixedSize(true);
        rv_frag_home.setLayoutManager(new GridLayoutManager(requireActivity(), 3) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
    }

    /**
     * reverseLayout is true, so the strip fills from the end edge. The fixed index-0 entry sits at
     * that edge, with the series following it.
     */
    public void showLibrary(List<TranscriptSeriesTbl> data) {

        SeriesAdapter adapter = new SeriesAdapter(requireActivity(), data);
        rv_library.setAdapter(adapter);

        rv_library.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true);
        rv_library.setLayoutManager(layoutManager);
    }


    /**
     * Passes this fragment as the listener, so a tap on a lesson reaches onItemSelected.
     */
    public void showDaily(List<DailyLesson> data) {
        ImageAdapter adapter = new ImageAdapter(requireActivity(), data, this);
        rv_daily.setAdapter(adapter);

        rv_daily.setHasFixedSize(true);

        rv_daily.setLayoutManager(new GridLayoutManager(requireActivity(), 3) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
    }


    /**
     * Must run before any observe method, since they all read homeViewModel or bookViewModel.
     */
    public void setupViewModels() {

        homeViewModel = new ViewModelProvider(requireActivity()).get(MainPageViewModel.class);
        bookViewModel = new ViewModelProvider(this).get(SeriesDetailViewModel.class);

        pullToRefresh.setColorSchemeResources(R.color.bluish);
        pullToRefresh.setProgressBackgroundColorSchemeResource(R.color.colorWhite);
        pullToRefresh.setOnRefreshListener(this::refreshAll);
    }


    /**
     * Reveals the content and removes the shimmer; showLoading does the reverse.
     */
    public void hideShimmer() {
        ll_fraghome_content.setVisibility(View.VISIBLE);
        shimer.stopShimmer();
        shimer.hideShimmer();
        shimer.setVisibility(View.GONE);
    }

    /**
     * Routes the dictionary icon. A missing dict.db opens the download screen; otherwise the file
     * size decides between downloading again and opening the dictionary.
     */
    public void openDictionary() {
        File dbFile = new File("/data/data/" + requireActivity().getPackageName() + "/databases/dict.db");
        if (!dbFile.exists()) {
            startActivity(new Intent(requireActivity(), Ac_DownloadDict.class));

        } else {
            long fileSizeInBytes = dbFile.length();
            // Integer division by 1024 rounds down. A file of 48,000,000 bytes gives 46875 KB,
            // which is under 47000, so it is deleted and downloaded again.
            int totalSizeInKb = Integer.parseInt(String.valueOf(fileSizeInBytes / 1024));
            // an incomplete dictionary file is removed and downloaded again
            if (totalSizeInKb < 47000) {
                AppUtils.deleteFileFromUri("/data/data/" + requireActivity().getPackageName() + "/databases/dict.db");
                startActivity(new Intent(requireActivity(), Ac_DownloadDict.class));
            } else {
                startActivity(new Intent(requireActivity(), Ac_dic.class));
            }
        }
    }

    /**
     * Unlike openDictionary, this checks only that dict.db exists, not its size. The text goes in
     * the word extra with action search, and 0, 0 turns off the transition animation.
     */
    public void searchDictionary(String word) {
        File dbFile = new File("/data/data/" + requireActivity().getPackageName() + "/databases/dict.db");
        if (!dbFile.exists()) {
            startActivity(new Intent(requireActivity(), Ac_DownloadDict.class));
        } else {
            final Intent intent = new Intent(requireActivity(), Ac_dic.class);
            intent.putExtra("action", "search");
            intent.putExtra("word", word);
            startActivity(intent);
            requireActivity().overridePendingTransition(0, 0);
        }
    }

    @OnClick(R.id.iv_frag1_dict)
    public void iv_frag1_dict(View view) {
        openDictionary();
    }

    /**
     * Every non-empty change to the box calls searchDictionary with the whole current text, so
     * each typed character starts a new search screen.
     */
    public void setupSearch() {
        if (SettingsStore.isRenamedFiles())
            et_frag1_search.setHint("Dictionary...");
        else
            et_frag1_search.setHint("Dictionary.....");

        et_frag1_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = et_frag1_search.getText().toString();
                if (!search.equals("")) {
                    searchDictionary(search);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The cast selects NestedScrollView's scroll listener type for the static method
        // reference.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) FragHome::onScrollChanged);
    }

    /**
     * Hides the content behind the shimmer and starts the spinner until a list callback ends them.
     */
    public void showLoading() {
        pullToRefresh.setRefreshing(true);
        ll_fraghome_content.setVisibility(View.GONE);
        shimer.setVisibility(View.VISIBLE);
        shimer.showShimmer(true);
        shimer.startShimmer();
    }


    public void loadData() {
        // Cleared here so only the first onCreateView runs a full load. Pull-to-refresh also
        // passes through this method.
        firstLoad = false;
        showLoading();

        // When online and logged in, the three lists are observed once fetchUserInfo gets a
        // response other than 401, or fails. In every other case they are observed right away.
        if (AppUtils.isNetworkConnected(requireActivity())) {
            if (AppUtils.isLoggedIn()) {
                fetchUserInfo();
            } else {
                observeMainPage();
                observeLibrary();
                observeDaily();
            }

        } else {
            observeMainPage();
            observeLibrary();
            observeDaily();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);

        setupViewModels();
        setupSearch();

        if (firstLoad) loadData();
        else {
            observeMainPage();
            observeLibrary();
            observeDaily();
        }

        return view;
    }

    /**
     * Marks the home tab inactive in Ac_Main and hides the shimmer, so a load interrupted by
     * pausing does not leave it running.
     */
    @Override
    public void onPause() {
        super.onPause();
        Ac_Main.homeActive = false;
        hideShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the text fires onTextChanged with an empty string. The empty check in
        // setupSearch skips it, so coming back here opens no search.
        et_frag1_search.setText("");
        et_frag1_search.clearFocus();
    }

    /**
     * Static entry used by the 401 retry callback to run fetchUserInfo again on the given
     * fragment.
     */
    public static void retryFetch(FragHome f) {
        f.fetchUserInfo();
    }

    public static Fragment newInstance() {
        Fragment fragment = new FragHome();
        return fragment;
    }

    /**
     * Opens the player bottom sheet for the tapped lesson, under the tag bs_play_daily.
     */
    @Override
    public void onItemSelected(DailyLesson daily) {
        new PlayerSheet(daily)
                .show(getActivity().getSupportFragmentManager(), "bs_play_daily");

    }

    /**
     * Drops the observers of the previous LiveData before asking homeViewModel for a new one.
     * Observers use the view lifecycle owner, so they also end when the view is destroyed.
     */
    public void observeDaily() {
        if (dailyData != null) dailyData.removeObservers(getViewLifecycleOwner());
        dailyData = homeViewModel.loadCategories(requireActivity());
        dailyData.observe(getViewLifecycleOwner(), this::onDailyLoaded);

    }

    public void observeMainPage() {

        if (mainPageData != null) mainPageData.removeObservers(getViewLifecycleOwner());
        mainPageData = homeViewModel.loadMainPage(requireActivity());
        mainPageData.observe(getViewLifecycleOwner(), this::onMainPageLoaded);

    }

    /**
     * Library data comes from the fragment-scoped bookViewModel, which receives this fragment in
     * loadItems.
     */
    public void observeLibrary() {

        if (libraryData != null) libraryData.removeObservers(getViewLifecycleOwner());
        libraryData = bookViewModel.loadItems(this);
        libraryData.observe(getViewLifecycleOwner(), this::onLibraryLoaded);


    }

    /**
     * Code 200 saves the user, then observes the three lists. HTTP 401 hands AuthManager a
     * callback that calls this method again. Other responses and failures observe the lists
     * without saving the user.
     */
    private void observeLists() {
        // The network answer may arrive after the view is gone. getViewLifecycleOwner would then
        // throw, so the lists are observed only while a view exists.
        if (getView() == null) return;
        observeMainPage();
        observeLibrary();
        observeDaily();
    }
    public final void fetchUserInfo() {
        ApiClient.getService().getUserInfo(Stringer.isLogin())
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if (response.isSuccessful()) {
                            // This is the code field of the body, separate from the HTTP status
                            // that isSuccessful checked. Only 200 stores the returned user before
                            // observing.
                            if (response.body().getCode() == 200) {
                                AppUtils.saveRegistration(response.body().getUser());
                                observeLists();

                            } else {
                                response.body().getCode().intValue();
                                observeLists();
                            }
                        } else if (response.code() == 401) {
                            new AuthManager(() -> retry(), getActivity());
                        } else {
                            observeLists();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable error) {
                        observeLists();
                    }

                    private void retry() {
                        retryFetch(FragHome.this);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
