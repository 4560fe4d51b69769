/*
 * Bottom sheet offering three actions: full reset, refresh and pack rename. Reset and refresh
 * close this sheet and open a BsYesOrNo confirmation, passing this fragment as the listener and a
 * string tag. The confirmation reports back through onResult, which picks its action from that
 * tag. A confirmed reset runs the package-manager clear, wipes Hawk storage and restarts at
 * AcSplash; a confirmed refresh only wipes Hawk and restarts. Rename hands off to
 * BsRenamePackAlert, with no callback to this sheet.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import com.orhanobut.hawk.Hawk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BsResetApp extends BottomSheetDialogFragment implements BsYesOrNo.ConfirmListener {
    @BindView(R.id.ll_reset_app)
    public LinearLayout ll_reset_app;
    @BindView(R.id.ll_refresh_app)
    public LinearLayout ll_refresh_app;
    @BindView(R.id.ll_pack_rename)
    public LinearLayout ll_pack_rename;

    /**
     * Host used by onResult to launch AcSplash and finish; set by the one-argument constructor or
     * taken from getActivity() in onCreateView.
     */
    public Activity activity;

    public BsResetApp() {
    }

    public BsResetApp(Activity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-argument constructor leaves activity null, so the attached activity is used
        // before onResult can need it.
        if (activity == null) activity = getActivity();
        View view = inflater.inflate(R.layout.bs_reset_app,container,false);
        // Binding must come before setupClickListeners, which dereferences the three bound
        // layouts.
        ButterKnife.bind(this, view);
        setupClickListeners();
        return view;
    }

    public void setupClickListeners() {
        ll_reset_app.setOnClickListener(v ->{onResetAppClicked(v);});
        ll_refresh_app.setOnClickListener(v ->{onRefreshAppClicked(v);});
        ll_pack_rename.setOnClickListener(v ->{onRenamePackClicked(v);});
    }
    private void onResetAppClicked(View view){
        dismiss();
        // This tag must equal the string onResult compares against; the message text is shown in
        // the confirmation.
        new BsYesOrNo(BsResetApp.this,"ll_reset_app","پس از تایید برنامه بسته می شود، مجدد برنامه را باز کنید").show(getActivity().getSupportFragmentManager(),"bs_yes_or_no");
    }
    private void onRefreshAppClicked(View view){
        dismiss();
        // No message is passed; the tag alone selects the refresh branch.
        new BsYesOrNo(BsResetApp.this,"ll_refresh_app","").show(getActivity().getSupportFragmentManager(),"bs_yes_or_no");
    }

    private void onRenamePackClicked(View view){
        dismiss();
        new BsRenamePackAlert(getActivity()).show(getActivity().getSupportFragmentManager(), "bs_rename_pack_alert");
    }

    // Clears this app's data through the package manager shell command.
    public void clearAppData() {
        // Any failure to start the process is printed and ignored, so onResult still goes on to
        // wipe Hawk and restart.
        try {
            Context context = G.appContext;
            String packageName = context.getPackageName();
            Runtime runtime = Runtime.getRuntime();
            runtime.exec("pm clear " + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String tag, boolean result, int resultInt) {
        // A declined confirmation does nothing, and resultInt is never read.
        if(result){
            if(tag.equals("ll_reset_app")){
                clearAppData();
                Hawk.deleteAll();
                activity.startActivity(new Intent(activity, AcSplash.class));
                activity.finish();
            }else if(tag.equals("ll_refresh_app")){
                Hawk.deleteAll();
                activity.startActivity(new Intent(activity, AcSplash.class));
                activity.finish();
            }
        }
    }
}
