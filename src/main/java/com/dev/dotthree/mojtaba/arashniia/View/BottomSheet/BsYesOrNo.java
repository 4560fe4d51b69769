/*
 * Shows a bottom sheet with a title and message, reports a yes or no choice to a ConfirmListener,
 * then closes. One constructor carries a resultValue and message, the other a reqCode and title.
 * onCreateView inflates the layout, binds the four views through ButterKnife and calls setupViews,
 * whose click handlers notify the listener and dismiss. The strings and reqCode survive recreation
 * through the saved-state bundle; the listener does not.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Yes/no confirmation bottom sheet that reports the choice to a {@link ConfirmListener}.
 */
public class BsYesOrNo extends BottomSheetDialogFragment {

    @BindView(com.dev.dotthree.mojtaba.arashniia.R.id.tv_msg) public TextView tv_msg;
    @BindView(com.dev.dotthree.mojtaba.arashniia.R.id.btn_no) public Button btn_no;
    @BindView(com.dev.dotthree.mojtaba.arashniia.R.id.btn_yes) public Button btn_yes;
    @BindView(com.dev.dotthree.mojtaba.arashniia.R.id.tv_title) public TextView tv_title;

    public interface ConfirmListener {
        /**
         * For sheets built with the reqCode constructor, reqCode is nonzero and resultValue
         * arrives as an empty string.
         */
        void onResult(String resultValue, boolean sure, int reqCode);
    }

    public ConfirmListener listener;
    public String resultValue = "";
    public int reqCode = 0;
    public String message = "";
    public String title = "آیا مطمئن هستید؟";

    /**
     * Used by the system when the sheet is recreated; the fields are restored in onCreate.
     */
    public BsYesOrNo() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, so the constructor values stay. On
        // recreation the no-argument constructor has run, and the four keys bring the values back;
        // getString keeps the field default when a key holds null.
        if (savedInstanceState != null) {
            resultValue = savedInstanceState.getString("resultValue", resultValue);
            reqCode = savedInstanceState.getInt("reqCode", reqCode);
            message = savedInstanceState.getString("message", message);
            title = savedInstanceState.getString("title", title);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("resultValue", resultValue);
        outState.putInt("reqCode", reqCode);
        outState.putString("message", message);
        outState.putString("title", title);
    }

    public BsYesOrNo(ConfirmListener listener, String resultValue, String message) {
        this.listener = listener;
        this.resultValue = resultValue;
        this.message = message;
    }

    public BsYesOrNo(ConfirmListener listener, int reqCode, String title) {
        this.listener = listener;
        this.reqCode = reqCode;
        this.title = title;
    }

    // --- Callbacks ---

    private void onYesClicked(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        // Example: new BsYesOrNo(l, 7, t) reports ("", true, 7), while new BsYesOrNo(l, "id", m)
        // keeps reqCode 0 and reports ("id", true, 0).
        if (reqCode != 0) {
            listener.onResult("", true, reqCode);
        } else {
            listener.onResult(resultValue, true, 0);
        }
        dismiss();
    }

    private void onNoClicked(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        // No reports reqCode 0 in every case, so a sheet built with the reqCode constructor sends
        // ("", false, 0).
        listener.onResult(resultValue, false, 0);
        dismiss();
    }

    /**
     * Setup views and listeners.
     */
    public void setupViews() {
        // If listener is null (e.g. after recreation), either button only dismisses the sheet.
        tv_msg.setText(message);
        tv_title.setText(title);

        btn_yes.setOnClickListener(view -> {
            onYesClicked(view);
        });

        btn_no.setOnClickListener(view -> {
            onNoClicked(view);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.dev.dotthree.mojtaba.arashniia.R.layout.layout_bs_yes_or_no, container, false);
        // bind must run before setupViews, which reads tv_msg, tv_title, btn_yes and btn_no.
        // ButterKnife finds BsYesOrNo_ViewBinding for this class, and that constructor assigns
        // those four fields.
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }
}
