/*
 * Wraps a DrawerLayout root together with its two NavigationView children and a nested binding for
 * a header child. bind is the only way in: it finds each child by ID, hands the header view to
 * FullDetailBinding.bind, and throws a NullPointerException naming the first ID that is absent.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class DrawerNavigationBinding {
  private final DrawerLayout rootView;

  public final DrawerLayout contentMain;

  public final NavigationView footerNav;

  public final NavigationView headerNav;

  public final FullDetailBinding headerView;

  public DrawerNavigationBinding(DrawerLayout rootView, FullDetailBinding headerView,
      DrawerLayout contentMain, NavigationView footerNav, NavigationView headerNav) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentMain = contentMain;
    this.footerNav = footerNav;
    this.headerNav = headerNav;
  }

  public static DrawerNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_ac_book2;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      FullDetailBinding binding_headerView = FullDetailBinding.bind(headerView);

      // The root itself is cast and stored as contentMain, and the constructor also receives it as
      // rootView, so both fields refer to one object. A root that is not a DrawerLayout throws
      // ClassCastException here, after the header lookup has already succeeded.
      DrawerLayout contentMain = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView footerNav = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (footerNav == null) {
        break missingId;
      }

      id = R.id.nav_view_setting;
      NavigationView headerNav = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (headerNav == null) {
        break missingId;
      }

      return new DrawerNavigationBinding(contentMain, binding_headerView, contentMain, footerNav,
          headerNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
