/*
 * Builds a DrawerLayout by hand with a full-size content child and a 300-pixel start drawer, then
 * checks that DrawerToggle.toggleDrawer opens and closes it. After an end drawer is added, the
 * same call must open that one and leave the start drawer shut.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerToggleTest {

    /**
     * The reader's menu button toggles its end (settings) drawer, not the start one; on a layout
     * with a start drawer alone (the main screen's) the same call toggles that one.
     */
    @Test
    public void toggleDrawerServesTheEndDrawerElseTheStartDrawer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Toolbar is an AppCompat widget, so the views are created through this AppCompat
        // NoActionBar theme rather than the plain Activity's theme.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        DrawerLayout drawerLayout = new DrawerLayout(themed);
        // This child has no gravity, so DrawerLayout treats it as the content; only children with
        // a horizontal gravity become drawers.
        drawerLayout.addView(new FrameLayout(themed), new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        drawerLayout.addView(new FrameLayout(themed), new DrawerLayout.LayoutParams(300,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        // The two platform strings only fill the constructor's two string-resource parameters.
        DrawerToggle toggle = new DrawerToggle(activity, drawerLayout, new Toolbar(themed), android.R.string.ok, android.R.string.cancel);

        toggle.toggleDrawer();
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));
        toggle.toggleDrawer();
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));

        // The end drawer is added after the start-drawer checks, so the same toggle must choose
        // its drawer when called, not when constructed.
        drawerLayout.addView(new FrameLayout(themed), new DrawerLayout.LayoutParams(300,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        toggle.toggleDrawer();
        assertTrue(drawerLayout.isDrawerOpen(Gravity.END));
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
    }
}
