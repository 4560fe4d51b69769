/*
 * Binds the collapsing_tabs layout, which has a CoordinatorLayout root containing a floating
 * action button, a collapsing toolbar, a tab strip and a ViewPager2. inflate creates the tree and
 * passes it to bind. bind looks up each child by ID and throws on the first missing one, so a
 * returned instance holds all four children. getRoot returns the coordinator root that the
 * constructor stored.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class CollapsingTabsBinding {
    /**
     * collapsingToolbar is the view found under R.id.main_collapsing.
     */
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FloatingActionButton fab;
    public final CoordinatorLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public CollapsingTabsBinding(CoordinatorLayout rootView, FloatingActionButton fab, CollapsingToolbarLayout collapsingToolbar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.fab = fab;
        this.collapsingToolbar = collapsingToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Checks fab, main_collapsing, tabs and view_pager2 in that order. id is updated before each
     * lookup, so if tabs is missing the exception names R.id.tabs and view_pager2 is never looked
     * up. Each lookup casts its result, so a view of another type under one of these IDs throws
     * ClassCastException instead.
     */
    public static CollapsingTabsBinding bind(View rootView) {
        int id = R.id.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
        if (fab != null) {
            id = R.id.main_collapsing;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.main_collapsing);
            if (collapsingToolbar != null) {
                id = R.id.tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                if (tabLayout != null) {
                    id = R.id.view_pager2;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager2);
                    if (viewPager != null) {
                        // The root is cast last, after all children are found, and must be a
                        // CoordinatorLayout.
                        return new CollapsingTabsBinding((CoordinatorLayout) rootView, fab, collapsingToolbar, tabLayout, viewPager);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent provides layout params for the inflated root. It is attached only when attachToParent
     * is true, and in that case parent must not be null.
     */
    public static CollapsingTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.collapsing_tabs, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
