/*
 * Binds the shimmer_tabs layout: a CoordinatorLayout root with a shimmer container, a tab strip
 * and a ViewPager2. inflate builds the tree and bind checks the three children in order, throwing
 * with the first missing ID. The root is stored as both rootView and coordinatorLayout, and
 * getRoot returns it.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerTabsBinding {
    /**
     * shimmerLayout is the view found under R.id.shimer_ebook_tab.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final CoordinatorLayout rootView;
    /**
     * coordinatorLayout is the same object as rootView.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ShimmerTabsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, ShimmerFrameLayout shimmerLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.shimmerLayout = shimmerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The root is cast first, so a root that is not a CoordinatorLayout fails before any lookup.
     * Children are then checked in the order shimer_ebook_tab, tabs, view_pager2, and id tracks
     * the current one for the error message.
     */
    public static ShimmerTabsBinding bind(View rootView) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        int id = R.id.shimer_ebook_tab;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimer_ebook_tab);
        if (shimmerLayout != null) {
            id = R.id.tabs;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabLayout != null) {
                id = R.id.view_pager2;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager2);
                if (viewPager != null) {
                    // The same coordinatorLayout reference fills both root parameters.
                    return new ShimmerTabsBinding(coordinatorLayout, coordinatorLayout, shimmerLayout, tabLayout, viewPager);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches to parent only when attachToParent is true.
     */
    public static ShimmerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.shimmer_tabs, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
