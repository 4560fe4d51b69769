/*
 * Shows a searchable country list in an expanded bottom sheet and reports the tapped country back
 * to whoever opened it. onCreateView binds the views and builds the list with a skeleton
 * placeholder and a search watcher. It then requests the country list from the assets server, and
 * the adapter receives both the results and the filter calls. When a row is tapped, the adapter
 * calls onRegionSelected, which forwards the country to the listener if one exists and dismisses
 * the sheet. setupList must run before loadCountries because the response callback writes into
 * countryAdapter.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_RegionListAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

import app.model3.Country;
import api.ApiClient;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class BsShowCountryCode extends BottomSheetDialogFragment implements RV_RegionListAdapter.RegionClickListener {

    @BindView(R.id.rv_country)
    public RecyclerView rv_country;

    @BindView(R.id.et_search)
    public EditText et_search;

    /**
     * Created in setupList and then shared by the skeleton, the search watcher and the network
     * callback; it is null until setupList runs.
     */
    public RV_RegionListAdapter countryAdapter;
    /**
     * Handle to the placeholder rows; setupList shows it and a delayed task hides it.
     */
    public SkeletonScreen loader;


    public BsShowCountryCode() {
    }

    /**
     * The listener is null after the system recreates this sheet; onRegionSelected then only dismisses.
     */
    public BsShowCountryCode(CountrySelectionListener listener) {
        this.listener = listener;
    }

    public CountrySelectionListener listener;

    /**
     * Interface for country selection callbacks
     */
    public interface CountrySelectionListener {
        void onCountrySelected(Country country);
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener moves the sheet to its expanded state instead of the default peek
        // height; see expandSheetDelayed.
        dialog.setOnShowListener(BsShowCountryCode::expandSheetDelayed);
        return dialog;
    }

    public final void setupList() {
        rv_country.setHasFixedSize(true);
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment passes itself as the adapter's RegionClickListener, which is how taps reach
        // onRegionSelected.
        countryAdapter = new RV_RegionListAdapter(this);
        // placeholder rows shown while the country list loads
        loader = Skeleton.bind(rv_country)
                .adapter(countryAdapter)
                .angle(30)
                .duration(1000)
                .count(8)
                .color(R.color.default_gray)
                .load(R.layout.layout_loader_home_3)
                .show();
        // loader.hide() runs after a fixed 3 * 1000 = 3000 ms, independent of when loadCountries gets
        // its answer.
        rv_country.postDelayed(new Runnable() {
            @Override
            public void run() {
                loader.hide();
            }
        }, 3 * 1000);

        // search country
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including deletions, so clearing the field passes an empty
            // string to filter.
            @Override
            public void afterTextChanged(Editable s) {
                // get searched text from edit text
                String searchText = et_search.getText().toString();
                // give the searched text to adapter for filter
                countryAdapter.filter(searchText);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_show_country_code, container, false);
        // SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the keyboard opens, so the search
        // field and the list stay on screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding has to happen before setupList, which dereferences rv_country and et_search.
        ButterKnife.bind(this, view);
        setupList();
        loadCountries();
        return view;
    }

    public void loadCountries() {
        // The request runs asynchronously, and Retrofit delivers its callbacks on the Android main
        // thread, so the adapter can be updated directly inside them.
        ApiClient.getInstance().get(Stringer.baseURLAssets() + "country_dial_info.json")
                .enqueue(new Callback<List<Country>>() {
                    @Override
                    public void onResponse(Call<List<Country>> call,
                                  Response<List<Country>> response) {
                        // A non-successful HTTP status is dropped without any message; only
                        // transport failures reach onFailure and show a toast.
                        if (response.isSuccessful()) {
                            List<Country> countries = response.body();
                            countryAdapter.setItems(countries);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Country>> call, Throwable t) {
                        // getContext() returns null once the fragment is detached, for example
                        // when the sheet was closed before the request finished.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load the country list", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRegionSelected(Country region) {
        if (listener != null) {
            listener.onCountrySelected(region);
        }
        // dismiss runs whether or not a listener exists, so a tap always closes the sheet.
        dismiss();
    }


    public static void expandSheet(DialogInterface dialogInterface) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog;
        // design_bottom_sheet is the container that dialog wraps content in, and
        // BottomSheetBehavior.from reads the behavior from that view's layout params.
        BottomSheetBehavior.from((((BottomSheetDialog) dialogInterface))
                .findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static void expandSheetDelayed(DialogInterface dialogInterface) {
        Handler mHandler = new Handler();
        // Even with a 0 ms delay, expansion is deferred to a later pass of the current looper
        // after the show callback returns, so the sheet view exists when its state changes.
        mHandler.postDelayed(() -> expandSheet(dialogInterface), 0);
    }


}
