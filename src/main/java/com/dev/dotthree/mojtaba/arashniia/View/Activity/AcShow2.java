/*
 * Shows one lesson's media screen: it reads the lesson's details from the "Activity" bundle extra,
 * brands the screen with the package colors, and binds to AudioPlayerService2, which supplies the
 * ExoPlayer that the PlayerView shows. If a downloaded file for either quality exists, tapping the
 * cover plays it. Otherwise a dialog offers to stream or download, which first asks the API for a
 * key via fetchVideoLink. Downloads run in DownloadJobIntentService, which reports back through
 * DownloadReceiver to the progress views built by showProgressDialog, while pause, resume, stop
 * and close go out as EventBus events. dialog2 always holds whichever dialog was built last, so
 * each dismiss acts on that one.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import androidx.core.content.ContextCompat;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.google.android.exoplayer2.ui.PlayerView;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.core.AesCipher;
import app.core.StorageUtils;

import app.auth.AuthManager;
import app.auth.SettingsStore;

import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

import app.helpers.AppUtils;

import app.settings.AppSettings;
import app.listener.RetryAction;
import api.ApiClient;
import events.DownloadEvent;
import org.greenrobot.eventbus.EventBus;
import app.download.DownloadItem;
import graphics.RoundedGradientDrawable;
import app.model3.ApiResponse;
/**
 * Also receives the AppSettings callbacks (repeat switch, speed picker, speed change), because the
 * settings sheets are created with this activity as their listener.
 */
public class AcShow2 extends BaseActivity implements AppSettings {

    // Media items
    public SimpleExoPlayer exoPlayer;
    /**
     * Set only by audioConnection once binding completes and cleared on disconnect, so it is null
     * until then; every use of the player goes through it.
     */
    public AudioPlayerService2 audioService;
    /**
     * Guards playVideo and releaseService, so that unbindService runs at most once per binding
     * even though both navigateBack and onDestroy release.
     */
    public boolean serviceBound;
    /**
     * True only when the isAudio extra is "1"; while set, playback also shows the thumbnail with a
     * fade-in.
     */
    public boolean isRepeatOn = false;

    // Download dialog
    public MaterialDialog.Builder dialogBuilder2;
    /**
     * Reassigned by showDownloadDialog, showProgressDialog and showDeleteDialog. bindViews builds
     * the first one, so dismiss() never sees null after onCreate.
     */
    public MaterialDialog dialog2;

    // UI components
    public TextView1 faTitleText;
    public ImageView playButton;
    public LinearLayout gradientLayout;
    public PlayerView playerView;
    public TextViewSansReg sizeText;
    public ImageView lockButton;
    public ImageView backButton;
    public TextView1 nameText;
    public TextView1 subtitleText;
    public ImageView playerSettingsButton;
    public ImageView closeDownloadButton;
    public LinearLayout coverLayout;
    public LinearLayout contentLayout;
    public FrameLayout darkOverlay;
    public FrameLayout control_panel;
    public FrameLayout playerFrame;
    public CardView downloadCard;
    public ButtonSansBold pauseResumeButton;
    public ButtonSansReg cancelButton;
    public TextView1 downloadStatusText;
    public TextViewSansReg percentText;
    public ProgressBar downloadProgress;
    public ImageView loopButton;
    public ImageView thumbnailImage;

    public ImageView toggleControlsButton;
    public ImageView downloadButton;
    /**
     * Loaded once and replayed on thumbnailImage each time local playback starts with repeat on.
     */
    public Animation fadeAnimation;
    // views hidden while the screen is locked
    public List<Integer> lockedViewIds = Arrays.asList(R.id.exo_progress, R.id.exo_frame_center_controllers, R.id.exo_duration, R.id.exo_position, R.id.control_panel, R.id.layer_overlay);

    // Intent extras
    public String itemId, itemName, videoName, packageFaName, packageEnName;
    /**
     * File names under the audios directory; the download and play paths are built as directory +
     * "/" + name.
     */
    public String videoNameHigh, videoNameLow;
    public String videoLinkHigh, videoLinkLow;
    public String videoFormatHigh, videoFormatLow;

