/*
 * Binds the recycler_list layout, whose root view is itself a RecyclerView, so bind performs no
 * child lookups. It only checks the root for null and casts it. inflate builds the view and passes
 * it to bind, and getRoot returns the same RecyclerView.
 */
package app.databinding;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerListBinding {
    public final RecyclerView recyclerView;
    /**
     * rootView and recyclerView refer to the same object.
     */
    public final RecyclerView rootView;

    public RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // RecyclerView fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerListBinding(recyclerView, recyclerView);
    }

    /**
     * parent supplies layout params and is added to only when attachToParent is true.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public RecyclerView getRoot() {
        return this.rootView;
    }
}
