/*
 * Lists the downloaded files of one package in a bottom sheet, sorts them according to stored
 * filter and sort settings, and deletes the files the user selects. The constructor takes the
 * path, title and file list from a PackageInfo. onCreateView binds the views, builds the
 * RV_PackageFile adapter and then pushes the sorted list into it. The filter sheet calls back
 * through onFilterChanged to re-sort, and the adapter calls onSelectionChanged to swap the filter
 * icon for a trash icon. Each dismissal notifies an OnBackListener.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Adapter.RV_PackageFile;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import v4.FileSortMode;

import app.auth.SettingsStore;
import app.model3.DownloadFile;
import app.model3.PackageInfo;

public class BsPackageFiles extends BottomSheetDialogFragment implements RV_PackageFile.OnFileActionListener, BsFilterFiles.FilterChangeListener {

    @BindView(R.id.rv_pack_file)
    public RecyclerView rv_pack_file;


    @BindView(R.id.iv_filer)
    public ImageView iv_filer;


    @BindView(R.id.iv_trash)
    public ImageView iv_trash;
    @BindView(R.id.tv_title)
    public TextView1 tv_title;

    /**
     * Package name shown in the sheet's header.
     */
    public String title;

    /**
     * The package code, handed to the adapter as its path.
     */
    public String path;

    /**
     * Sorted in place and passed to the adapter by setFiles; removeSelected also removes entries
     * from it directly.
     */
    public List<DownloadFile> files;

    public RV_PackageFile adapter;

    /**
     * Given by the constructor, or taken from the hosting activity in onCreate when that activity
     * implements OnBackListener.
     */
    public OnBackListener listener;

    public BsPackageFiles() {
    }

    public BsPackageFiles(PackageInfo packageInfo, OnBackListener listener) {
        this.path = packageInfo.getPackageCode();
        this.listener = listener;
        files = packageInfo.getPackageFileList();
        title = packageInfo.getPackageName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A listener passed to the constructor takes priority over the activity.
        if (listener == null && getActivity() instanceof OnBackListener) listener = (OnBackListener) getActivity();
        // A sheet built with the no-arg constructor has no files, so it dismisses itself straight
        // away.
        if (files == null) dismissAllowingStateLoss();
    }



    //region Lifecycle
    @Override
    public void setupDialog(Dialog dialog, int style) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_package_files);

        // Reads the dialog's private behavior so that a drag keeps the sheet expanded
        try {
            Field behaviorField = dialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(bottomSheetDialog);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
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
        View rootView = inflater.inflate(R.layout.bottom_sheet_package_files, container, false);
        // Returns the unbound view so that setupViews never runs against a null list while the
        // sheet is being dismissed.
        if (files == null) return rootView;

        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, instead of
        // being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Called for every dismissal, whether from the close icon, a back press or onCreate's
        // self-dismiss.
        listener.onBack();
    }

    public void setupViews() {
        tv_title.setText(title);
        // The adapter must exist before refreshList, because sortFiles ends by calling
        // adapter.setFiles.
        setupRecycler();
        refreshList();

    }

    public void setupRecycler() {
        // The adapter reports selection changes back to this sheet, which acts as its
        // OnFileActionListener.
        adapter = new RV_PackageFile(getContext(), this, path);
        rv_pack_file.setAdapter(adapter);
        rv_pack_file.setHasFixedSize(true);
        rv_pack_file.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.iv_close)
    public void back() {
        this.dismiss();
    }

    @OnClick(R.id.iv_filer)
    public void openFilter() {
        // The filter sheet receives this sheet as its FilterChangeListener, so a change there
        // re-sorts this list.
        new BsFilterFiles(this)
                .show(this.getActivity().getSupportFragmentManager(), "bs_filter_files");
    }

    @Override
    public void onFilterChanged() {
        sortFiles();
    }

    /**
     * The filter setting chooses the key (modification time, size in bytes, or name), and every
     * key is sorted ascending first. The sort setting then reverses the list when it is DESC. A
     * filter value with no matching case leaves both the list and the adapter unchanged.
     */
    public void sortFiles() {
        FileSortMode filterMode = SettingsStore.getFileFilter();
        FileSortMode sortMode = SettingsStore.getFileSort();
        switch (filterMode) {
            case DATE:
                Collections.sort(files, new Comparator<DownloadFile>() {
                    @Override
                    public int compare(DownloadFile downloadFile, DownloadFile t1) {
                        // Long.compare avoids the overflow that subtracting two long values and
                        // casting to int could cause.
                        return Long.compare(downloadFile.getFile().lastModified(), t1.getFile().lastModified());
                    }
                });
                if (sortMode == FileSortMode.DESC) Collections.reverse(files);
                adapter.setFiles(files);
                break;
            case SIZE:
                Collections.sort(files, new Comparator<DownloadFile>() {
                    @Override
                    public int compare(DownloadFile downloadFile, DownloadFile t1) {
                        return Long.compare(downloadFile.getFile().length(), t1.getFile().length());

                    }
                });
                if (sortMode == FileSortMode.DESC) Collections.reverse(files);
                adapter.setFiles(files);
                break;
            case ALPHA:
                Collections.sort(files, new Comparator<DownloadFile>() {
                    @Override
                    public int compare(DownloadFile downloadFile, DownloadFile t1) {
                        // A first character outside A-Z is shifted past 'Z' so such names sort after letters
                        char n1 = Character.toUpperCase(downloadFile.getFileName().charAt(0));
                        if (n1 < 'A' || n1 > 'Z')
                            n1 = (char) (n1 + 'Z');
                        char n2 = Character.toUpperCase(t1.getFileName().charAt(0));
                        if (n2 < 'A' || n2 > 'Z')
                            n2 = (char) (n2 + 'Z');
                        // For example, "beta" becomes "Beta" and sorts after "Alpha", while "1x"
                        // starts with the character '1' + 'Z' (49 + 90 = 139), which is above 'Z',
                        // so it sorts after both. Only the first character is case-folded, the
                        // rest of the name is compared as written, and every name must be
                        // non-empty because charAt(0) is read.
                        String s1 = n1 + downloadFile.getFileName().substring(1);
                        String s2 = n2 + t1.getFileName().substring(1);
                        return s1.compareTo(s2);
                    }
                });
                if (sortMode == FileSortMode.DESC) Collections.reverse(files);
                adapter.setFiles(files);
                break;

        }

    }

    @Override
    public void onSelectionChanged(List<DownloadFile> selectedList, boolean hasSelection) {
        // In selection mode the trash icon replaces the filter icon, and the trash click is
        // rebound to the latest selection.
        if (hasSelection) {
            iv_trash.setVisibility(View.VISIBLE);
            iv_filer.setVisibility(View.GONE);
            bindTrashClick(selectedList);
        } else {
            iv_trash.setVisibility(View.GONE);
            iv_filer.setVisibility(View.VISIBLE);
        }

    }

    public void bindTrashClick(List<DownloadFile> selectedList) {
        // Each call replaces the previous listener, so a tap always acts on the most recent
        // selection list.
        iv_trash.setOnClickListener(v -> removeSelected(selectedList,v));
    }

    /**
     * Only entries whose isSelected flag is set are deleted from disk and removed from this.files,
     * matched with equals. The list is then re-sorted and pushed to the adapter again.
     */
    private void removeSelected(List<DownloadFile> files,View v){
        for (int i = 0; i < files.size();i++){
            if (files.get(i).isSelected()){
                deleteRecursive(files.get(i).getFile());
                this.files.remove(files.get(i));
            }
        }
        this.refreshList();

    }
    public void deleteRecursive(File fileOrDirectory) {
        // A directory's children are deleted first, because File.delete does not remove a
        // directory that still has contents.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Re-sorting with the current settings also hands the list to the adapter, so the screen
     * reflects removals.
     */
    public void refreshList(){
        this.sortFiles();
    }


    /**
     * Implemented by whoever needs to react when this sheet closes.
     */
    public interface OnBackListener{
        public void onBack();
    }

}
