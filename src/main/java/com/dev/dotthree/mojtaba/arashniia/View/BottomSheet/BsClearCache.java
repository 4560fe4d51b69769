/*
 * Bottom sheet with one clear-cache row. Tapping it closes this sheet and opens a BsYesOrNo
 * confirmation, which reports back through onResult. Only a positive answer tagged
 * "ll_clear_cache" runs clearCache, which builds a CacheCleaner on the stored activity and shows a
 * toast.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.helpers.AppUtils;

import app.core.CacheCleaner;

public class BsClearCache extends BottomSheetDialogFragment implements BsYesOrNo.ConfirmListener {

    @BindView(R.id.ll_clear_cache)
    public LinearLayout ll_clear_cache;

    public Activity activity;


    public BsClearCache() {
    }

    public BsClearCache( Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_clear_cache, container, false);
        ButterKnife.bind(this, view);
        // The no-argument constructor leaves activity null, so it is taken from the host here for
        // clearCache to use.
        if (activity == null) activity = getActivity();

        bindClickListeners();

        return view;
    }

    public void bindClickListeners(){

        ll_clear_cache.setOnClickListener(this::onClearCacheClicked);
    }

    private void onClearCacheClicked(@NonNull View sender) {

        dismiss();

        // This sheet passes itself as the listener, and the tag given here is the one onResult
        // checks.
        BsYesOrNo bs = new BsYesOrNo(this, "ll_clear_cache", "");
        bs.show(getActivity().getSupportFragmentManager(), "bs_yes_or_no");
    }

    public void clearCache(){

        new CacheCleaner(activity);

        dismiss();

        AppUtils.showLongToast(activity, "حافظه کش پاک شد");
    }

    @Override
    public void onResult(String tag, boolean isPostive, int maxLesson) {
        // A negative answer or any other tag does nothing.
        if(isPostive && tag.equals("ll_clear_cache")){

            clearCache();
        }

    }
}
