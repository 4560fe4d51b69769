package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout rooted at a FrameLayout that holds a SwipeRefreshLayout, a RecyclerView, and an
 * image, text and button. All six children are required.
 */
public final class SwipeRefreshListBinding {
    public final ButtonSansReg button;
    public final ConstraintLayout contentLayout;
    public final TextViewSansReg emptyText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeRefreshListBinding(FrameLayout rootView, ButtonSansReg button, ConstraintLayout contentLayout, ImageView imageView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextViewSansReg emptyText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public static SwipeRefreshListBinding bind(View rootView) {
        // Lookups run in the order button, contentLayout, imageView, swipeRefresh, recyclerView,
        // emptyText. id always holds the one being tried, so only the first missing view in this
        // order is reported.
        int id = 2131361967;
        ButtonSansReg button = (ButtonSansReg) ViewBindings.findChildViewById(rootView, 2131361967);
        if (button != null) {
            id = 2131362022;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362022);
            if (contentLayout != null) {
                id = 2131362280;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362280);
                if (imageView != null) {
                    id = 2131362738;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131362738);
                    if (swipeRefresh != null) {
                        id = 2131362784;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362784);
                        if (recyclerView != null) {
                            id = 2131362926;
                            TextViewSansReg emptyText = (TextViewSansReg) ViewBindings.findChildViewById(rootView, 2131362926);
                            if (emptyText != null) {
                                // The FrameLayout cast happens last, after all six children are
                                // found. A root of another type fails here with
                                // ClassCastException, not with the missing-view error.
                                return new SwipeRefreshListBinding((FrameLayout) rootView, button, contentLayout, imageView, swipeRefresh, recyclerView, emptyText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SwipeRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root. The view is
        // added to parent only when attachToParent is true, and then parent must not be null.
        View inflate = inflater.inflate(2131558568, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view that was passed to bind, typed as FrameLayout.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
