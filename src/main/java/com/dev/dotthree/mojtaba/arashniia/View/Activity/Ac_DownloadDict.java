/*
 * Lets the user fetch the dictionary archive, unpack it and move on to the dictionary screen. A
 * button click either hands a download to DownloadJobIntentService together with a
 * DownloadReceiver, whose results drive a progress dialog, or, when the archive is already on
 * disk, unzips it straight away. Unzipping and then deleting the archive each run on a new thread
 * and report back on the UI thread, and only a successful delete leads to jumpToDictionary. Pause,
 * resume, stop and close requests leave the dialog as EventBus events, and each resume checks
 * whether an extracted database is already present.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;

import org.greenrobot.eventbus.EventBus;
import com.afollestad.materialdialogs.MaterialDialog;
import events.DownloadEvent;
import app.helpers.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Ac_DownloadDict extends BaseActivity {
    /**
     * Set on the first jump so the dictionary screen is started at most once per instance, even if
     * several results arrive.
     */
    public boolean jumped = false;
    /**
     * These dialog widgets are replaced on every buildProgressDialog call; DownloadReceiver writes
     * into whichever set is current, so a dialog must be built before any progress arrives.
     */
    public ProgressBar progressBar;
    public TextViewSansReg percentText;
    public TextView1 titleText;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseButton;
    public TextViewSansReg sizeText;
    public MaterialDialog dialog7;
    public MaterialDialog.Builder dialogBuilder8;
    public ImageView closeImageView;

    /**
     * Read once from Stringer when the class loads; paths are joined to file names by plain
     * concatenation, so ZIP_FILE_PATH and UNZIP_FILE_PATH must end with a separator.
     */
    public static final String DICTIONARY_LINK = Stringer.dictionaryLink();
    public static final String ZIP_FILE_PATH = Stringer.zipFilePath();
    public static final String UNZIP_FILE_PATH = Stringer.unZipFilePath();
    public static final String ZIP_FILE_NAME = Stringer.zipFileName();

    /**
     * Runs off the UI thread and removes the archive after extraction, then hands the outcome to
     * onZipCheckResult on the UI thread, since that method touches views.
     */
    private void checkZipFile() {
        final Boolean deleted = AppUtils.deleteFileFromUri(ZIP_FILE_PATH + ZIP_FILE_NAME);
        runOnUiThread(() -> Ac_DownloadDict.this.onZipCheckResult(deleted));
    }

    /**
     * Background half of startUnzip; the result goes back to the UI thread because onUnzipResult
     * hides the loader and may show a toast.
     */
    private void runUnzip() {
        final Boolean success = unzipFile(ZIP_FILE_PATH, ZIP_FILE_NAME, UNZIP_FILE_PATH);
        runOnUiThread(() -> Ac_DownloadDict.this.onUnzipResult(success));
    }

    /**
     * A failed delete stops the flow here: the loader is hidden, an error toast is shown and the
     * dictionary is not opened.
     */
    private void onZipCheckResult(Boolean deleted) {
        if (deleted) {
            jumpToDictionary();
        } else {
            hideView(this, R.id.pbLoading);
            AppUtils.showLongToast(this, "مشکل در بارگذاری محتوای دیکشنری");
        }
    }

    /**
     * Chooses the event from the button label, which DownloadReceiver flips between "Pause" and
     * "Resume"; any other label sends nothing.
     */
    private void onPauseResumeClick(View view) {
        String buttonText = pauseButton.getText().toString();
        if (buttonText.equals("Pause")) {
            EventBus.getDefault().post(new DownloadEvent("pauseDownload"));
        } else if (buttonText.equals("Resume")) {
            EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }
    }

    /**
     * Both branches hide the loader; only success goes on to delete the archive, which in turn
     * leads to jumpToDictionary.
     */
    private void onUnzipResult(Boolean success) {
        if (success) {
            hideView(this, R.id.pbLoading);
            checkZipInBackground();
        } else {
            hideView(this, R.id.pbLoading);
            AppUtils.showShortToast(this, "مشکل در بارگذاری محتوای دیکشنری_");
        }
    }

    /**
     * Skips the network when the archive already exists. The fileCode and dateTime arguments are
     * joined in startDownload, giving "dict.zip", the same name tested here.
     */
    public void BtnStartDownload(View view) {
        File file = new File(ZIP_FILE_PATH + "dict.zip");
        if (!file.exists()) {
            startDownload(DICTIONARY_LINK, "دیکشنری", "0", "dict", ".zip", ZIP_FILE_PATH);
        } else {
            startUnzip();
        }
    }

    /**
     * Called from onUnzipResult after a successful extraction; the new thread runs checkZipFile.
     */
    public void checkZipInBackground() {
        Runnable task = () -> Ac_DownloadDict.this.checkZipFile();
        new Thread(task).start();
    }

    /**
     * Results arrive on the Handler given at construction; startDownload creates it on the UI
     * thread, so the callbacks below may change views directly.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Progress update: the bar's max is 100, so the parcel's progress is used as a
            // percentage, and the downloaded and total amounts are printed with an MB suffix; for
            // example 12 and 48 show "12 / 48 MB", and a progress of 25 shows "25%".
            if (resultCode == 8344) {
                Download download = resultData.getParcelable("progress");
                getProgressBar(Ac_DownloadDict.this).setIndeterminate(false);
                getProgressBar(Ac_DownloadDict.this).setProgress(download.getProgress());
                int myUrl = download.getDownloaded();
                int total = download.getTotal();
                getSizeText(Ac_DownloadDict.this).setText(String.format("%d / %d MB", myUrl, total));
                getPercentText(Ac_DownloadDict.this).setText(String.format("%d", download.getProgress()) + "%");
            } else if (resultCode == 8349) {
                getDialog(Ac_DownloadDict.this).dismiss();
                triggerUnzip(Ac_DownloadDict.this);
            } else if (resultCode == 8345) {
                getDialog(Ac_DownloadDict.this).dismiss();
                getDialog(Ac_DownloadDict.this).cancel();
                showProgressDialog(Ac_DownloadDict.this);
            } else if (resultCode == 8346) {
                getDialog(Ac_DownloadDict.this).cancel();
            } else if (resultCode == 8347) {
                getPauseButton(Ac_DownloadDict.this).setText("Resume");
            } else if (resultCode == 8348) {
                getPauseButton(Ac_DownloadDict.this).setText("Pause");
            }
        }
    }

    /**
     * The static accessors give DownloadReceiver the current widgets; each returns null until
     * buildProgressDialog has run.
     */
    public static ProgressBar getProgressBar(Ac_DownloadDict downloadDict) {
        return downloadDict.progressBar;
    }

    /**
     * Only builds the dialog; nothing here shows it.
     */
    public static void showProgressDialog(Ac_DownloadDict activity) {
        activity.buildProgressDialog();
    }

    public static TextViewSansReg getPercentText(Ac_DownloadDict downloadDict) {
        return downloadDict.percentText;
    }

    public static TextViewSansReg getSizeText(Ac_DownloadDict activity) {
        return activity.sizeText;
    }

    public static void triggerUnzip(Ac_DownloadDict activity) {
        activity.startUnzip();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_download_dict);
        init();
    }

    public final void init() {
    }

    /**
     * Each call inflates a new layout and overwrites every widget field and dialog7, so earlier
     * dialogs stop receiving updates. The dialog is not cancelable, leaving the close and cancel
     * controls as the way out, and its window background is made transparent so only the custom
     * layout is drawn.
     */
    public final void buildProgressDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog2_download, null);
        progressBar = dialogView.findViewById(R.id.progressBar);
        percentText = dialogView.findViewById(R.id.percent);
        titleText = dialogView.findViewById(R.id.title);
        sizeText = dialogView.findViewById(R.id.sizeText);
        cancelButton = dialogView.findViewById(R.id.ignore1);
        pauseButton = dialogView.findViewById(R.id.ignore);
        closeImageView = dialogView.findViewById(R.id.close);
        cancelButton.setText("Cancel");
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.purple_config), PorterDuff.Mode.SRC_IN);
        progressBar.setMax(100);
        titleText.setText("در حال دانلود...");
        closeImageView.setOnClickListener(view -> onCloseClick(view));
        cancelButton.setOnClickListener(view -> onStopClick(view));
        pauseButton.setOnClickListener(view -> onPauseResumeClick(view));
        dialogBuilder8 = new MaterialDialog.Builder(this).customView(dialogView, false)
                .cancelable(false);
        dialog7 = dialogBuilder8.build();
        (dialog7.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Close and stop only post events and do not dismiss the dialog themselves; in this class the
     * dialog is closed only from DownloadReceiver.
     */
    public static void onCloseClick(View view) {
        EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    public static void onStopClick(View view) {
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    /**
     * Offline, it shows the network error and returns before any dialog is built, and a null link
     * only shows a toast. Otherwise the dialog is built first so the receiver has widgets to
     * update, and it is shown only if the window has focus; the service is started either way.
     */
    public final void startDownload(String link, String title, String id, String fileCode, String dateTime, String filePath) {
        if (!AppUtils.isNetworkConnected(context)) {
            showNetworkErrorIfOffline("");
            return;
        }
        if (link == null) {
            AppUtils.showShortToast(Ac_DownloadDict.this, "دیتای دیکشنری در حال به روز رسانی است.");
        } else {
            buildProgressDialog();
            if (((Activity) context).hasWindowFocus()) {
                dialog7.show();
            }
            Intent intent = new Intent(Ac_DownloadDict.this, DownloadJobIntentService.class);
            // new Handler() binds to the calling thread's looper, which is where onReceiveResult
            // will run.
            intent.putExtra("receiver2", new DownloadReceiver(new Handler()));
            intent.putExtra("url", link);
            intent.putExtra("fileCode", fileCode + dateTime);
            intent.putExtra("name", title);
            intent.putExtra("packCode", id);
            intent.putExtra("saveFilePath", filePath);
            intent.putExtra("className", "dict");
            DownloadJobIntentService.startDownload(this, intent);
        }
    }

    /**
     * Returns true after extracting every entry into destPath, or false on any IOException,
     * including a missing archive; files written before the failure stay on disk. Without a
     * trailing separator on destPath every entry fails the containment test and the method returns
     * true having written nothing.
     */
    public boolean unzipFile(String zipPath, String zipName, String destPath) {
        try (InputStream inputStream = new FileInputStream(zipPath + zipName);
             ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream))) {
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            // The trailing separator stops sibling folders from passing the prefix test: with
            // destPath "/d/dict/", an entry "../dictx/a" resolves to "/d/dictx/a", which does not
            // start with "/d/dict/".
            String destRoot = new File(destPath).getCanonicalPath() + File.separator;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                // entries pointing outside the target folder are skipped
                if (!new File(destPath + entryName).getCanonicalPath().startsWith(destRoot)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    File dir = new File(destPath + entryName);
                    dir.mkdirs();
                    continue;
                }
                // Parent folders are not created for file entries, so a file whose folder was not
                // made by an earlier directory entry fails to open and the whole method returns
                // false.
                try (OutputStream fos = new FileOutputStream(destPath + entryName)) {
                    int len;
                    // Reads to the end of the current entry only, because ZipInputStream returns
                    // -1 at each entry boundary.
                    while ((len = zipInputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the loader before the worker starts; onUnzipResult hides it on both outcomes.
     */
    public final void startUnzip() {
        showView(this, R.id.pbLoading);
        Runnable task = () -> Ac_DownloadDict.this.runUnzip();
        new Thread(task).start();
    }

    public static MaterialDialog getDialog(Ac_DownloadDict activity) {
        return activity.dialog7;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkDatabaseFile();
    }

    /**
     * Measures dict.db in kilobytes (bytes / 1024): 50,000,000 bytes gives 48828, which is at
     * least 47000, so the activity finishes and opens Ac_dic, while a smaller file is deleted and
     * the screen stays. A missing file changes nothing.
     */
    public final void checkDatabaseFile() {
        File file = new File(UNZIP_FILE_PATH + "dict.db");
        if (file.exists()) {
            long size = file.length();
            long sizeMb = size / 1024;
            String sizeStr = String.valueOf(sizeMb);
            long intSizeKB = Integer.parseInt(sizeStr);
            if (intSizeKB < 47000) {
                AppUtils.deleteFileFromUri(UNZIP_FILE_PATH + "dict.db");
            } else {
                finish();
                startActivity(new Intent(this, Ac_dic.class));
            }
        }
    }

    /**
     * Finishes before starting Ac_dic; the jumped flag makes later calls on this instance do
     * nothing.
     */
    public final void jumpToDictionary() {
        Log.i("QQQ", "jumpToDictionary");
        if (!jumped) {
            jumped = true;
            finish();
            Intent intent = new Intent(Ac_DownloadDict.this, Ac_dic.class);
            startActivity(intent);
        }
    }

    public static ButtonSansBold getPauseButton(Ac_DownloadDict activity) {
        return activity.pauseButton;
    }
}
