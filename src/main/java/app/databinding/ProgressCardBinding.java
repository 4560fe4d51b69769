/*
 * Binds the progress_card layout: a CardView root containing a circular progress indicator, an
 * inner ConstraintLayout, four images and two labels. inflate builds the tree and bind resolves
 * each child by ID, throwing with the first missing ID's resource name. The constructor stores the
 * found views in final fields, and getRoot returns the card.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ProgressCardBinding {
    /**
     * container is the ConstraintLayout under R.id.cv_download.
     */
    public final ConstraintLayout container;
    /**
     * imageOne through imageFour are R.id.iv_format, iv_play, iv_start and iv_stop, in that order.
     */
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final CardView rootView;
    /**
     * progressIndicator is the view under R.id.cpb.
     */
    public final CircularProgressIndicator progressIndicator;
    /**
     * labelOne is R.id.tv_name and labelTwo is R.id.tv_size.
     */
    public final TextView labelOne;
    public final TextView labelTwo;

    /**
     * The four ImageView parameters and the two TextView parameters are positional and share
     * types. A swap in the call from bind would compile but attach the wrong view to a field.
     */
    public ProgressCardBinding(CardView rootView, CircularProgressIndicator progressIndicator, ConstraintLayout container, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, TextView labelOne, TextView labelTwo) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.container = container;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Looks up cpb, cv_download, the four iv_* images and then tv_name and tv_size, stopping at
     * the first null. For example, if iv_start is missing, cpb, cv_download, iv_format and iv_play
     * succeed, id becomes R.id.iv_start, and iv_stop, tv_name and tv_size are never looked up.
     */
    public static ProgressCardBinding bind(View rootView) {
        int id = R.id.cpb;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpb);
        if (progressIndicator != null) {
            id = R.id.cv_download;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cv_download);
            if (container != null) {
                id = R.id.iv_format;
                ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_format);
                if (imageOne != null) {
                    id = R.id.iv_play;
                    ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_play);
                    if (imageTwo != null) {
                        id = R.id.iv_start;
                        ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_start);
                        if (imageThree != null) {
                            id = R.id.iv_stop;
                            ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_stop);
                            if (imageFour != null) {
                                id = R.id.tv_name;
                                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                if (labelOne != null) {
                                    id = R.id.tv_size;
                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
                                    if (labelTwo != null) {
                                        // The root is cast to CardView only after all eight
                                        // children are found.
                                        return new ProgressCardBinding((CardView) rootView, progressIndicator, container, imageOne, imageTwo, imageThree, imageFour, labelOne, labelTwo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the exception message from the ID left in id by the failed lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches the inflated card to parent only on request, then binds it.
     */
    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }
}
