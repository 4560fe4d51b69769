/*
 * Bottom sheet that puts the dictionary on the device. BtnStartDownload either extracts a zip
 * already on disk or starts DownloadJobIntentService with a DownloadReceiver. The receiver's
 * result codes drive a MaterialDialog with progress, size, percent and pause, cancel and close
 * controls, and those controls only post DownloadEvent strings on EventBus. After the download,
 * extraction runs on a worker thread, then the zip is deleted on another thread, and each step
 * returns to the UI thread through the host activity. A successful delete closes the sheet once.
 */
package com.dev.dotthree.mojtaba.arashniia.View.BottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import events.DownloadEvent;

import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.helpers.AppUtils;

public class BsDownloadDict extends BottomSheetDialogFragment {

    /**
     * Overlay shown while extracting or deleting. It is looked up by id rather than bound.
     */
    public View loadingView;

    /**
     * Read from Stringer once, when the class is loaded.
     */
    public static final String DICTIONARY_LINK = Stringer.dictionaryLink();
    public static final String ZIP_FILE_PATH = Stringer.zipFilePath();
    public static final String UNZIP_FILE_PATH = Stringer.unZipFilePath();
    public static final String ZIP_FILE_NAME = Stringer.zipFileName();

    public MaterialDialog progressDialog;
    public ProgressBar progressBar;
    public TextViewSansReg percentText;
    public TextViewSansReg sizeText;
    public TextView1 titleView;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseButton;
    public ImageView closeButton;

    /**
     * Set by the first onDownloadFinished call, so later calls do nothing.
     */
    public boolean isFinished = false;
    public MaterialDialog.Builder dialogBuilder;

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(BsDownloadDict::scheduleSheetExpand);
        return dialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bs_download_dict, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ButterKnife.bind(this, view);

        loadingView = view.findViewById(R.id.loadingShadowView);

