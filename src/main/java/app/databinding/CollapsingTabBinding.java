/*
 * Binds the collapsing_tab layout, whose root is a CoordinatorLayout, to nine required child views
 * plus the root. Callers either inflate, which creates the tree and passes it straight to bind, or
 * call bind on a tree they already hold. bind casts the root first, then finds each child in a
 * fixed order and throws on the first one absent, reporting its id by name.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CollapsingTabBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The very object in rootView: bind casts its argument once and passes it into both constructor
   * slots.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextViewSansReg titleText;

  @NonNull
  public final ViewPager2 pager;

  public CollapsingTabBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout root,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView recyclerList,
      @NonNull TabLayout tabs, @NonNull TextViewSansReg titleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerList = recyclerList;
    this.tabs = tabs;
    this.titleText = titleText;
    this.pager = pager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the inflater makes no layout parameters for the root,
   * and nothing is attached.
   */
  @NonNull
  public static CollapsingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collapsing_tab, parent, false);
    // bind searches only under root, so views elsewhere in parent can never satisfy one of its
    // lookups even after root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any missing child could be reported.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // With iv_search and tab_main both absent the message names iv_search, as it is tried first.
      // firstImage and secondImage hold iv_library_back and iv_search.
      id = R.id.iv_library_back;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.ll_title_book_list;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.ll_title_visited_book;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rv_visited_library;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tab_main;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_item_package_en_name;
      // The lookup is generic, so the TextViewSansReg type is checked at this assignment. A view
      // of another class under tv_item_package_en_name throws ClassCastException instead of
      // reaching the missing-id message.
      TextViewSansReg titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new CollapsingTabBinding(root, root, firstImage, secondImage,
          firstPanel, secondPanel, collapsingToolbar, recyclerList, tabs, titleText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
