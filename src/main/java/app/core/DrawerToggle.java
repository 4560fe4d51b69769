package app.core;

import android.app.Activity;
import android.view.Gravity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle of the toolbar that can also open or close the drawer itself.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    private final DrawerLayout drawerLayout;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerLayout = drawerLayout;
    }

    public void syncToggleState() {
        syncState();
    }

    /**
     * Closes the end drawer (the book reader's settings) when it is open, otherwise opens it. A
     * layout without an end drawer (the main screen's) toggles its start drawer instead.
     */
    public void toggleDrawer() {
        int gravity = hasDrawer(GravityCompat.END) ? GravityCompat.END : GravityCompat.START;
        if (drawerLayout.isDrawerOpen(gravity)) {
            drawerLayout.closeDrawer(gravity);
        } else {
            drawerLayout.openDrawer(gravity);
        }
    }

    private boolean hasDrawer(int gravity) {
        int direction = ViewCompat.getLayoutDirection(drawerLayout);
        int side = GravityCompat.getAbsoluteGravity(gravity, direction);
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            int childGravity = ((DrawerLayout.LayoutParams) drawerLayout.getChildAt(i).getLayoutParams()).gravity;
            if ((GravityCompat.getAbsoluteGravity(childGravity, direction) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return true;
            }
        }
        return false;
    }
}
