/*
 * Binds the material_card layout, whose root is a LinearLayoutCompat holding an inner layout, two
 * text views, a MaterialCardView and a counter text. inflate builds the tree and bind resolves
 * each child by ID, stopping at and naming the first one that is missing. The constructor stores
 * the results, and getRoot returns the outer LinearLayoutCompat.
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

public final class MaterialCardBinding {
    public final MaterialCardView card;
    /**
     * contentLayout is bound to R.id.layout, a different view from the root.
     */
    public final LinearLayoutCompat contentLayout;
    public final TextView footerText;
    public final LinearLayoutCompat rootView;
    /**
     * subtitleText holds R.id.subTitleFa, titleText holds R.id.subTitle, card holds R.id.txtCard
     * and footerText holds R.id.txt_counter.
     */
    public final TextView subtitleText;
    public final TextView titleText;

    public MaterialCardBinding(LinearLayoutCompat rootView, LinearLayoutCompat contentLayout, TextView titleText, TextView subtitleText, MaterialCardView card, TextView footerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.card = card;
        this.footerText = footerText;
    }

    /**
     * Looks up layout, subTitle, subTitleFa, txtCard and txt_counter in that order. For example,
     * if only txt_counter is absent, the first four lookups succeed, id ends as R.id.txt_counter,
     * and the exception names it.
     */
    public static MaterialCardBinding bind(View rootView) {
        int id = R.id.layout;
        LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.layout);
        if (contentLayout != null) {
            id = R.id.subTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitle);
            if (titleText != null) {
                id = R.id.subTitleFa;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitleFa);
                if (subtitleText != null) {
                    id = R.id.txtCard;
                    MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.txtCard);
                    if (card != null) {
                        id = R.id.txt_counter;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_counter);
                        if (footerText != null) {
                            // The root is cast after the child checks and must be a
                            // LinearLayoutCompat.
                            return new MaterialCardBinding((LinearLayoutCompat) rootView, contentLayout, titleText, subtitleText, card, footerText);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent is used for layout params, and addView runs only when attachToParent is true.
     */
    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.material_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
