/*
 * Connects a BsEnterName instance to its inflated layout. The constructor looks up the four
 * required views by id, casts each to its field type and assigns it, and routes ok-button clicks
 * to btn_ok() through a debouncing listener. unbind() undoes this exactly once, clearing the
 * fields and the click listener.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.textfield.TextInputLayout;

public class BsEnterName_ViewBinding implements Unbinder {
    public BsEnterName target;

    public View btnOkView;

    public BsEnterName_ViewBinding(final BsEnterName target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
        // The ok button view is also kept in btnOkView so unbind can detach its listener. The
        // debouncing listener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'btn_ok'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", ButtonSansReg.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_ok();
            }
        });
        target.til_name = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'til_name'", TextInputLayout.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BsEnterName target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.btn_ok = null;
        target.til_name = null;
        target.fl_container = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