        return view;
    }

    public static void scheduleSheetExpand( DialogInterface dialog) {
        new Handler().postDelayed(() -> {
            BsDownloadDict.expandDownloadSheet(dialog);
        }, 0L);
    }

    public static void expandDownloadSheet( DialogInterface dialog) {
        FrameLayout layout = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehaviour = BottomSheetBehavior.from(layout);
        bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick()
    public void BtnStartDownload(@NonNull View sender) {

        // The name checked here is the file startDownload saves: prefix "dict" plus postfix ".zip"
        // under ZIP_FILE_PATH. If that file exists, the network is skipped entirely.
        File dictionaryFile = new File(ZIP_FILE_PATH + "dict.zip");

        if (dictionaryFile.exists()) {

            startExtraction();

        } else {

            startDownload(DICTIONARY_LINK,
                    "دیکشنری",
                    "0",
                    "dict",
                    ".zip",
                    ZIP_FILE_PATH);
        }
    }

    public void deleteZipAsync() {
        Runnable deleteTask = () -> BsDownloadDict.this.deleteZip();
        // Runs on a new thread so the file delete does not block the UI thread.
        new Thread(deleteTask).start();
    }

    private void deleteZip() {
        Boolean deleted = AppUtils.deleteFileFromUri(ZIP_FILE_PATH + ZIP_FILE_NAME);
        android.app.Activity activity = getActivity();
        // The result goes back only while the fragment has an activity. If getActivity returns
        // null, the outcome is dropped and the loading view stays as it is.
        if (activity != null)
            activity.runOnUiThread(() -> BsDownloadDict.this.onZipDeleted(deleted));
    }

    private void onZipDeleted(Boolean deleted) {
        // true ends the flow through onDownloadFinished. false leaves the sheet open and shows a
        // toast.
        if (deleted)
            onDownloadFinished();
        else {
            hideLoading();
            AppUtils.showLongToast(getActivity(), "مشکل در بارگذاری محتوای دیکشنری");
        }
    }

    public void createProgressDialog() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_dict_progress, null);


        progressBar = layout.findViewById(R.id.downloadProgressBar);
        percentText = layout.findViewById(R.id.percentTextView);
        titleView = layout.findViewById(R.id.titleTextView);
        sizeText = layout.findViewById(R.id.sizeTextView);
        cancelButton = layout.findViewById(R.id.cancelButton);
        pauseButton = layout.findViewById(R.id.pauseButton);
        closeButton = layout.findViewById(R.id.iv_close);

        cancelButton.setText("Cancel");
        // Tints the bar's drawable with the bluish color. The max of 100 matches the percent
        // values the receiver sets.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.bluish), PorterDuff.Mode.SRC_IN);
        progressBar.setMax(100);
        titleView.setText("در حال دانلود...");

        // Close and cancel only post events and need no instance state, so they are static. Pause
        // reads pauseButton and is bound to this instance.
        closeButton.setOnClickListener(BsDownloadDict::onCloseDownloadClicked);

        cancelButton.setOnClickListener(BsDownloadDict::onStopClicked);

        pauseButton.setOnClickListener(this::onPauseResumeClicked);

        // cancelable(false) keeps back presses and outside taps from closing the dialog. The
        // receiver's result codes dismiss it.
        dialogBuilder = new MaterialDialog.Builder(getContext())
                .customView(layout, false)
                .cancelable(false);

        progressDialog = dialogBuilder.build();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static void onCloseDownloadClicked(@NonNull View sender) {

        EventBus.getDefault().post(new DownloadEvent("closeDownload"));

    }

    public static void onStopClicked(@NonNull View sender) {

        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    private void onPauseResumeClicked(@NonNull View sender) {

        // The button text holds the pause state. The receiver sets it to "Resume" on code 8347 and
        // to "Pause" on 8348, and any other text sends nothing.
        String pauseResumeNames = pauseButton.getText().toString();

        if (pauseResumeNames.equals("Pause")){

            EventBus.getDefault().post(new DownloadEvent("pauseDownload"));

        } else if (pauseResumeNames.equals("Resume")) {

            EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }
    }

    public void onDownloadFinished() {

        if (isFinished)
            return;

        isFinished = true;
        dismiss();
    }

    public void startDownload(String url, String title, String packageCode, String prefix, String postfix, String saveFilePath) {

        // Both checks return before any dialog is created or the service is started.
        if (!AppUtils.isNetworkConnected(getContext())) {
            BaseActivity.showNetworkDialog(getActivity(), "23");
            return;
        }

        if (url == null) {
            AppUtils.showLongToast(getActivity(), "دیتای دیکشنری در حال به روز رسانی است.");
            return;
        }

        createProgressDialog();
        progressDialog.show();

        Intent intent = new Intent(getContext(), DownloadJobIntentService.class);
        DownloadReceiver dlr = new DownloadReceiver(new Handler());
        // The receiver travels in the intent under "receiver2", and fileCode joins prefix and
        // postfix. The call from BtnStartDownload therefore asks for "dict.zip" in ZIP_FILE_PATH.
        intent.putExtra("receiver2", dlr);
        intent.putExtra("url", url);
        intent.putExtra("fileCode", prefix + postfix);
        intent.putExtra("name", title);
        intent.putExtra("packCode", packageCode);
        intent.putExtra("saveFilePath", saveFilePath);
        intent.putExtra("className", "bsdict");
        DownloadJobIntentService.startDownload(this.getActivity(), intent);
    }

    public void startExtraction() {

        // The loading view is shown on the UI thread before the worker starts. extractZip posts
        // the result back.
        showLoading();

        Runnable extractTask = () -> BsDownloadDict.this.extractZip();
        new Thread(extractTask).start();
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void extractZip() {
        boolean result = unzip(ZIP_FILE_PATH, ZIP_FILE_NAME, UNZIP_FILE_PATH);
        android.app.Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(() -> BsDownloadDict.this.onExtractResult(result));
    }


    private void onExtractResult(Boolean unzipResult) {
        // The loading view is hidden before the delete starts. The sheet then stays idle until
        // onZipDeleted either dismisses it or shows a toast.
        if (unzipResult) {
            hideLoading();
            // After a good extraction, the zip is deleted in deleteZipAsync before the sheet
            // closes.
            deleteZipAsync();

        } else {
            hideLoading();
            AppUtils.showLongToast(getActivity(), "مشکل در بارگذاری محتوای دیکشنری_");
        }
    }

    /**
     * Streams every entry of _zipFile + fileName into _targetLocation with an 8 KB buffer,
     * creating folders for directory entries. Any IOException stops extraction and returns false,
     * including an entry path rejected by resolveEntryFile. Files written before the failure stay
     * on disk. Parent folders of file entries are not created here, so they must already exist or
     * come from earlier directory entries.
     */
    public boolean unzip(String _zipFile, String fileName, String _targetLocation) {


        String zipFilePath = _zipFile + fileName;
        String dstPath = _targetLocation;
        FileInputStream fis = null;
        ZipInputStream zipis = null;
        FileOutputStream fout = null;
        final int BUFFER = 8192;

        try {
            fis = new FileInputStream(zipFilePath);
            zipis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry ze;
            while ((ze = zipis.getNextEntry()) != null) {

                byte[] buffer = new byte[BUFFER];

                String fileName2 = ze.getName();

                File entryFile = resolveEntryFile(dstPath, fileName2);

                if (ze.isDirectory()) {
                    File fmd = entryFile;
                    fmd.mkdirs();
                    continue;
                }

                fout = new FileOutputStream(entryFile);

                int count;

                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each file gets only its own bytes.
                while ((count = zipis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }

                fout.close();
                zipis.closeEntry();
            }

            zipis.close();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fout != null) fout.close();
            } catch (IOException ignored) {
            }
            try {
                // Closing the ZipInputStream also closes the streams it wraps, so fis is closed
                // directly only when the zip stream was never created.
                if (zipis != null) zipis.close();
                else if (fis != null) fis.close();
            } catch (IOException ignored) {
            }
        }

        return true;
    }

    /**
     * Returns the canonical file for entryName under basePath, or throws if it resolves elsewhere.
     * basePath is joined to entryName with no separator added, so it must end with one. With
     * basePath "/d/dict/", base is "/d/dict" and prefix is "/d/dict/". Entry "a/x.txt" gives
     * "/d/dict/a/x.txt" and passes, while "../x.txt" resolves to "/d/x.txt" and throws.
     */
    private static File resolveEntryFile(String basePath, String entryName) throws IOException {
        // Appending "." yields the canonical form of the folder itself, without a trailing
        // separator.
        String base = new File(basePath + ".").getCanonicalPath();
        File target = new File(basePath + entryName).getCanonicalFile();
        String targetPath = target.getPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // The equality test allows an entry that resolves to the folder itself, such as a
        // directory entry "./".
        if (!targetPath.equals(base) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target folder: " + entryName);
        }
        return target;
    }

    /**
     * A non-static inner class, so it updates this sheet's dialog views directly. It is created
     * with a Handler on the calling thread, so onReceiveResult runs on that thread.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 8344) {  //progress
                Download download = resultData.getParcelable("progress");
                progressBar.setIndeterminate(false);
                progressBar.setProgress(download.getProgress());

                // With downloaded 12 and total 40, sizeText shows "12 / 40 MB", and a progress of
                // 30 shows "30%".
                int downloaded = download.getDownloaded();
                int total = download.getTotal();
                sizeText.setText(String.format("%d / %d MB", downloaded, total));
                percentText.setText(String.format("%d", download.getProgress()) + "%");

            } else if (resultCode == 8349) { //finished
                progressDialog.dismiss();
                startExtraction();

            } else if (resultCode == 8345) {
                progressDialog.dismiss();
                progressDialog.cancel();
                createProgressDialog();

            } else if (resultCode == 8346) {
                progressDialog.cancel();

            } else if (resultCode == 8347) { //pause
                pauseButton.setText("Resume");

            } else if (resultCode == 8348) { //resume
                pauseButton.setText("Pause");
            }
        }
    }

}
