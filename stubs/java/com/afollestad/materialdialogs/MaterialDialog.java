// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x, core): its 0.9.x
// releases need the old support library, which is not served. Only the members the app calls: a Builder
// with customView/cancelable/build, and the dialog itself, a real android.app.Dialog showing the view.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {

    protected final Builder builder;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.customView != null) {
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(builder.customView);
                setContentView(scrollView);
            } else {
                setContentView(builder.customView);
            }
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public static class Builder {

        protected final Context context;
        protected View customView;
        protected boolean wrapCustomViewInScroll;
        protected boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            this.customView = view;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
