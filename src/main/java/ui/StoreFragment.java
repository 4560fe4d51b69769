/*
 * Builds the store list in two steps: onCreateView inflates the layout and gives rv_store a
 * vertical LinearLayoutManager, then onViewCreated starts fetchStorePackages. That method shows
 * the pb_store progress view and enqueues the request. Its callback hides the progress view again,
 * then does one of three things. A success sets a new ProductAdapter over the response body, with
 * this fragment as its ProductListener. A 401 hands fetchStorePackages to AuthManager as the
 * retry. Any other error code leaves the list without an adapter.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;

import api.ApiClient;
import app.adapter.ProductAdapter;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.ui.ProductListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Store tab of Ac_Main: the store packages from the server, listed by ProductAdapter, which shows
 * prices, checks discount codes and opens the payment page. HTTP 401 renews the token through
 * AuthManager and asks again.
 */
public class StoreFragment extends Fragment implements ProductListener {

    /**
     * Assigned in onCreateView; it gets an adapter only when the store request succeeds.
     */
    public RecyclerView rv_store;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        rv_store = view.findViewById(R.id.rv_store);
        rv_store.setLayoutManager(new LinearLayoutManager(requireActivity()));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchStorePackages();
    }

    /**
     * Can run more than once, because the 401 branch passes this method back in as the retry. Each
     * run shows the progress view again and sends a fresh request.
     */
    public void fetchStorePackages() {
        BaseActivity.showView(requireView(), R.id.pb_store);
        ApiClient.getService().getStorePackages(Stringer.getStorePackages()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The answer can arrive after the fragment has left its activity, when requireView
                // and requireActivity would throw, so the result is dropped.
                if (!isAdded()) return;
                BaseActivity.hideView(requireView(), R.id.pb_store);
                if (response.isSuccessful()) {
                    rv_store.setAdapter(new ProductAdapter(requireActivity(), response.body(), StoreFragment.this));
                } else if (response.code() == 401) {
                    // The lambda re-enters fetchStorePackages, so a retried request goes through
                    // this same success or 401 check.
                    new AuthManager(() -> fetchStorePackages(), requireActivity());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (!isAdded()) return;
                // A call that got no response at all hides the progress view and shows the network
                // dialog instead of retrying.
                BaseActivity.hideView(requireView(), R.id.pb_store);
                BaseActivity.showNetworkDialog(requireActivity(), "22");
            }
        });
    }
}
