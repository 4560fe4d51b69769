/*
 * Binds the setting_card_item layout, a LinearLayoutCompat root containing an inner layout, a
 * MaterialCardView and three text views. inflate creates the layout and passes its root to bind.
 * bind searches for the five required children in a fixed order. It either returns a filled
 * binding or throws a NullPointerException whose message ends with the resource name of the first
 * ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class SettingCardItemBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialCardView card;

  public final LinearLayoutCompat layout;

  public final TextView subtitle;

  public final TextView title;

  public final TextView value;

  /**
   * Parameters come in bind's lookup order, so card sits between title and value, unlike the field
   * order.
   */
  public SettingCardItemBinding(LinearLayoutCompat rootView, LinearLayoutCompat layout,
      TextView subtitle, TextView title, MaterialCardView card, TextView value) {
    this.rootView = rootView;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
    this.card = card;
    this.value = value;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SettingCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Adding the view manually after a non-attaching inflate keeps root the layout's own
    // LinearLayoutCompat. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingCardItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayoutCompat layout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title is read from R.id.subTitleFa and subtitle from R.id.subTitle; swapping these lookups
      // would swap the text each field shows.
      id = R.id.subTitleFa;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtCard;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SettingCardItemBinding((LinearLayoutCompat) rootView, layout, subtitle, title,
          card, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
