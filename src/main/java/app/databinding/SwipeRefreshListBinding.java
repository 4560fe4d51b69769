/*
 * Binds the swipe_refresh_list layout: a FrameLayout root with a retry button, a message
 * ConstraintLayout, an image, a SwipeRefreshLayout, a RecyclerView and a text view. inflate builds
 * the tree and bind resolves the six children in order, throwing with the resource name of the
 * first one missing. The constructor stores the results in final fields, and getRoot returns the
 * FrameLayout.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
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

public final class SwipeRefreshListBinding {
    /**
     * button is R.id.btn_try_to_connect and contentLayout is R.id.connect_mesage.
     */
    public final ButtonSansReg button;
    public final ConstraintLayout contentLayout;
    /**
     * emptyText is the text view under R.id.textView11, and imageView is R.id.imageView15.
     */
    public final TextViewSansReg emptyText;
    public final ImageView imageView;
    /**
     * recyclerView is R.id.rv_frag_store and swipeRefresh is R.id.pullToRefresh_frag3.
     */
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order differs from the field declaration order; bind passes the six children by
     * position in this order.
     */
    public SwipeRefreshListBinding(FrameLayout rootView, ButtonSansReg button, ConstraintLayout contentLayout, ImageView imageView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextViewSansReg emptyText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Checks btn_try_to_connect, connect_mesage, imageView15, pullToRefresh_frag3, rv_frag_store
     * and textView11 in that order. For example, if only the refresh layout is missing, the first
     * three lookups succeed, id becomes R.id.pullToRefresh_frag3, and the list and text lookups
     * are skipped.
     */
    public static SwipeRefreshListBinding bind(View rootView) {
        int id = R.id.btn_try_to_connect;
        ButtonSansReg button = (ButtonSansReg) ViewBindings.findChildViewById(rootView, R.id.btn_try_to_connect);
        if (button != null) {
            id = R.id.connect_mesage;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.connect_mesage);
            if (contentLayout != null) {
                id = R.id.imageView15;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView15);
                if (imageView != null) {
                    id = R.id.pullToRefresh_frag3;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.pullToRefresh_frag3);
                    if (swipeRefresh != null) {
                        id = R.id.rv_frag_store;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_frag_store);
                        if (recyclerView != null) {
                            id = R.id.textView11;
                            TextViewSansReg emptyText = (TextViewSansReg) ViewBindings.findChildViewById(rootView, R.id.textView11);
                            if (emptyText != null) {
                                // The root is cast last and must be a FrameLayout.
                                return new SwipeRefreshListBinding((FrameLayout) rootView, button, contentLayout, imageView, swipeRefresh, recyclerView, emptyText);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent gives layout params for the inflated root and receives it only when attachToParent is
     * true, in which case parent must be non-null.
     */
    public static SwipeRefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.swipe_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
