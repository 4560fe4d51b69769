/*
 * Connects an Ac_FileManager instance to views found under a source view, and later disconnects
 * it. The constructor fills the activity's nine widget fields and wires two click handlers,
 * keeping each clicked view in a field of its own. unbind reverses each of these steps and may run
 * only once.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds Ac_FileManager's view fields and the back and clear-cache click handlers. Both handlers go
 * through DebouncingOnClickListener.
 */
public class Ac_FileManager_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already undone.
     */
    public Ac_FileManager target;

    /**
     * Kept so unbind can remove the back button's listener; the next field holds the clear-cache
     * view for the same reason.
     */
    public View view2131362414;

    public View view2131362415;

    /**
     * Each lookup fails at once if the view is missing under source or has another type; the
     * quoted strings name the field or method for that error.
     */
    public Ac_FileManager_ViewBinding(final Ac_FileManager target, View source) {
        this.target = target;

        View view;
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tv_usedApp = Utils.findRequiredViewAsType(source, R.id.tv_usedApp, "field 'tv_usedApp'", TextView.class);
        target.tv_used = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tv_used'", TextView.class);
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
        target.rv_file_manager = Utils.findRequiredViewAsType(source, R.id.rv_file_manager, "field 'rv_file_manager'", RecyclerView.class);
        target.rv_pichart_help = Utils.findRequiredViewAsType(source, R.id.rv_pichart_help, "field 'rv_pichart_help'", RecyclerView.class);
        target.pbSize = Utils.findRequiredViewAsType(source, R.id.pbSize, "field 'pbSize'", ProgressBar.class);
        target.pbSizeApp = Utils.findRequiredViewAsType(source, R.id.pbSizeApp, "field 'pbSizeApp'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
        view2131362414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearCache, "method 'clearCache'");
        view2131362415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
    }

    @Override
    public void unbind() {
        Ac_FileManager target = this.target;
        // A second call throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it holds no views after unbinding, then detaches
        // both click listeners.
        target.pieChart = null;
        target.tv_usedApp = null;
        target.tv_used = null;
        target.tv_free = null;
        target.layoutBottomSheet = null;
        target.rv_file_manager = null;
        target.rv_pichart_help = null;
        target.pbSize = null;
        target.pbSizeApp = null;

        view2131362414.setOnClickListener(null);
        view2131362414 = null;
        view2131362415.setOnClickListener(null);
        view2131362415 = null;
    }
}