    /**
     * Compared as strings: packCode "1000" switches to free-lesson branding and isAudio "1" turns
     * repeat on. Both must be non-null, because equals is called on them.
     */
    public String packCode, isFree, isAudio;
    public String packageColor1, packageColor2;
    public String packageIcon;
    /**
     * Holds the key from the last successful link response; it is the AES key for playLocalVideo
     * and is also passed to the download service as extra "l".
     */
    public String mediaTitle;
    public AuthManager dialogManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: readIntent fills the fields that setupViews reads, and bindViews must
        // run before setupViews because setupViews writes to those views and starts the service.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while the
        // lesson is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        readIntent();
        bindViews();
        setupViews();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives the player the full screen by dropping the status bar and hiding the
        // control panel and overlay. Portrait restores all three. Other orientation values change
        // nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                control_panel.setVisibility(View.GONE);
                darkOverlay.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                control_panel.setVisibility(View.VISIBLE);
                darkOverlay.setVisibility(View.VISIBLE);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * The tag "lock" marks the locked state: a click while locked unlocks, and any other tag
     * (including the layout's initial one) locks.
     */
    private void toggleScreenLock(final View view) {

        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        if (lockButton.getTag() == "lock") {

            // In landscape the control panel and overlay stay hidden on unlock, so the result
            // matches the layout onConfigurationChanged sets for landscape.
            for (Integer viewId : lockedViewIds) {
                if (isPortrait) {
                    findViewById(viewId).setVisibility(View.VISIBLE);
                } else {
                    if (viewId != R.id.control_panel && viewId != R.id.layer_overlay) {
                        findViewById(viewId).setVisibility(View.VISIBLE);
                    }
                }

            }
            lockButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_unlock));
            // Any value other than "lock" counts as unlocked on the next click.
            lockButton.setTag("unluck");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Locking hides all six ids from lockedViewIds whatever the orientation, and adds
            // fullscreen.
            lockButton.setTag("lock");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            for (Integer viewId : lockedViewIds) {
                findViewById(viewId).setVisibility(View.GONE);
            }

            lockButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_luck));
        }

    }

    private void onDownloadButtonClicked(View view) {
        showDownloadDialog();
    }

    private void onSettingsClicked(View view) {
        showPlayerSettings();
    }

    /**
     * The path is captured when the download dialog is built, so the deletion targets the file
     * that was checked there.
     */
    private void onDeleteHighClicked(String videoPath, View view) {
        showDeleteDialog(videoPath);
    }

    /**
     * Watching a stored quality still goes through requestVideo with playNow true, which fetches a
     * fresh key and plays the decrypted link from the intent extras, not the local file.
     */
    private void onWatchHighClicked(View view) {
        dialog2.dismiss();
        requestVideo("high", true);
    }

    private void onPlayLowClicked(View view) {
        dialog2.dismiss();
        requestVideo("low", true);
    }

    private void onDeleteLowClicked(String videoPathL, View view) {
        showDeleteDialog(videoPathL);
    }

    private void onDeleteCancelClicked(View view) {
        dialog2.dismiss();
    }

    private void onDownloadLowClicked(View view) {
        dialog2.dismiss();
        requestVideo("low", false);
    }

    private void onDownloadHighClicked(View view) {
        dialog2.dismiss();
        requestVideo("high", false);
    }

    /**
     * The panel's current visibility decides the direction. Hiding the panel makes the overlay
     * solid black, and showing it puts the shadow_1 tint back.
     */
    private void toggleControls(final View view) {
        if (control_panel.getVisibility() == View.VISIBLE) {
            darkOverlay.setBackgroundColor(Color.BLACK);
            control_panel.setVisibility(View.GONE);
        } else {
            darkOverlay.setBackgroundResource(R.color.shadow_1);
            control_panel.setVisibility(View.VISIBLE);
        }
    }

    private void onTopBackClicked(View view) {
        navigateBack();
    }

    private void onNavBackClicked(View view) {
        navigateBack();
    }

    private void onCoverClicked(View view) {
        playOrDownload();
    }

    /**
     * Created per download in startDownloadService with a main-thread Handler, so onReceiveResult
     * may touch the progress views directly.
     */
    public class DownloadReceiver extends ResultReceiver {

        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            super.onReceiveResult(resultCode, resultData);

            // The result codes are compared exactly; any code not listed here is ignored.
            if (resultCode == 8344) {
                // The "progress" parcelable is read without a null check, so the service must
                // always include it with this code.
                Download download = resultData.getParcelable("progress");
                downloadProgress.setIndeterminate(false);
                downloadProgress.setProgress(download.getProgress());
                int downloaded = download.getDownloaded();
                int total = download.getTotal();
                // Values go in as whole numbers: for example, downloaded 3 and total 10 show as "3
                // / 10 MB".
                sizeText.setText(String.format("%d / %d MB", downloaded, total));
                // A progress of 42 shows as "42%". The bar's max is 100 (set in
                // showProgressDialog), so progress is a percentage.
                percentText.setText(String.format("%d", download.getProgress()) + "%");
            } else if (resultCode == 8349) {
                dialog2.dismiss();
            } else if (resultCode == 8345) {
                // Builds a new progress dialog without showing it, replacing dialog2 and the
                // progress view fields the next updates write to.
                dialog2.dismiss();
                showProgressDialog();
            } else if (resultCode == 8346) {
                dialog2.dismiss();
            } else if (resultCode == 8347) {
                // The button label doubles as state: togglePauseResume reads it to choose between
                // pause and resume.
                pauseResumeButton.setText("Resume");
            } else if (resultCode == 8348) {
                pauseResumeButton.setText("Pause");
            }
        }
    }

    /**
     * Releases the service binding and dismisses dialog2 before leaving the screen.
     */
    public void navigateBack() {
        releaseService();
        // When this is the only activity in the task, it opens Ac_Main instead of closing the app.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, Ac_Main.class));
        } else {
            // Calls the superclass directly, because this class's onBackPressed routes back into
            // navigateBack.
            super.onBackPressed();
        }
    }

    public void setupViews() {

        nameText.setText(itemName);
        subtitleText.setText(videoName);
        faTitleText.setText(packageFaName);

        coverLayout.setBackgroundColor(Color.WHITE);

        // A missing or empty color falls back to a resource color, turned into "#rrggbb" so that
        // Color.parseColor below works the same for both sources.
        if (packageColor1 == null || packageColor1.equals("")) {
            // Masking with 0x00ffffff drops the alpha byte: an opaque 0xFF1A2B3C becomes
            // "#1a2b3c", which parseColor reads back as opaque.
            packageColor1 = String.format("#%06x", ContextCompat.getColor(this, R.color.colorWhite) & 0x00ffffff);
        }
        if (packageColor2 == null || packageColor2.equals("")) {
            packageColor2 = String.format("#%06x", ContextCompat.getColor(this, R.color.bluish) & 0x00ffffff);
        }
        // Needed so setStatusBarColor takes effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor(packageColor1));
        gradientLayout.setBackground(new RoundedGradientDrawable(Color.parseColor(packageColor2), Color.parseColor(packageColor1), 50));
        loopButton.setColorFilter(Color.parseColor(packageColor2));
        // Loads the icon only when it is a valid URL; otherwise the layout's image stays.
        if (packageIcon != null && URLUtil.isValidUrl(packageIcon)) {
            Picasso.get().load(packageIcon).into(thumbnailImage);
        }

        // Binds to the player service with the package branding; the notification title, text and
        // colors travel as intent extras.
        startAudioService(packageEnName, videoName, itemName, packageColor1, packageColor2);


        // The layout drawable of the cover must be a BitmapDrawable, or this cast throws.
        Bitmap base = ((BitmapDrawable) playButton.getDrawable()).getBitmap();
        int width = 128;
        int height = 136;
        int startColor = Color.parseColor(packageColor2);
        int endColor = Color.parseColor(packageColor1);
        Bitmap gradientBitmap = AppUtils.createGradientBitmap(base, width, height, startColor, endColor);
        playButton.setImageDrawable(new BitmapDrawable(getResources(), gradientBitmap));
        // Free lessons override the branding above with fixed texts, colors and images. They also
        // bind the service again, with "Free Lessons" as the package name and the bluish color for
        // both notification colors.
        if (packCode.equals("1000") ) {

            playButton.setImageResource(R.drawable.ic_rounded_hearing);
            coverLayout.setBackgroundColor(Color.WHITE);
            subtitleText.setText("آموزش های رایگان");
            faTitleText.setText("Free Lessons");
            gradientLayout.setBackgroundResource(R.drawable.shape_kashemiri_free);
            loopButton.setColorFilter(getResources().getColor(R.color.bluish));
            thumbnailImage.setImageResource(R.drawable.bg_pic_rang2);
            startAudioService("Free Lessons", videoName, itemName, String.format("#%06x", ContextCompat.getColor(this, R.color.bluish) & 0x00ffffff), String.format("#%06x", ContextCompat.getColor(this, R.color.bluish) & 0x00ffffff));

        }


        // Listeners are attached only after the fields from readIntent are in place, because the
        // handlers read them.
        lockButton.setOnClickListener(this::toggleScreenLock);
        backButton.setOnClickListener(this::onTopBackClicked);
        backButton.setOnClickListener(this::onNavBackClicked);
        playButton.setOnClickListener(this::onCoverClicked);
        toggleControlsButton.setOnClickListener(this::toggleControls);
        downloadButton.setOnClickListener(this::onDownloadButtonClicked);

        // A null isAudio extra throws here.
        if (isAudio.equals("1")) {

            loopButton.setImageResource(R.drawable.ic_repeat_one);
            isRepeatOn = true;
        } else {
            loopButton.setImageResource(R.drawable.ic_repead_one_disabled);
        }

        playerSettingsButton.setOnClickListener(this::onSettingsClicked);
    }

    /**
     * The sheet gets this activity as its AppSettings listener, so its choices come back through
     * onSwitchToggled and onSpeedClick.
     */
    public void showPlayerSettings() {
        PlaybackSettingsSheet dialog_frag = new PlaybackSettingsSheet(this);
        dialog_frag.show(getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    @Override
    public void onSwitchToggled(boolean enabled) {

        // Needs a bound service: audioService is null until onServiceConnected runs.
        audioService.setRepeatEnabled(enabled);
        if (enabled) {
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        } else {
            AppUtils.showLongToast(this, "حالت تکرار . خاموش");
        }
    }

    /**
     * Opens the speed picker, whose choice comes back through onSpeedChanged.
     */
    @Override
    public void onSpeedClick() {
        SpeedPickerSheet dialog_frag = new SpeedPickerSheet(this);
        dialog_frag.show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    @Override
    public void onSpeedChanged(String speed) {
        // The speed is passed on as the string the picker sent; the service does the conversion.
        audioService.setPlaybackSpeed(speed);
    }

    /**
     * The dialog's rows depend on which links are non-empty and which quality files already exist,
     * so the user sees play and delete options for stored files and download options for missing
     * ones.
     */
    public void showDownloadDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_download, null);
        ConstraintLayout downloadLowButton = dialogView.findViewById(R.id.const_download_low);
        ConstraintLayout downloadHighButton = dialogView.findViewById(R.id.const_download_high);
        ConstraintLayout watchButton = dialogView.findViewById(R.id.const_watch);

        ConstraintLayout playButton = dialogView.findViewById(R.id.const_play);

        LinearLayout watchLayout = dialogView.findViewById(R.id.watch_layout);
        LinearLayout playLayout = dialogView.findViewById(R.id.layout_play);
        LinearLayout downloadLowLayout = dialogView.findViewById(R.id.layout_download_low);
        LinearLayout downloadHighLayout = dialogView.findViewById(R.id.layout_download_high);
        TextView deleteHigh = dialogView.findViewById(R.id.tv_delete_high);
        TextView deleteLow = dialogView.findViewById(R.id.tv_delete_low);

        // These paths must match the name that DownloadJobIntentService saves under saveFilePath,
        // since fileExists checks them.
        String videoPathH = StorageUtils.getAudiosDir(context) + "/" + videoNameHigh;
        String videoPathL = StorageUtils.getAudiosDir(context) + "/" + videoNameLow;


        if (videoLinkHigh == null || videoLinkHigh.equals("")) {
            downloadLowLayout.setVisibility(View.GONE);
        }
        if (videoLinkLow == null || videoLinkLow.equals("")) {
            downloadHighLayout.setVisibility(View.GONE);
        }


        if (StorageUtils.fileExists(videoPathH)) {
            watchLayout.setVisibility(View.VISIBLE);
            downloadLowButton.setVisibility(View.GONE);
        } else {
            watchLayout.setVisibility(View.GONE);
            downloadLowButton.setVisibility(View.VISIBLE);

        }
        if (StorageUtils.fileExists(videoPathL)) {
            playLayout.setVisibility(View.VISIBLE);
            downloadHighButton.setVisibility(View.GONE);
        } else {
            playLayout.setVisibility(View.GONE);
            downloadHighButton.setVisibility(View.VISIBLE);

        }
        downloadLowButton.setOnClickListener(this::onDownloadHighClicked);
        downloadHighButton.setOnClickListener(this::onDownloadLowClicked);
        // Both watch options go through requestVideo with playNow true, and both download options
        // with playNow false.
        watchButton.setOnClickListener(this::onWatchHighClicked);
        playButton.setOnClickListener(this::onPlayLowClicked);
        deleteHigh.setOnClickListener(v -> onDeleteHighClicked(videoPathH, v));
        deleteLow.setOnClickListener(v -> onDeleteLowClicked(videoPathL, v));

        // Cancelable, so tapping outside simply closes it without any request.
        dialogBuilder2 = new MaterialDialog.Builder(this)
                .customView(dialogView, false)
                .cancelable(true);

        dialog2 = dialogBuilder2.build();
        // A transparent window background lets the custom layout's own rounded shape show.
        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog2.show();
    }

    /**
     * Builds the progress dialog without showing it: startDownloadService shows it once a download
     * starts. The view fields found here are the ones DownloadReceiver updates, so each rebuild
     * points them at the new dialog.
     */
    public void showProgressDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog2, null);
        downloadProgress = dialogView.findViewById(R.id.progressBar);
        percentText = dialogView.findViewById(R.id.txt_prrcent);
        downloadStatusText = dialogView.findViewById(R.id.txt_dl_status);
        sizeText = dialogView.findViewById(R.id.txt_dl_size);
        cancelButton = dialogView.findViewById(R.id.btn_stopDownload);
        pauseResumeButton = dialogView.findViewById(R.id.btn_pause_resume);
        closeDownloadButton = dialogView.findViewById(R.id.imageclose);
        cancelButton.setText("Cancel");
        downloadProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.bluish), PorterDuff.Mode.SRC_IN);
        downloadProgress.setMax(100);
        downloadStatusText.setText("در حال دانلود...");
        // The close and stop handlers are static and only post EventBus events.
        closeDownloadButton.setOnClickListener(AcShow2::onCloseDownloadClicked);
        cancelButton.setOnClickListener(AcShow2::onStopDownloadClicked);
        pauseResumeButton.setOnClickListener(this::togglePauseResume);
        // Not cancelable, so it stays open until a result code or a close event dismisses it.
        dialogBuilder2 = new MaterialDialog.Builder(this)
                .customView(dialogView, false)
                .cancelable(false);

        dialog2 = dialogBuilder2.build();
        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Deletes every file in the audios directory whose name starts with videoCode, except names
     * ending in ".temp". For example, the prefix "abc" removes "abc_1.mp4" and "abc_2.mp4" but
     * keeps "abc_1.temp".
     */
    public void deleteDownloadedFiles(String videoCode) {
        File directory = new File(StorageUtils.getAudiosDir(this));
        File[] files = directory.listFiles();
        List<File> fileList = new ArrayList<>(Arrays.asList(files));

        for (File file : fileList) {
            if (file.getName().startsWith(videoCode) && !file.getName().endsWith(".temp")) {
                file.delete();
            }
        }
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed. The extras carry the
     * notification text and colors, plus the original "Activity" bundle, so the service can
     * rebuild this screen.
     */
    public void startAudioService(String packname, String videoName, String itemName, String color1, String color2) {
        Intent serviceIntent = new Intent(this, AudioPlayerService2.class);
        serviceIntent.putExtra("notif_title", videoName);
        serviceIntent.putExtra("notif_text", itemName);

        serviceIntent.putExtra("notif_packname", packname);
        serviceIntent.putExtra("notif_className", "show");

        serviceIntent.putExtra("notif_color1", color1);
        serviceIntent.putExtra("notif_color2", color2);
        serviceIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        // The result arrives asynchronously in audioConnection, so audioService is still null
        // right after this call.
        bindService(serviceIntent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    public ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast works only for a service in this process that returns its LocalBinder.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) iBinder;
            audioService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            audioService = null;
            serviceBound = false;
        }
    };

    /**
     * Posts "stopDownload" on the default EventBus; the download side handles the event.
     */
    public static void onStopDownloadClicked(View view) {
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    /**
     * Shows the dialog's own progress bar, then deletes off the main thread so file I/O doesn't
     * block the UI.
     */
    private void deleteFileConfirmed(View view, String videoPath, View v) {
        showView(view, R.id.save_progress_bar);
        Runnable runnable2 = () -> deleteFileAsync(videoPath, view);
        new Thread(runnable2).start();
    }

    private void deleteFileAsync(String videoPath, View view) {
        Boolean delresult = AppUtils.deleteFile(videoPath);

        // The result is posted back to the UI thread, because onDeleteResult touches views and
        // starts activities.
        runOnUiThread(() -> onDeleteResult(delresult, view));
    }

    /**
     * On success the activity restarts with its original intent, so every view and dialog is
     * rebuilt from the new state of the files on disk.
     */
    private void onDeleteResult(Boolean delresult, View view) {
        if (delresult) {
            hideView(view, R.id.save_progress_bar);
            // Unbinds before finishing so the restarted screen binds afresh.
            releaseService();
            finish();
            startActivity(getIntent());
            AppUtils.showLongToast(this, "فایل حذف شد");
        } else {
            hideView(view, R.id.save_progress_bar);
            AppUtils.showLongToast(this, "مشکل در پاک کردن دروس");
        }
    }

    /**
     * Posts "closeDownload" on the default EventBus; the download side handles the event.
     */
    public static void onCloseDownloadClicked(View view) {
        EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    /**
     * The label set by DownloadReceiver decides the event: "Pause" posts pauseDownload and
     * "Resume" posts resumeDownload. Any other text posts nothing.
     */
    private void togglePauseResume(View view) {
        String buttonText = pauseResumeButton.getText().toString();
        if (buttonText.equals("Pause")) {
            EventBus.getDefault().post(new DownloadEvent("pauseDownload"));
        } else if (buttonText.equals("Resume")) {
            EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }
    }


    /**
     * Also builds the first progress dialog, so dialog2 and the progress fields exist before
     * anything dismisses or updates them.
     */
    public void bindViews() {
        dialogManager = AuthManager.getInstance(this);
        subtitleText = findViewById(R.id.subtitle_tv);
        nameText = findViewById(R.id.txt_name);
        faTitleText = findViewById(R.id.fa_title_tv);
        playerView = findViewById(R.id.videoView);
        lockButton = findViewById(R.id.exo_lock);
        playButton = findViewById(R.id.cover);
        backButton = findViewById(R.id.back_btn);
        downloadButton = findViewById(R.id.exo_download);
        toggleControlsButton = findViewById(R.id.exo_control);
        loopButton = findViewById(R.id.looop);
        playerSettingsButton = findViewById(R.id.exo_settings);
        coverLayout = findViewById(R.id.cover_holder);
        playerFrame = findViewById(R.id.player_holder);
        downloadCard = findViewById(R.id.download_card);
        gradientLayout = findViewById(R.id.gradient_layout);
        contentLayout = findViewById(R.id.ll_collaps_player);
        thumbnailImage = findViewById(R.id.asset_image);
        darkOverlay = findViewById(R.id.layer_overlay);
        control_panel = findViewById(R.id.control_panel);
        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        showProgressDialog();
    }

    public void readIntent() {

        // The caller must put a "Activity" bundle in the intent; without it, getString on the null
        // bundle throws. Missing keys come back as null.
        Bundle bundle = getIntent().getBundleExtra("Activity");
        itemId = bundle.getString("s_item_id");
        itemName = bundle.getString("s_name");
        videoName = bundle.getString("v_name");

        packageFaName = bundle.getString("packageFaName");
        packageEnName = bundle.getString("packageEnName");

        videoNameHigh = bundle.getString("videoNameH");
        videoNameLow = bundle.getString("videoNameL");

        videoLinkHigh = bundle.getString("videoLinkH");
        videoLinkLow = bundle.getString("videoLinkL");

        videoFormatHigh = bundle.getString("videoFormatH");
        videoFormatLow = bundle.getString("videoFormatL");

        packCode = bundle.getString("packCode");
        isFree = bundle.getString("s_isfree");
        isAudio = bundle.getString("s_isAudio");

        packageColor1 = bundle.getString("packageColor1");
        packageColor2 = bundle.getString("packageColor2");

        packageIcon = bundle.getString("packageIcon");
    }

    /**
     * Rebuilds the progress dialog before the request so a new download reports into fresh views.
     * The loading indicator stays up until fetchVideoLink's callback hides it.
     */
    public void requestVideo(final String quality, final boolean playNow) {
        if (AppUtils.isNetworkConnected(context)) {
            showProgressDialog();
            BaseActivity.showView(this, R.id.loading);
            fetchVideoLink(itemId, quality, playNow);
        } else {
            // Offline, no request is made and only the error view with code "6" appears.
            showNetworkErrorIfOffline("6");
        }
    }

    /**
     * The high-quality file wins when both exist. Without either file the download dialog opens,
     * or the offline error "5" appears.
     */
    public void playOrDownload() {
        String videoPathH = StorageUtils.getAudiosDir(context) + "/" + videoNameHigh;
        String videoPathL = StorageUtils.getAudiosDir(context) + "/" + videoNameLow;


        // Local files are played as plain paths with aSwitch false, without decryption.
        if (StorageUtils.fileExists(videoPathH)) {
            playVideo(videoPathH, false);
            playerView.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            downloadCard.setVisibility(View.GONE);
            if (isRepeatOn) {
                thumbnailImage.setVisibility(View.VISIBLE);
                thumbnailImage.startAnimation(fadeAnimation);
            }
        } else if (StorageUtils.fileExists(videoPathL)) {
            playVideo(videoPathL, false);
            playerView.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            downloadCard.setVisibility(View.GONE);
            if (isRepeatOn) {
                thumbnailImage.setVisibility(View.VISIBLE);
                thumbnailImage.startAnimation(fadeAnimation);
            }
        } else {
            // Checked here so the dialog's stream and download options are offered only when a
            // request can be made.
            if (AppUtils.isNetworkConnected(this)) {
                showDownloadDialog();
            } else {
                showNetworkErrorIfOffline("5");
            }
        }
    }

    /**
     * Dismisses the download dialog first, because dialog2 is reassigned to the confirmation
     * dialog next.
     */
    public void showDeleteDialog(String videoPath) {
        dialog2.dismiss();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_dellete_audio, null);
        TextView desc = dialogView.findViewById(R.id.desc_tv);
        TextView title = dialogView.findViewById(R.id.title_tv);
        Button delete = dialogView.findViewById(R.id.btn_yes);
        Button cancel = dialogView.findViewById(R.id.btn_no);

        desc.setText("");
        title.setText("فایل را حذف می کنید؟");

        cancel.setOnClickListener(this::onDeleteCancelClicked);
        // Passes the dialog's root view so the delete flow can show and hide the progress bar
        // inside this dialog.
        delete.setOnClickListener(v -> deleteFileConfirmed(dialogView, videoPath, v));

        dialogBuilder2 = new MaterialDialog.Builder(this).customView(dialogView, false).cancelable(true);
        dialog2 = dialogBuilder2.build();
        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog2.show();
    }

    /**
     * Only the title is stored; it becomes the decryption key and the "l" download extra.
     */
    public void setMediaTitle(String title, String url) {
        this.mediaTitle = title;
    }

    /**
     * Runs on every exit path (back navigation, delete restart and onDestroy). The serviceBound
     * check keeps the unbind to one call.
     */
    public void releaseService() {
        dialog2.dismiss();
        if (serviceBound) {
            unbindService(audioConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After navigateBack has already released, serviceBound is false and only the dismiss
        // repeats.
        releaseService();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Does nothing while the service isn't bound, so a tap before binding completes starts no
     * playback.
     */
    public void playVideo(String media, boolean aSwitch) {

        if (serviceBound) {
            playerView.setUseController(true);
            playerView.showController();
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(true);
            // The service owns the player. aSwitch is true for decrypted stream links and false
            // for local files.
            exoPlayer = audioService.ensurePlayer(null, media, aSwitch);
            playerView.setPlayer(exoPlayer);
            // Rewind and fast-forward each jump 5000 ms.
            playerView.setRewindIncrementMs(5000);
            playerView.setFastForwardIncrementMs(5000);
        }
    }

    /**
     * videoPathH here is the encrypted link from the extras, and title is the key from the server
     * response.
     */
    public void playLocalVideo(String title, String videoPathH) {
        // the link is decoded with the value returned by the server
        playVideo(AesCipher.decrypt(videoPathH, title.getBytes()), true);
        playerView.setVisibility(View.VISIBLE);
        lockButton.setVisibility(View.VISIBLE);
        downloadCard.setVisibility(View.GONE);
        if (isRepeatOn) {
            thumbnailImage.setVisibility(View.VISIBLE);
            thumbnailImage.startAnimation(fadeAnimation);
        }
    }

    /**
     * Runs only after a successful link response has set mediaTitle. playNow streams the decrypted
     * link for the chosen quality, and otherwise that quality's download starts. An empty link
     * shows a toast and does neither.
     */
    public void handleDownloadOrPlay(String quality, boolean playNow) {
        String videoCode;
        String downloadUrl;
        String mediaTitl;
        // The directory, not a file path: the download service gets it as saveFilePath, next to
        // the file code.
        String videoPath = StorageUtils.getAudiosDir(context);
        if (playNow) {
            if (quality.equals("low")) {
                // A null link throws here, because equals is called on it.
                if (!videoLinkLow.equals("")) {
                    downloadUrl = videoLinkLow;
                    playLocalVideo(mediaTitle, downloadUrl);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            } else {
                if (!videoLinkHigh.equals("")) {
                    downloadUrl = videoLinkHigh;
                    playLocalVideo(mediaTitle, downloadUrl);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            }
        } else {
            if (quality.equals("low")) {
                if (!videoLinkLow.equals("")) {
                    downloadUrl = videoLinkLow;
                    // The low-quality file name is the download's file code; the format string
                    // goes in the parameter named fileSize.
                    videoCode = videoNameLow;
                    mediaTitl = videoFormatLow;
                    startDownloadService(downloadUrl, mediaTitl, videoCode, videoPath);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            } else {
                if (!videoLinkHigh.equals("")) {
                    downloadUrl = videoLinkHigh;
                    videoCode = videoNameHigh;
                    mediaTitl = videoFormatHigh;
                    startDownloadService(downloadUrl, mediaTitl, videoCode, videoPath);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            }
        }

    }

    /**
     * Only a null URL is rejected here; empty links were already filtered by handleDownloadOrPlay.
     */
    public void startDownloadService(String downloadUrl, String fileSize, String fileCode, String filePath) {
        if (downloadUrl == null) {
            AppUtils.showLongToast(this, "آموزش مورد نظر فعلا در دسترس نیست");
            return;
        }
        // When renamed files are on, older files of the same lesson are deleted first. fileCode
        // must contain "_", since the prefix is cut at its last underscore: "lesson12_h" deletes
        // files starting with "lesson12".
        if (SettingsStore.isRenamedFiles()) {
            deleteDownloadedFiles(fileCode.substring(0, fileCode.lastIndexOf("_")));
        }
        // Shows the progress dialog that requestVideo built, before the service starts reporting.
        dialog2.show();
        Intent downloadIntent = new Intent(this, DownloadJobIntentService.class);
        downloadIntent.putExtra("url", downloadUrl);
        downloadIntent.putExtra("name", itemName);
        downloadIntent.putExtra("fileCode", fileCode);
        downloadIntent.putExtra("packCode", packCode);
        downloadIntent.putExtra("saveFilePath", filePath);
        downloadIntent.putExtra("className", "show");
        downloadIntent.putExtra("l", mediaTitle);
        // The receiver goes into the intent, and the service sends its result codes back through
        // it to the progress views.
        DownloadReceiver receiver2 = new DownloadReceiver(new Handler());
        downloadIntent.putExtra("receiver2", receiver2);
        downloadIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        // Also passes the original "Activity" bundle and the package code so the service can link
        // back to this screen.
        DownloadJobIntentService.startDownload(this, downloadIntent);
    }

    /**
     * The response decides the next step: 200 stores the key and plays or downloads, 400 offers a
     * purchase, 402 clears the session and opens login, and HTTP 401 hands a retry to AuthManager.
     */
    public void fetchVideoLink(String itemId, final String quality, final boolean playNow) {
        // Tells the server whether renamed files are enabled: "yes" if so, "no" otherwise.
        String resultFolder = !SettingsStore.isRenamedFiles() ? "no" : "yes";
        Call<ApiResponse> call = ApiClient.getInstance().getVideoLink(Stringer.isSubscribeTerm2(), packCode, itemId, resultFolder);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                hideView(AcShow2.this, R.id.loading);
                // body() is used without a null check; a successful response must carry a body.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // The key becomes mediaTitle, which is the decryption key for streaming
                        // and an extra for downloads.
                        setMediaTitle(response.body().getKey(), response.body().getNewToken());
                        handleDownloadOrPlay(quality, playNow);
                    } else if (response.body().getCode() == 400) {
                        // The package icon is shown in the purchase dialog.
                        AppUtils.showPurchaseDialogWithImage(AcShow2.this, packageIcon);
                    } else if (response.body().getCode() == 402) {
                        // The session is cleared before the login screen opens.
                        SettingsStore.clearSession();
                        AppUtils.showLongToast(AcShow2.this, "ابتدا وارد حساب کاربری خود شوید");
                        AppUtils.openLoginScreen(AcShow2.this);
                    } else if (response.body().getCode() == 405) {
                        Log.d("aaa", "no parameter sended");
                    }
                } else if (response.code() == 401) {
                    // The retry callback repeats the same request with the same quality and mode.
                    new AuthManager(() -> retryFetch(itemId, quality, playNow), AcShow2.this);
                }
            }

            // Calls back into fetchVideoLink, which makes a new Call instead of reusing the one
            // already executed.
            private void retryFetch(String itemId, final String quality, final boolean playNow) {
                fetchVideoLink(itemId, quality, playNow);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // On failure the loading indicator is hidden too, so it never stays stuck after a
                // network error.
                hideView(AcShow2.this, R.id.loading);
                AppUtils.showLongToast(AcShow2.this, "آموزش مورد نظر فعلا در دسترس نیست");
            }
        });
    }


    public void onDownloadUpdated(DownloadItem item, DMPojo progress) {

    }

    public void onDownloadStopped() {

    }
}
