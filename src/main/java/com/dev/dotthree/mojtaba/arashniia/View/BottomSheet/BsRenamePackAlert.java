/*
 * Switches the files in the grammar directory between two naming systems, using old/new name pairs
 * fetched from the API. The OK button's label follows the SettingsStore renamed flag. A tap, when
 * the network is available, opens a BsYesOrNo confirmation, and on confirm fetchFileNames runs the
 * request. The flag decides the direction of the rename: renameToNew or renameToOld renames files
 * inside the directory, clears three database tables, flips the flag and closes the task's
 * activities. A 401 response hands a retry of the same request to AuthManager.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.helpers.AppUtils;
import app.core.StorageUtils;
import app.model3.ApiResponse;
import app.model3.FileRename;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BsRenamePackAlert extends BottomSheetDialogFragment implements BsYesOrNo.ConfirmListener {


    /**
     * Either passed in or filled from getActivity in onCreateView; used as the context for the
     * storage directory and the database.
     */
    public Activity activity;
    @BindView(R.id.btn_rename_ok)
    public ButtonSansReg btn_rename_ok;

    @BindView(R.id.btn_rename_no)
    public TextView btn_rename_no;

    @BindView(R.id.btn_rename_close)
    public ImageView btn_rename_close;

    @BindView(R.id.ll_container)
    public LinearLayout ll_container;

    public BsRenamePackAlert() {
    }

    public BsRenamePackAlert(Activity activity) {
        this.activity = activity;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(this::onDialogShown);
        return dialog;
    }

    private void onDialogShown(DialogInterface dialog) {

        expandSheet((BottomSheetDialog) dialog);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        return height;
    }

    /**
     * Stretches the sheet container to the screen height and expands it once the dialog is shown,
     * as wired in onCreateDialog.
     */
    public void expandSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) activity = getActivity();
        View rootView = inflater.inflate(R.layout.bottom_sheet_rename_pack, container, false);
        ButterKnife.bind(this, rootView);
        setupListeners();
        return rootView;
    }

    public void setupListeners() {
        // Sets the label from the flag before the listeners are attached, so the button shows the
        // direction of the next switch.
        updateRenameText();
        btn_rename_ok.setOnClickListener(this::onRenameClick);
        btn_rename_no.setOnClickListener(this::onNoClick);
        btn_rename_close.setOnClickListener(this::onCloseClick);


    }
    public void updateRenameText(){
        if (SettingsStore.isRenamedFiles()){
            btn_rename_ok.setText("تغییر به سیستم قدیم");
        }else {
            btn_rename_ok.setText("تغییر به سیستم جدید");
        }
    }
    private void onRenameClick(View v) {

        // The tag "btn_rename_ok" is how onResult recognises this confirmation; with no network, a
        // toast is shown and no dialog opens.
        if (AppUtils.isNetworkConnected(this.getContext()))
            new BsYesOrNo(this, "btn_rename_ok"
                    , "")
                    .show(getActivity().getSupportFragmentManager(), "bs_yes_or_no");
        else AppUtils.showLongToast(getActivity(), "اتصال اینترنت برقرار نیست");


    }



    @Override
    public void onResult(String tag, boolean success, int callbackCount) {
        if (success) {
            if (tag.equals("btn_rename_ok")) {
                fetchFileNames();
            }
        } else {
            if (tag.equals("btn_rename_ok")) {
                this.dismiss();
            }
        }

    }

    public void fetchFileNames() {
        // Puts the button into its loading state for the length of the request; onFailure restores
        // it with empty text and then resets the label.
        AppUtils.setButtonLoading(btn_rename_ok, ll_container);
            ApiClient.getService().getFileNames(Stringer.getNewFileNames())
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onFailure(Call<ApiResponse> apiCall, Throwable t) {
                            AppUtils.enableButtonWithText(btn_rename_ok, "", ll_container);
                            updateRenameText();
                            // The fragment may have detached while the request was in flight, so
                            // the toast is shown only when an activity is still present.
                            if (getActivity() != null)
                                AppUtils.showLongToast(getActivity(), "خطا در ارتباط با سرور");
                        }

                        @Override
                        public void onResponse(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
                            if (response.isSuccessful()) {
                                List<FileRename> fileRenames = response.body().getFileNameList();
                                // A true flag means the files already use the new names, so the
                                // same pairs are applied in reverse.
                                if (SettingsStore.isRenamedFiles()){

                                    renameToOld(fileRenames);
                                }
                                else {
                                    renameToNew(fileRenames);
                                }

                            } else if (response.code() == 401) {
                                // Retries the request once authentication has been renewed
                                RetryAction retryAction = () -> {

                                    fetchFileNames();

                                };
                                // AuthManager is given the retry action, which repeats the whole
                                // fetch, including the flag check, once authentication has been
                                // renewed.
                                new AuthManager(retryAction, requireContext());

                            }
                        }
                    });
    }
    public void renameToNew(List<FileRename> fileRenames){

        // Each name is resolved under the grammar directory, and a pair is skipped if either path
        // resolves outside it, such as "../x". A file that does not exist under its old name is
        // also skipped.
        File wortsDir = new File(StorageUtils.getGrammarDir(activity));
        for (FileRename fileRename: fileRenames){
            File oldFile = new File(wortsDir,fileRename.getOldName());
            File newFile = new File(wortsDir,fileRename.getNewName());
            if (!isInsideDir(wortsDir, oldFile) || !isInsideDir(wortsDir, newFile))
                continue;
            if (oldFile.exists())
                oldFile.renameTo(newFile);

        }
        // The tables are cleared only after all the renames, then the flag is set, and
        // finishAffinity closes this activity and the ones below it in the task.
        PackagesDatabase.getInstance(activity).getSettingDao().deleteAll();
        PackagesDatabase.getInstance(activity).getCategoryDao().deleteAll();
        PackagesDatabase.getInstance(activity).getLinkDao().deleteAll();
        SettingsStore.setRenamedFiles(true);
        AppUtils.showLongToast(getActivity(),"تغییر به سیستم جدید اعمال شد");
        getActivity().finishAffinity();
    }
    public void renameToOld(List<FileRename> fileRenames){

        // Mirrors renameToNew: each file is renamed from its new name back to its old one, under
        // the same directory checks.
        File wortsDir = new File(StorageUtils.getGrammarDir(activity));
        for (FileRename fileRename: fileRenames){
            File newFile = new File(wortsDir,fileRename.getNewName());
            File oldFile = new File(wortsDir,fileRename.getOldName());
            if (!isInsideDir(wortsDir, newFile) || !isInsideDir(wortsDir, oldFile))
                continue;
            if (newFile.exists())
                newFile.renameTo(oldFile);

        }
        PackagesDatabase.getInstance(activity).getSettingDao().deleteAll();
        PackagesDatabase.getInstance(activity).getCategoryDao().deleteAll();
        PackagesDatabase.getInstance(activity).getLinkDao().deleteAll();
        SettingsStore.setRenamedFiles(false);
        AppUtils.showLongToast(getActivity(),"تغییر به سیستم قبلی اعمال شد");
        getActivity().finishAffinity();
    }


    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Adding the trailing
     * separator stops a sibling match: for a base of "/d/grammar", the path "/d/grammar2/a" fails
     * while "/d/grammar/a" passes. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Declining and closing both just dismiss the sheet, without touching any files.
     */
    private void onNoClick(View view) {
        this.dismiss();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


}
