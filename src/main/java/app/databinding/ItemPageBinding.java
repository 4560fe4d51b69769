/*
 * Inflates the item_page layout and binds its FrameLayout root together with four image views, a
 * LinearLayout and four text views, one of them the app's TextView1 type. inflate feeds the
 * freshly inflated view into bind. bind checks each id in order and throws a NullPointerException
 * naming the first one that is absent. The root is held as rootLayout, which getRoot returns, and
 * also as container, so both fields point to the same view.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;

/**
 * Holds the required child views of the item page layout.
 */
public final class ItemPageBinding {
  /**
   * Returned by getRoot. bind fills this field and container from the same root view.
   */
  @NonNull
  public final FrameLayout rootLayout;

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
  public final LinearLayout contentLayout;

  /**
   * Looked up by R.id.textView14 and typed as TextView1.
   */
  @NonNull
  public final TextView1 titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Only stores the given views; nothing here checks that rootLayout and container are the same
   * object, which only bind ensures.
   */
  public ItemPageBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView1 titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its FrameLayout root. A true
    // attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if iv_change_en_font and iv_change_en_size are found but iv_change_fa_font is
    // not, the break leaves id at R.id.iv_change_fa_font.
    missingId: {
      // The cast runs before the lookups, so a non-FrameLayout root fails with ClassCastException
      // before any child is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_change_en_font;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.iv_change_en_font);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_change_en_size;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.iv_change_en_size);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_change_fa_font;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.iv_change_fa_font);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_change_fa_size;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.iv_change_fa_size);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.layoutFa;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.layoutFa);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      // The lookup result is assigned to TextView1, so a plain TextView under textView14 would
      // throw ClassCastException rather than reach the null check.
      TextView1 titleText = ViewBindings.findChildViewById(rootView, R.id.textView14);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_country_code2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_country_code2);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_en_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.tv_en_text);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_fa_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.tv_fa_text);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is cast again for rootLayout, which
      // gives the same object as container.
      return new ItemPageBinding((FrameLayout) rootView, container, firstImage, secondImage,
          thirdImage, fourthImage, contentLayout, titleText, subtitleText, detailText, footerText);
    }
    // Reached only through a break. The message carries the full resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
