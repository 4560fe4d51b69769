/*
 * Inflates the tabs layout and binds its FrameLayout root together with five image views, a
 * Material TabLayout and a ViewPager2. inflate builds the tree and passes it to bind. bind checks
 * each id in order and throws a NullPointerException naming the first one it cannot find. root and
 * container hold the same root view.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the required child views of the tabs layout.
 */
public final class TabsBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Holds the same object as root, because bind casts rootView for both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the fields without checks; the consistency between root and container comes from bind
   * alone.
   */
  public TabsBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the tabs FrameLayout as the view passed to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if imageView11 is found but iv_acWord_speech_UK is not, id holds
    // R.id.iv_acWord_speech_UK when the break skips the return.
    missingId: {
      // The cast runs before the lookups, so a non-FrameLayout root fails with ClassCastException
      // before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.imageView11;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.imageView11);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_acWord_speech_UK;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.iv_acWord_speech_UK);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_acWord_speech_US;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.iv_acWord_speech_US);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.iv_openDict;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, R.id.iv_openDict);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.tabs2;
      // The view under tabs2 must be a Material TabLayout, or the assignment throws
      // ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabs2);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_ac_word3;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.vp_ac_word3);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. root and container both receive rootView.
      return new TabsBinding((FrameLayout) rootView, container, firstImage, secondImage, thirdImage,
          fourthImage, fifthImage, tabLayout, viewPager);
    }
    // Reached only through a break. The message names the resource of the first id that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
