/*
 * Binds the list_search layout: a FrameLayout root with a search EditText, a header LinearLayout
 * and a RecyclerView. inflate creates the tree and passes it to bind. bind checks the three
 * children in order and throws naming the first missing ID. The root is stored twice, as rootView
 * and rootFrame.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ListSearchBinding {
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;
    /**
     * rootFrame is the same FrameLayout object as rootView; bind passes the cast root for both.
     */
    public final FrameLayout rootFrame;
    public final EditText searchInput;

    public ListSearchBinding(FrameLayout rootView, FrameLayout rootFrame, EditText searchInput, LinearLayout headerLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.searchInput = searchInput;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The root is cast before any lookup, so a root that is not a FrameLayout fails with
     * ClassCastException before any child is checked. The children are then checked in the order
     * et_search_book, linearLayout, rv_search_book.
     */
    public static ListSearchBinding bind(View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.et_search_book;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_search_book);
        if (searchInput != null) {
            id = R.id.linearLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
            if (headerLayout != null) {
                id = R.id.rv_search_book;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search_book);
                if (recyclerView != null) {
                    // The same frameLayout reference fills both root parameters.
                    return new ListSearchBinding(frameLayout, frameLayout, searchInput, headerLayout, recyclerView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches to parent only when attachToParent is true, and calls bind on the inflated view
     * either way.
     */
    public static ListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.list_search, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
