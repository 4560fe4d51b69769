/*
 * Gives typed access to the views of the card_item_transcript_series layout, so callers can use
 * them without repeated ID lookups. inflate builds the view tree and hands it to bind. bind
 * resolves each required child by ID and throws if one is absent, so a returned instance has every
 * child field set to a found view. getRoot exposes the top-level ConstraintLayout, and all fields
 * are final and assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.dotthree.mojtaba.arashniia.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 {
    public final CardView card;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ConstraintLayout rootView;
    /**
     * subtitleText is the TextView found under R.id.title, and titleText is the one found under
     * R.id.author, as bind assigns them.
     */
    public final TextView subtitleText;
    public final TextView titleText;

    public CardItemBinding3(ConstraintLayout rootView, TextView titleText, CardView card, ImageView imageOne, ImageView imageTwo, TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.card = card;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.subtitleText = subtitleText;
    }

    /**
     * Looks up children in a fixed order: author, cardView, cover, lock, title. Because the ifs
     * are nested, no later lookup runs once one returns null. id is reassigned before each lookup,
     * so it holds the failing ID when control falls through. For example, if author, cardView and
     * cover are found but lock is missing, id is R.id.lock and the message ends with that full
     * resource name.
     */
    public static CardItemBinding3 bind(View rootView) {
        int id = R.id.author;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.author);
        if (titleText != null) {
            id = R.id.cardView;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (card != null) {
                id = R.id.cover;
                ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
                if (imageOne != null) {
                    id = R.id.lock;
                    ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock);
                    if (imageTwo != null) {
                        id = R.id.title;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (subtitleText != null) {
                            // The root is cast only after every child was found, so a root that is
                            // not a ConstraintLayout fails here with ClassCastException.
                            return new CardItemBinding3((ConstraintLayout) rootView, titleText, card, imageOne, imageTwo, subtitleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still names that lookup's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToParent false, so parent only supplies layout params, and then adds the
     * view by hand when asked. parent must be non-null when attachToParent is true because addView
     * is called on it. The new tree is then validated by bind.
     */
    public static CardItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.card_item_transcript_series, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
