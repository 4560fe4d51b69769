/*
 * Connects FragHome's view fields to views in its inflated layout and routes clicks on the
 * dictionary icon to iv_frag1_dict. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps the clicked view. unbind uses that view to detach the listener, then
 * clears the target and every field it set.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.EditTextMontsrtat;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragHome_ViewBinding implements Unbinder {
    public FragHome target;

    /**
     * Kept so unbind can remove the click listener set in the constructor.
     */
    public View view2131362419;

    @UiThread
    public FragHome_ViewBinding(final FragHome target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is of
        // another type, naming the field in the message.
        target.et_frag1_search = Utils.findRequiredViewAsType(source, R.id.et_frag1_search, "field 'et_frag1_search'", EditTextMontsrtat.class);
        target.ll_frag1_dict = Utils.findRequiredViewAsType(source, R.id.ll_frag1_dict, "field 'll_frag1_dict'", LinearLayout.class);
        target.ll_fraghome_content = Utils.findRequiredViewAsType(source, R.id.ll_fraghome_content, "field 'll_fraghome_content'", LinearLayout.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        target.rv_frag_home = Utils.findRequiredViewAsType(source, R.id.rv_frag_home, "field 'rv_frag_home'", RecyclerView.class);
        target.rv_daily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'rv_daily'", RecyclerView.class);
        target.shimer = Utils.findRequiredViewAsType(source, R.id.shimer, "field 'shimer'", ShimmerFrameLayout.class);
        target.rv_library = Utils.findRequiredViewAsType(source, R.id.rv_library, "field 'rv_library'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_frag1_dict, "method 'iv_frag1_dict'");
        view2131362419 = view;
        // The debouncing listener collapses rapid repeated clicks into one call of iv_frag1_dict.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_frag1_dict(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FragHome target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_frag1_search = null;
        target.ll_frag1_dict = null;
        target.ll_fraghome_content = null;
        target.pullToRefresh = null;
        target.rv_frag_home = null;
        target.rv_daily = null;
        target.shimer = null;
        target.rv_library = null;
        target.nestedScrollView = null;

        // Detaching the listener lets the view stop referring to the cleared target.
        view2131362419.setOnClickListener(null);
        view2131362419 = null;
    }
}
