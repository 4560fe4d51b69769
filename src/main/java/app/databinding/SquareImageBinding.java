/*
 * Binds the square_image layout: a ConstraintLayout root containing one SquareImageView found
 * under R.id.iv_cover. bind checks that single child and throws if it is missing. getRoot returns
 * the root.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.SquareImageView;

import androidx.viewbinding.ViewBindings;

public final class SquareImageBinding {
    public final ConstraintLayout rootView;
    public final SquareImageView squareImage;

    public SquareImageBinding(ConstraintLayout rootView, SquareImageView squareImage) {
        this.rootView = rootView;
        this.squareImage = squareImage;
    }

    /**
     * With only one lookup there is no id variable to track, so the error path names R.id.iv_cover
     * directly. The child is checked before the root is cast to ConstraintLayout.
     */
    public static SquareImageBinding bind(View rootView) {
        SquareImageView squareImage = (SquareImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        if (squareImage == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.iv_cover);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SquareImageBinding((ConstraintLayout) rootView, squareImage);
    }

    /**
     * Inflates without attaching, adds to parent on request, then binds.
     */
    public static SquareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.square_image, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
