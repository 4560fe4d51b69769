/*
 * Connects a BsShowCountryCode to its layout by finding the RecyclerView and the search EditText
 * by id and storing them in the target's fields; unbind nulls them again and may be called only
 * once.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dev.dotthree.mojtaba.arashniia.R;

import butterknife.internal.Utils;

public class BsShowCountryCode_ViewBinding implements Unbinder {

    /** The target. */
    public BsShowCountryCode target;


    /**
     * Instantiates a new bs show country code_ view binding.
     *
     * @param target the target
     * @param source the source
     */
    public BsShowCountryCode_ViewBinding(final BsShowCountryCode target, View source) {
        this.target = target;

        // Either lookup throws if the id is missing from source or the view has another type.
        target.rv_country = Utils.findRequiredViewAsType(source, R.id.rv_country, "field 'rv_country'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);

    }

    @Override
    public void unbind() {
        final BsShowCountryCode target = this.target;
        // A null target means unbind already ran, and throwing makes the repeated call visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_country = null;
        target.et_search = null;

    }
}
