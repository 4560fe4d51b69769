package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout rooted at a CoordinatorLayout. rootView and coordinatorLayout are always the same
 * object.
 */
public final class ShimmerTabsBinding {
    public final ShimmerFrameLayout shimmerLayout;
    public final CoordinatorLayout rootView;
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

    public static ShimmerTabsBinding bind(View rootView) {
        // The root is cast before the lookups, so a wrong root type fails with ClassCastException
        // before any child is checked.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
        // id follows each lookup in turn: shimmerLayout, then tabLayout, then viewPager. Only the
        // first missing one of these is named in the exception.
        int id = 2131362819;
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, 2131362819);
        if (shimmerLayout != null) {
            id = 2131362878;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131362878);
            if (tabLayout != null) {
                id = 2131363184;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131363184);
                if (viewPager != null) {
                    return new ShimmerTabsBinding(coordinatorLayout, coordinatorLayout, shimmerLayout, tabLayout, viewPager);
                }
            }
        }
        // Reached only when a lookup returned null. It never runs after a successful return.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ShimmerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(2131558557, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
