/*
 * Slides a BottomNavigationView out of view while nested content scrolls down and back in while it
 * scrolls up. onLayoutChild caches the bar's height, and the hide animation uses it as the
 * translation distance.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils.Tools;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewBehavior
        extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public int bottomNavHeight;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child,
                                 int layoutDirection) {
        bottomNavHeight = child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        // axes is a bitmask, so only a purely vertical nested scroll is accepted, and
        // onNestedScroll then sees only those.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               BottomNavigationView child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        // Only consumed vertical distance counts; zero leaves the bar as it is. A fling calls this
        // often, and each call restarts the same target animation.
        if (dyConsumed > 0) {
            // user scroll down
            hideBottomNav(child);
        } else if (dyConsumed < 0) {
            // user scroll up
            showBottomNav(child);
        }
    }

    public final void hideBottomNav(BottomNavigationView bottomNavigationView) {
        bottomNavigationView.clearAnimation();
        // Translating by the cached height moves the bar fully below its laid-out position over
        // 200 ms.
        bottomNavigationView.animate().translationY(bottomNavHeight).setDuration(200);
    }

    public final void showBottomNav(BottomNavigationView bottomNavigationView) {
        bottomNavigationView.clearAnimation();
        bottomNavigationView.animate().translationY(0).setDuration(200);
    }
}
