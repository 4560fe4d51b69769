/*
 * Fills the four view fields of a BsYesOrNo from the inflated sheet. It runs when that fragment
 * calls ButterKnife.bind in onCreateView. No clicks are wired here, because the fragment sets its
 * own listeners in setupViews.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding class for {@link BsYesOrNo}.
 */
public class BsYesOrNo_ViewBinding implements Unbinder {
    public BsYesOrNo target;

    /**
     * Each lookup throws an IllegalStateException when source lacks the id or the view is not of
     * the stated type.
     */
    public BsYesOrNo_ViewBinding(BsYesOrNo target, View source) {
        this.target = target;

        // --- Buttons ---
        target.btn_yes = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_yes, "field 'btn_yes'", Button.class);

        target.btn_no = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.btn_no, "field 'btn_no'", Button.class);

        // --- TextViews ---
        target.tv_msg = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_msg, "field 'tv_msg'", TextView.class);

        target.tv_title = Utils.findRequiredViewAsType(source,
                com.dev.dotthree.mojtaba.arashniia.R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
