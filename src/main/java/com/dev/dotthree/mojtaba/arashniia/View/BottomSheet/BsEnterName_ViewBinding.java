package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import app.click.b_2;
import app.click.c_2;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.textfield.TextInputLayout;

public class BsEnterName_ViewBinding implements Unbinder {
    public BsEnterName target;

    public View btnOkView;

    /**
     * Assigns each annotated field of target by view id from source. The btn_ok view is kept in
     * btnOkView, and its clicks call target.btn_ok(), which validates the name before any request.
     */
    public BsEnterName_ViewBinding(final BsEnterName target, View source) {
        this.target = target;

        View view;
        target.et_name = c_2.c(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
        view = c_2.b(source, R.id.btn_ok, "field 'btn_ok' and method 'btn_ok'");
        target.btn_ok = c_2.a(view, R.id.btn_ok, "field 'btn_ok'", ButtonSansReg.class);
        btnOkView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View p0) {
                target.btn_ok();
            }
        });
        target.til_name = c_2.c(source, R.id.til_name, "field 'til_name'", TextInputLayout.class);
        // fl_container is looked up by design_bottom_sheet, the same id the expand helpers look up
        // on the dialog.
        target.fl_container = c_2.c(source, R.id.design_bottom_sheet, "field 'fl_container'", FrameLayout.class);
    }
}
