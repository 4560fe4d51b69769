/*
 * Shows a single Message in a bottom-sheet dialog: a title, HTML-formatted content, and a banner
 * image when the message carries a valid URL. When the dialog is shown, its sheet container is
 * stretched to the full screen height and expanded, and a behavior callback turns every drag back
 * into the expanded state. Views are bound through ButterKnife in onCreateView and filled in
 * onViewCreated. Both onCreate and onViewCreated guard against a missing message, which is what
 * the no-arg constructor leaves behind.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

import message.Message;

public class BsMessage extends BottomSheetDialogFragment {


    @BindView(R.id.iv_banner)
    public ImageView iv_banner;

    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.cv_message_image_container)
    public CardView cv_imageContainer;

    /**
     * Set only by the one-argument constructor; when it is null the sheet dismisses itself and
     * fills no views.
     */
    public Message message;

    public BsMessage() {
    }

    public BsMessage(Message message) {
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        if (message == null) dismissAllowingStateLoss();
    }



    //region Lifecycle
    @Override
    public void setupDialog(Dialog dialog, int style) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_message);
        // Reads the dialog's private behavior so that a drag keeps the sheet expanded
        try {
            // If the dialog class has no field with this name, the exception is printed and the
            // sheet simply keeps its default drag behavior.
            Field behaviorField = dialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(bottomSheetDialog);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Any drag is answered by forcing the expanded state, so the user cannot pull
                    // the sheet down to collapse it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }


            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }





    //endregion

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expansion is deferred until the dialog is shown, not done while it is being created.
        dialog.setOnShowListener(this::onDialogShown);
        return dialog;
    }

    private void onDialogShown(DialogInterface dialog) {

        expandSheet((BottomSheetDialog) dialog);
    }

    /**
     * Requires the fragment to be attached to an Activity, because the context is cast to one to
     * reach its window manager; returns the display height in pixels, for example 1920 on a
     * 1080x1920 display.
     */
    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        return height;
    }

    /**
     * Makes the dialog's sheet container (design_bottom_sheet, which carries the behavior) as tall
     * as the screen, then asks its behavior for the expanded state.
     */
    public void expandSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        // The height is overridden only when the container already has layout params.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_message, container, false);
        // Fills the annotated fields through the matching BsMessage_ViewBinding and wires the
        // close click.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (message == null) return;

        // Without a valid URL, both the banner and its card are hidden, so no empty frame is left
        // in the layout.
        if (URLUtil.isValidUrl(message.getImage())){
            // fit() scales the image to the banner's measured size, so Picasso waits until the
            // view has been laid out.
            Picasso.get().load(message.getImage()).fit().into(iv_banner);
        }else {
            iv_banner.setVisibility(View.GONE);
            cv_imageContainer.setVisibility(View.GONE);
        }
        tv_title.setText(message.getTitle());
        // Adds 1.5 px to each line and doubles the line height, which gives roughly double
        // spacing.
        tv_content.setLineSpacing(1.5f,2.f);
        // Tags in the content are rendered as styled text, not shown literally.
        tv_content.setText(Html.fromHtml(message.getHtmlContent()));

    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }
}
