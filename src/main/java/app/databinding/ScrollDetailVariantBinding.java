/*
 * Binds the scroll_detail_variant layout to the same ten child ids and view types as
 * ScrollDetailBinding; only the layout resource differs. inflate builds the tree from that
 * resource and passes it to bind. bind resolves each child in a fixed order and throws on the
 * first one missing, so the variant layout must define every id with a matching view class.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailVariantBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Taken from id cardView and typed RelativeLayout; the CardView field is textLayout, from
   * titleLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView textLayout;

  /**
   * Text fields map textOne to txt_vp_book_words, textTwo to txt_vp_sub_book_words and textThree
   * to txt_vp_book_words_position.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * tv1 comes from uk and tv2 from us.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public ScrollDetailVariantBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull CardView textLayout,
      @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.textLayout = textLayout;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are created for the root and it joins no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment left to the next lines, the inflater's result stays the variant's own root
    // for bind to check.
    View root = inflater.inflate(R.layout.scroll_detail_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailVariantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order fixes the reported id: a tree lacking rec_vp_book_words and us reports
    // rec_vp_book_words. A view found under the right id but of another class fails its assignment
    // with ClassCastException instead.
    missingId: {
      id = R.id.cardView;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rec_vp_book_words;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.synonym;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.synonymFa;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      CardView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.txt_vp_book_words;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.txt_vp_book_words_position;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.txt_vp_sub_book_words;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.uk;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.us;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Casting assumes the variant root is a NestedScrollView, as ScrollDetailBinding assumes for
      // scroll_detail.
      return new ScrollDetailVariantBinding((NestedScrollView) rootView, contentLayout,
          recyclerList, subtitleText, titleText, textLayout, textOne, textThree, textTwo, tv1, tv2);
    }
    // The id here is always the lookup that came back null, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
