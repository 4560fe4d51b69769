/*
 * Plays one lesson's video or audio through a bound AudioPlayerService2, or downloads it first.
 * onCreate reads the lesson's fields from the "Activity" intent bundle, looks up the views, themes
 * them with the package colors and binds the service. Tapping the cover plays a saved high- or
 * low-quality file if one exists. Otherwise it opens a selection dialog whose rows either stream a
 * decrypted link through the service or download through DownloadJobIntentService, which reports
 * progress back through DownloadReceiver. The progress, selection and delete dialogs all share the
 * dialog3 field, so each dismiss acts on whichever dialog was built last.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.core.content.ContextCompat;

import api.ApiClient;

import app.auth.AuthManager;
import app.auth.SettingsStore;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.Picasso;

import app.core.AesCipher;
import app.core.StorageUtils;

import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

import events.DownloadEvent;

import graphics.RoundedGradientDrawable;

import app.helpers.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.AppSettings;
import app.listener.RetryAction;
import app.model3.ApiResponse;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AppSettings and RetryAction. The playback-settings and speed sheets are constructed
 * with this activity, and its AppSettings overrides pass the repeat and speed choices on to the
 * bound service.
 */
public class AcShow3 extends BaseActivity implements AppSettings, RetryAction {

    public TextView1 packageFaView;
    public TextView1 subtitleView;
    public TextView1 nameView;
    public TextViewSansReg sizeText;
    public TextViewSansReg percentText;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseResumeButton;
    public ImageView backButton;
    public ImageView downloadButton;
    public ImageView audioIcon;
    public ImageView settingsButton;
    public ImageView toggleButton;
    public ImageView coverImage;
    public CardView downloadCard;
    /**
     * Set and cleared only by serviceConnection. It stays null until the asynchronous bind
     * completes, so the repeat and speed handlers need the connection to have arrived first.
     */
    public AudioPlayerService2 audioService;
    public PlayerView playerView;
    /**
     * Obtained from the service through ensurePlayer; the activity only attaches it to playerView.
     */
    public SimpleExoPlayer currentPlayer;
    /**
     * Rebuilt by showProgressDialog, showDownloadDialog and showDeleteDialog, and each rebuild
     * replaces the dialog held in dialog3.
     */
    public MaterialDialog.Builder dialogBuilder3;
    public ImageView dialogCloseButton;
    /**
     * Holds the most recently built dialog: progress, quality selection or delete confirmation.
     * releaseService, DownloadReceiver and the row handlers all dismiss through this one
     * reference.
     */
    public MaterialDialog dialog3;
    public TextView1 downloadStatusView;
    public ProgressBar downloadProgress;
    public FrameLayout loadingFrame;
    public FrameLayout overlayFrame;
    public FrameLayout controlsFrame;
    public ImageView lockButton;
    public Animation slideAnimation;
    public LinearLayout titleContainer;
    /**
     * True from onServiceConnected until onServiceDisconnected or releaseService. It gates
     * playVideo and keeps the service from being unbound twice.
     */
    public boolean serviceBound;
    public LinearLayout gradientLayout;
    public LinearLayout bottomLayout;
    public ImageView thumbnailImage;
    /**
     * Turned on when isAudio is "1". When true, starting playback also slides thumbnailImage into
     * view.
     */
    public boolean audioMode = false;
    public AuthManager authHelper;
    /**
     * Views hidden together by toggleScreenLock when locking and shown again when unlocking.
     */
    public List<Integer> lockableViewIds = Arrays.asList(
            R.id.fab_playstop,
            R.id.button_prev,
            R.id.button_next,
            R.id.fab_pause,
            R.id.controlsFrame,
            R.id.overlay_frame
    );

    public String itemId;
    public String itemName;
    public String videoName;
    public String packageFaName;
    public String packageEnName;
    public String highFileName;
    public String lowFileName;
    /**
     * Set only by setStreamUrl from a successful video-link response. Its bytes become the second
     * argument to AesCipher.decrypt in playLocalFile, and it is sent to the download service as
     * extra "l".
     */
    public String streamUrl;
    public String highLink;
    public String lowLink;
    public String highFormat;
    public String lowFormat;
    public String packCode;
    public String isFree;
    /**
     * Compared with "1" in setupViews, so the extra must be present or that equals call throws.
     */
    public String isAudio;
    public String primaryColor;
    public String secondaryColor;
    public String packageIcon;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast requires AudioPlayerService2 to return its LocalBinder from binding.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            audioService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            audioService = null;
            serviceBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show_9);

        // Keeps the screen awake while this window is shown. FLAG_SECURE keeps the window's
        // content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // The order matters: setupViews reads the fields filled by readIntentExtras and the views
        // found by findViews.
        readIntentExtras();
        findViews();
        setupViews();
    }

    public void readIntentExtras() {
        // The "Activity" bundle must exist or every following line throws. Any key that is absent
        // leaves its field null.
        Bundle bundle = getIntent().getBundleExtra("Activity");
        itemId = bundle.getString("s_item_id");
        itemName = bundle.getString("s_name");
        videoName = bundle.getString("v_name");
        packageFaName = bundle.getString("packageFaName");
        packageEnName = bundle.getString("packageEnName");
        highFileName = bundle.getString("videoNameH");
        lowFileName = bundle.getString("videoNameL");
        highLink = bundle.getString("videoLinkH");
        lowLink = bundle.getString("videoLinkL");
        highFormat = bundle.getString("videoFormatH");
        lowFormat = bundle.getString("videoFormatL");
        packCode = bundle.getString("packCode");
        isFree = bundle.getString("s_isfree");
        isAudio = bundle.getString("s_isAudio");
        primaryColor = bundle.getString("packageColor1");
        secondaryColor = bundle.getString("packageColor2");
        packageIcon = bundle.getString("packageIcon");
    }

    public void findViews() {
        authHelper = AuthManager.getInstance(this);
        subtitleView = findViewById(R.id.text_subtitle);
        nameView = findViewById(R.id.text_name);
        packageFaView = findViewById(R.id.text_packageFa);
        playerView = findViewById(R.id.video_view);
        lockButton = findViewById(R.id.fullscreen);
        coverImage = findViewById(R.id.button_play);
        backButton = findViewById(R.id.ic_back);
        downloadButton = findViewById(R.id.button_download);
        toggleButton = findViewById(R.id.button_settings);
        audioIcon = findViewById(R.id.button_timer);
        settingsButton = findViewById(R.id.button_infinity);
        titleContainer = findViewById(R.id.cntr_title);
        loadingFrame = findViewById(R.id.loadingFrame);
        downloadCard = findViewById(R.id.downloadCard);
        gradientLayout = findViewById(R.id.cntr_top);
        bottomLayout = findViewById(R.id.cntr_bottomBar);
        overlayFrame = findViewById(R.id.overlay_frame);
        controlsFrame = findViewById(R.id.controlsFrame);
        thumbnailImage = findViewById(R.id.button_download2);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_bottom_to_position);

        // Builds the progress dialog here without showing it, so dialog3 is never null when
        // releaseService or DownloadReceiver dismisses it.
        showProgressDialog();
    }

    public void setupViews() {
        nameView.setText(itemName);
        subtitleView.setText(videoName);
        packageFaView.setText(packageFaName);

        titleContainer.setBackgroundColor(Color.WHITE);

        // Color.parseColor below fails on null or empty text, so a resource color is substituted
        // as "#rrggbb". Masking with 0xFFFFFF drops the alpha byte, so 0xFF3A7BD5 formats as
        // "#3a7bd5".
        if (primaryColor == null || primaryColor.equals("")) {
            primaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.color_gradient_7) & 0xFFFFFF);
        }
        if (secondaryColor == null || secondaryColor.equals("")) {
            secondaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.color_gradient_8) & 0xFFFFFF);
        }

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar takes the primary color; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for setStatusBarColor to take effect.
        window.setStatusBarColor(Color.parseColor(primaryColor));

        RoundedGradientDrawable drawable = new RoundedGradientDrawable(
                Color.parseColor(secondaryColor),
                Color.parseColor(primaryColor),
                50
        );

        gradientLayout.setBackground(drawable);
        audioIcon.setColorFilter(Color.parseColor(secondaryColor));

        // The icon is loaded only when it is a valid URL; otherwise thumbnailImage keeps the image
        // from the layout.
        if (packageIcon != null && URLUtil.isValidUrl(packageIcon)) {
            Picasso.get()
                    .load(packageIcon)
                    .into(thumbnailImage);
        }

        // Sends the notification title, text, package name and both colors to the service. The
        // connection arrives asynchronously, so audioService is still null when this call returns.
        bindAudioService(packageEnName, videoName, itemName, primaryColor, secondaryColor);

        // Apply gradient overlay to cover image
        Bitmap gradientOverlay = AppUtils.createGradientBitmap(
                ((BitmapDrawable) coverImage.getDrawable()).getBitmap(),
                128, 136,
                Color.parseColor(secondaryColor),
                Color.parseColor(primaryColor)
        );
        // The cast above requires the layout to give button_play a BitmapDrawable. The blended
        // bitmap then replaces that image.
        coverImage.setImageDrawable(new BitmapDrawable(getResources(), gradientOverlay));

        // If pack is Free Lessons, use built-in local assets instead
        if (packCode.equals("1000")) {
            // Everything set above is overridden with bundled images and texts, and the service is
            // bound a second time. That second bind uses a fixed package name and color_gradient_8
            // for both colors.
            coverImage.setImageResource(R.drawable.video_asset);
            titleContainer.setBackgroundColor(Color.WHITE);
            subtitleView.setText("آموزش های رایگان");
            packageFaView.setText("Free Lessons");
            gradientLayout.setBackgroundResource(R.drawable.cover_asset);
            audioIcon.setColorFilter(getResources().getColor(R.color.color_gradient_8));
            thumbnailImage.setImageResource(R.drawable.lesson_asset);

            bindAudioService(
                    "Free Lessons",
                    videoName,
                    itemName,
                    String.format("#%06x", ContextCompat.getColor(this, R.color.color_gradient_8) & 0xFFFFFF),
                    String.format("#%06x", ContextCompat.getColor(this, R.color.color_gradient_8) & 0xFFFFFF)
            );
        }

        // Set click listeners
        lockButton.setOnClickListener(this::toggleScreenLock);
        backButton.setOnClickListener(this::onBackButtonClick);
        // A view keeps only the last click listener set on it, so back taps reach
        // onToolbarBackClick; both handlers call returnToMain.
        backButton.setOnClickListener(this::onToolbarBackClick);
        // A cover tap goes through playOrDownload, which chooses between a saved file, the
        // selection dialog or an offline error.
        coverImage.setOnClickListener(this::onPlayClick);
        toggleButton.setOnClickListener(this::toggleControls);
        downloadButton.setOnClickListener(this::onDownloadClick);

        if (isAudio.equals("1")) {
            audioIcon.setImageResource(R.drawable.headphone);
            audioMode = true;
        } else {
            audioIcon.setImageResource(R.drawable.subt);
        }

        settingsButton.setOnClickListener(this::onSettingsClick);
    }

    private void onSettingsClick(View view) {
        showPlayerSettings();
    }

    @Override
    public void onTokenRefreshed() {}

    /**
     * Turns the service's repeat mode on or off and confirms the new state with a toast. It needs
     * audioService to be non-null, so the service must already be connected.
     */
    @Override
    public void onSwitchToggled(boolean enable) {
        audioService.setRepeatEnabled(enable);
        if (enable) {
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        } else {
            AppUtils.showLongToast(this, "حالت تکرار . خاموش");
        }
    }

    /**
     * The sheet is constructed with this activity; onSpeedChanged passes the chosen option to the
     * service unchanged.
     */
    @Override
    public void onSpeedClick() {
        SpeedPickerSheet sheet = new SpeedPickerSheet(this);
        sheet.show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    @Override
    public void onSpeedChanged(String option) {
        audioService.setPlaybackSpeed(option);
    }

    /**
     * A ResultReceiver sent to DownloadJobIntentService. startDownload creates its Handler on the
     * main thread, so onReceiveResult runs there and may update views. Result codes are matched as
     * raw ints, and any other code is ignored.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Code 8344 carries a Download parcel under "progress" and switches the bar to
            // determinate mode. For example, downloaded 12 and total 48 with progress 25 show "12
            // / 48 MB" and "25%". These views belong to the progress dialog built most recently.
            if (resultCode == 8344) {
                Download download = resultData.getParcelable("progress");
                downloadProgress.setIndeterminate(false);
                downloadProgress.setProgress(download.getProgress());

                int downloaded = download.getDownloaded();
                int total = download.getTotal();
                sizeText.setText(String.format("%d / %d MB", downloaded, total));
                percentText.setText(String.format("%d", download.getProgress()) + "%");
            } else if (resultCode == 8349) {
                // Dismisses whatever dialog3 currently holds, which need not be the progress
                // dialog if another dialog was built since.
                dialog3.dismiss();
            } else if (resultCode == 8345) {
                // Code 8345 closes the dialog and builds a fresh, unshown progress dialog, so the
                // next startDownload has one ready to show.
                dialog3.dismiss();
                showProgressDialog();
            } else if (resultCode == 8346) {
                dialog3.dismiss();
            } else if (resultCode == 8347) {
                // Codes 8347 and 8348 set the label that togglePauseResume reads back to decide
                // which event to post.
                pauseResumeButton.setText("Resume");
            } else if (resultCode == 8348) {
                pauseResumeButton.setText("Pause");
            }
        }
    }

    /**
     * Each call inflates a new layout and points the progress fields at it, so DownloadReceiver
     * updates only the newest dialog. The dialog is built as non-cancelable, so only its buttons
     * or a dismiss from code can close it.
     */
    public void showProgressDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dl_download_progress, null);

        downloadProgress = dialogView.findViewById(R.id.download_progress);
        percentText = dialogView.findViewById(R.id.txt_percent);
        downloadStatusView = dialogView.findViewById(R.id.txt_notif_status);
        sizeText = dialogView.findViewById(R.id.txt_size);
        cancelButton = dialogView.findViewById(R.id.header_button3);
        pauseResumeButton = dialogView.findViewById(R.id.header_button4);
        dialogCloseButton = dialogView.findViewById(R.id.close_dialog_button);

        cancelButton.setText("Cancel");
        downloadProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_gradient_8), PorterDuff.Mode.SRC_IN);
        downloadProgress.setMax(100);
        downloadStatusView.setText("در حال دانلود...");

        // The close and cancel handlers are static and only post DownloadEvent strings on the
        // default EventBus; neither touches the dialog directly.
        dialogCloseButton.setOnClickListener(AcShow3::onCloseDownloadClick);
        cancelButton.setOnClickListener(AcShow3::onStopDownloadClick);
        pauseResumeButton.setOnClickListener(this::togglePauseResume);

        dialogBuilder3 = new MaterialDialog.Builder(this)
                .customView(dialogView, false)
                .cancelable(false);

        dialog3 = dialogBuilder3.build();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static void onStopDownloadClick(View view) {
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    public static void onCloseDownloadClick(View view) {
        EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    /**
     * The current button label decides the event, so a label other than "Pause" or "Resume" posts
     * nothing.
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
     * BIND_AUTO_CREATE creates the service if it is not running, and serviceConnection fills
     * audioService once it connects. The original intent bundle is forwarded so the service holds
     * the same lesson data.
     */
    public void bindAudioService(String packageName, String videoName, String audioName, String color1, String color2) {
        Intent serviceIntent = new Intent(this, AudioPlayerService2.class);
        serviceIntent.putExtra("notif_title", videoName);
        serviceIntent.putExtra("notif_text", audioName);
        serviceIntent.putExtra("notif_packname", packageName);
        serviceIntent.putExtra("notif_className", "show");
        serviceIntent.putExtra("notif_color1", color1);
        serviceIntent.putExtra("notif_color2", color2);
        serviceIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void onBackButtonClick(View view) {
        returnToMain();
    }

    private void onToolbarBackClick(View view) {
        returnToMain();
    }

    /**
     * The lock state lives in lockButton's tag. Locking hides every view in lockableViewIds and
     * adds FLAG_FULLSCREEN. Unlocking restores those views, except that in landscape the controls
     * and overlay stay hidden, which matches what onConfigurationChanged does on rotation.
     */
    private void toggleScreenLock(View view) {
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        if (lockButton.getTag() == "lock") {
            // Unlock: show the hidden views again (in landscape the controls and overlay stay hidden)
            for (Integer id : lockableViewIds) {
                if (isPortrait) {
                    findViewById(id).setVisibility(View.VISIBLE);
                } else if (!id.equals(R.id.controlsFrame) && !id.equals(R.id.overlay_frame)) {
                    findViewById(id).setVisibility(View.VISIBLE);
                }
            }
            lockButton.setImageDrawable(getResources().getDrawable(R.drawable.unlock));
            lockButton.setTag("unluck");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Lock: hide all views
            lockButton.setTag("lock");
            // The tag is set before hiding, so the next tap takes the unlock branch.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            for (Integer id : lockableViewIds) {
                findViewById(id).setVisibility(View.GONE);
            }
            lockButton.setImageDrawable(getResources().getDrawable(R.drawable.lock));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // returnToMain may already have released the service; serviceBound stops a second unbind.
        releaseService();
    }

    @Override
    public void onBackPressed() {
        returnToMain();
    }

    /**
     * Releases the service before leaving. When this screen is the task root, finishing alone
     * would leave no screen, so Ac_Main is started. Otherwise the default back behaviour returns
     * to the previous activity.
     */
    public void returnToMain() {
        releaseService();
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, Ac_Main.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the controls and overlay and goes fullscreen; portrait shows them and
        // leaves fullscreen. The lock tag is left unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            controlsFrame.setVisibility(View.GONE);
            overlayFrame.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            controlsFrame.setVisibility(View.VISIBLE);
            overlayFrame.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Hiding the controls turns the overlay solid black; showing them restores the shadow_1 color.
     */
    private void toggleControls(View view) {
        if (controlsFrame.getVisibility() == View.VISIBLE) {
            overlayFrame.setBackgroundColor(Color.BLACK);
            controlsFrame.setVisibility(View.GONE);
        } else {
            overlayFrame.setBackgroundResource(R.color.shadow_1);
            controlsFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing while the service is unbound, so a tap before the connection arrives starts no
     * playback. The player comes from the service and is attached to playerView, with rewind and
     * fast-forward steps of 5000 ms.
     */
    public void playVideo(String videoUrl, boolean useMediaId) {
        if (serviceBound) {
            playerView.setUseController(true);
            playerView.showController();
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(true);

            // The first argument is null; useMediaId is false for saved files and true for the
            // decrypted stream from playLocalFile.
            currentPlayer = audioService.ensurePlayer(null, videoUrl, useMediaId);
            playerView.setPlayer(currentPlayer);

            playerView.setRewindIncrementMs(5000);  // 5 seconds
            playerView.setFastForwardIncrementMs(5000);  // 5 seconds
        }
    }

    private void onPlayClick(View view) {
        playOrDownload();
    }

    /**
     * The high-quality file wins over the low one. Each path is the grammar directory plus "/"
     * plus the file name, so a directory ".../grammar" and the name "L12_h.mp4" give
     * ".../grammar/L12_h.mp4". With neither file present, the selection dialog opens when online,
     * and otherwise the error helper receives "5" (requestDownloadLink passes "6").
     */
    public void playOrDownload() {
        String savePath = StorageUtils.getGrammarDir(context) + "/" + highFileName;
        String saveLowPath = StorageUtils.getGrammarDir(context) + "/" + lowFileName;

        if (StorageUtils.fileExists(savePath)) {
            playVideo(savePath, false);
            playerView.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            downloadCard.setVisibility(View.GONE);
            if (audioMode) {
                thumbnailImage.setVisibility(View.VISIBLE);
                thumbnailImage.startAnimation(slideAnimation);
            }
        } else if (StorageUtils.fileExists(saveLowPath)) {
            playVideo(saveLowPath, false);
            playerView.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            downloadCard.setVisibility(View.GONE);
            if (audioMode) {
                thumbnailImage.setVisibility(View.VISIBLE);
                thumbnailImage.startAnimation(slideAnimation);
            }
        } else if (AppUtils.isNetworkConnected(this)) {
            showDownloadDialog();
        } else {
            showNetworkErrorIfOffline("5");
        }
    }

    /**
     * Runs on the UI thread. On success it releases the service and restarts this activity with
     * the same intent, so the selection dialog's exists and play rows are recomputed. On failure
     * it only hides the spinner and shows a toast.
     */
    private void onFileDeleted(Boolean isDeleted, View loadingLayout) {
        if (isDeleted) {
            BaseActivity.hideView(loadingLayout, R.id.loadingContainer);
            releaseService();
            finish();
            startActivity(getIntent());
            AppUtils.showLongToast(this, "فایل حذف شد");
        } else {
            BaseActivity.hideView(loadingLayout, R.id.loadingContainer);
            AppUtils.showLongToast(this, "مشکل در پاک کردن دروس");
        }
    }

    /**
     * Shows the spinner inside the confirmation view and deletes the file on a new thread, keeping
     * file I/O off the UI thread.
     */
    private void deleteFileWithProgress(View dialogView, String filePath, View loadingLayout) {
        BaseActivity.showView(dialogView, R.id.loadingContainer);
        Runnable runnable = () -> deleteFileInBackground(filePath, dialogView);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private void deleteFileInBackground(String filePath, View loadingLayout) {
        Boolean isDeleted = AppUtils.deleteFile(filePath);
        // onFileDeleted changes views and starts an activity, so its result is posted back to the
        // UI thread.
        runOnUiThread(() -> onFileDeleted(isDeleted, loadingLayout));
    }

    public void playLocalFile(String fileName, String videoUrl) {
        // Decrypts the second argument, using the bytes of the first as the other input to
        // AesCipher.decrypt, and streams the result with useMediaId true. The view switching
        // matches the saved-file path in playOrDownload.
        String decryptedUrl = AesCipher.decrypt(videoUrl, fileName.getBytes());
        playVideo(decryptedUrl, true);
        playerView.setVisibility(View.VISIBLE);
        lockButton.setVisibility(View.VISIBLE);
        downloadCard.setVisibility(View.GONE);
        if (audioMode) {
            thumbnailImage.setVisibility(View.VISIBLE);
            thumbnailImage.startAnimation(slideAnimation);
        }
    }

    /**
     * A null link stops at a toast. The dialog shown is the progress dialog that
     * requestDownloadLink built before fetching, and a new DownloadReceiver is created for each
     * download.
     */
    public void startDownload(String link, String format, String fileCode, String savePath) {
        if (link == null) {
            AppUtils.showLongToast(this, "آموزش مورد نظر فعلا در دسترس نیست");
            return;
        }

        if (SettingsStore.isRenamedFiles()) {
            // With renamed files enabled, older files that share the name before the last "_" are
            // deleted first, so "L12_high" clears files starting with "L12". fileCode must contain
            // "_" or substring throws.
            String dotLess = fileCode.substring(0, fileCode.lastIndexOf("_"));
            deleteFilesWithPrefix(dotLess);
        }

        dialog3.show();

        Intent intent = new Intent(this, DownloadJobIntentService.class);
        intent.putExtra("url", link);
        intent.putExtra("name", itemName);
        intent.putExtra("fileCode", fileCode);
        intent.putExtra("packCode", packCode);
        intent.putExtra("saveFilePath", savePath);
        intent.putExtra("className", "show");
        intent.putExtra("l", streamUrl);

        DownloadReceiver receiver = new DownloadReceiver(new Handler());
        intent.putExtra("receiver2", receiver);
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        DownloadJobIntentService.startDownload(this, intent);
    }

    /**
     * Deletes every file in the grammar directory whose name starts with prefix, except names
     * ending in ".temp". With prefix "L12", "L12_low.mp4" is removed and "L12_low.temp" is kept.
     * The directory must be listable, because a null listing cannot be wrapped by Arrays.asList.
     */
    public void deleteFilesWithPrefix(String prefix) {
        File directory = new File(StorageUtils.getGrammarDir(this));
        File[] files = directory.listFiles();
        List<File> fileList = new ArrayList<>(Arrays.asList(files));
        for (File file : fileList) {
            if (file.getName().startsWith(prefix) && !file.getName().endsWith(".temp")) {
                file.delete();
            }
        }
    }

    /**
     * Stores only the media id; the package name is not kept.
     */
    public void setStreamUrl(String mediaId, String packageName) {
        streamUrl = mediaId;
    }

    /**
     * Rebuilds the progress dialog before the request so startDownload can show it. While the
     * request runs, the shared loadingContainer is visible.
     */
    public void requestDownloadLink(String quality, boolean useMediaId) {
        if (AppUtils.isNetworkConnected(context)) {
            showProgressDialog();
            BaseActivity.showView(this, R.id.loadingContainer);
            fetchVideoLink(itemId, quality, useMediaId);
        } else {
            showNetworkErrorIfOffline("6");
        }
    }

    public void fetchVideoLink(String itemId, String quality, boolean useMediaId) {
        // Sends "yes" or "no" depending on the renamed-files setting, together with the
        // subscription term, pack code and item id.
        String variation = SettingsStore.isRenamedFiles() ? "yes" : "no";
        Call<ApiResponse> call = ApiClient.getService().getVideoLink(Stringer.isSubscribeTerm2(), packCode, itemId, variation);
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The loading view is hidden before any branch, so it also clears on error
                // statuses.
                BaseActivity.hideView(AcShow3.this, R.id.loadingContainer);
                if (response.isSuccessful()) {
                    // The status inside the body decides the outcome. 200 stores the link and
                    // continues to selectQualityAndPlay, 400 shows the purchase dialog and 402
                    // clears the session and opens login. 405 is only logged, and any other status
                    // does nothing.
                    if (response.body().getStatus() == 200) {
                        AcShow3.this.setStreamUrl(response.body().getLink(), response.body().getPackageName());
                        selectQualityAndPlay(quality, useMediaId);
                    } else if (response.body().getStatus() == 400) {
                        AppUtils.showPurchaseDialogWithImage(AcShow3.this, packageIcon);
                    } else if (response.body().getStatus() == 402) {
                        SettingsStore.clearSession();
                        AppUtils.showLongToast(AcShow3.this, "ابتدا وارد حساب کاربری خود شوید");
                        AppUtils.openLoginScreen(AcShow3.this);
                    } else if (response.body().getStatus() == 405) {
                        Log.d("aaa", "no parameter sended");
                    }
                } else {
                    // Only HTTP 401 is handled among unsuccessful responses; other codes just
                    // leave the loading view hidden.
                    if (response.code() == 401) {
                        // Refresh the session, then repeat this request
                        RetryAction retry = () -> fetchVideoLink(itemId, quality, useMediaId);
                        new AuthManager(retry, AcShow3.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable error) {
                // A transport failure only hides the loading view and shows an unavailable
                // message.
                BaseActivity.hideView(AcShow3.this, R.id.loadingContainer);
                AppUtils.showLongToast(AcShow3.this, "آموزش مورد نظر فعلا در دسترس نیست");
            }
        };
        call.enqueue(callback);
    }

    /**
     * Any quality other than "low" selects the high-quality fields. When useMediaId is true, the
     * chosen link is decrypted and streamed through playLocalFile. When false, it is downloaded
     * into the grammar directory. An empty link shows an updating message instead.
     */
    public void selectQualityAndPlay(String quality, boolean useMediaId) {
        String packageDir = StorageUtils.getGrammarDir(context);
        if (useMediaId) {
            if (quality.equals("low")) {
                if (!lowLink.equals("")) {
                    playLocalFile(streamUrl, lowLink);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            } else {
                if (!highLink.equals("")) {
                    playLocalFile(streamUrl, highLink);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            }
        } else {
            if (quality.equals("low")) {
                if (!lowLink.equals("")) {
                    startDownload(lowLink, lowFormat, lowFileName, packageDir);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            } else {
                if (!highLink.equals("")) {
                    startDownload(highLink, highFormat, highFileName, packageDir);
                } else {
                    AppUtils.showLongToast(this, "ویدیو در حال به روز رسانی است");
                }
            }
        }
    }

    /**
     * Dismisses whichever dialog dialog3 holds, then unbinds once. Both returnToMain and onDestroy
     * call this.
     */
    public void releaseService() {
        dialog3.dismiss();
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    public void showPlayerSettings() {
        PlaybackSettingsSheet sheet = new PlaybackSettingsSheet(this);
        sheet.show(getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    private void onDownloadClick(View view) {
        showDownloadDialog();
    }

    /**
     * A notice appears for each empty or null link. Each quality already saved shows its exists
     * notice with a delete button and hides its row_play_ row. The dialog is cancelable, unlike
     * the progress dialog.
     */
    public void showDownloadDialog() {
        View selectionView = getLayoutInflater().inflate(R.layout.dl_download_selection, null);
        ViewGroup playHighRow = (ConstraintLayout) selectionView.findViewById(R.id.row_play_high);
        ViewGroup playLowRow = (ConstraintLayout) selectionView.findViewById(R.id.row_play_low);
        ViewGroup downloadHighRow = (ConstraintLayout) selectionView.findViewById(R.id.row_download_high);
        ViewGroup downloadLowRow = (ConstraintLayout) selectionView.findViewById(R.id.row_download_low);
        LinearLayout highFileExistsLayout = selectionView.findViewById(R.id.lnr_existFile_notif1);
        LinearLayout lowFileExistsLayout = selectionView.findViewById(R.id.lnr_existFile_notif2);
        LinearLayout highLinkMissingLayout = selectionView.findViewById(R.id.lnr_noLink1);
        LinearLayout lowLinkMissingLayout = selectionView.findViewById(R.id.lnr_noLink2);
        TextView deleteHighFileButton = (TextViewSansReg) selectionView.findViewById(R.id.txt_delete1);
        TextView deleteLowFileButton = (TextViewSansReg) selectionView.findViewById(R.id.txt_delete2);
        String highQualityPath = StorageUtils.getGrammarDir(context) + "/" + highFileName;
        String lowQualityPath = StorageUtils.getGrammarDir(context) + "/" + lowFileName;

        if (highLink == null || highLink.equals("")) {
            highLinkMissingLayout.setVisibility(View.VISIBLE);
        } else {
            highLinkMissingLayout.setVisibility(View.GONE);
        }
        if (lowLink == null || lowLink.equals("")) {
            lowLinkMissingLayout.setVisibility(View.VISIBLE);
        } else {
            lowLinkMissingLayout.setVisibility(View.GONE);
        }

        if (StorageUtils.fileExists(highQualityPath)) {
            highFileExistsLayout.setVisibility(View.VISIBLE);
            playHighRow.setVisibility(View.GONE);
        } else {
            highFileExistsLayout.setVisibility(View.GONE);
            playHighRow.setVisibility(View.VISIBLE);
        }

        if (StorageUtils.fileExists(lowQualityPath)) {
            lowFileExistsLayout.setVisibility(View.VISIBLE);
            playLowRow.setVisibility(View.GONE);
        } else {
            lowFileExistsLayout.setVisibility(View.GONE);
            playLowRow.setVisibility(View.VISIBLE);
        }

        // As wired here, the row_play_ rows start a download (useMediaId false) and the
        // row_download_ rows stream (useMediaId true).
        playHighRow.setOnClickListener(this::downloadHighQuality);
        playLowRow.setOnClickListener(this::downloadLowQuality);
        downloadHighRow.setOnClickListener(this::playHighQuality);
        downloadLowRow.setOnClickListener(this::playLowQuality);
        // Each delete lambda captures the path computed above for its quality.
        deleteHighFileButton.setOnClickListener((view) -> onDeleteHighClick(highQualityPath, view));
        deleteLowFileButton.setOnClickListener((view) -> onDeleteLowClick(lowQualityPath, view));

        dialogBuilder3 = new MaterialDialog.Builder(this)
                .customView(selectionView, false)
                .cancelable(true);

        dialog3 = dialogBuilder3.build();
        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog3.show();
    }

    /**
     * Each row handler dismisses the selection dialog before requestDownloadLink replaces dialog3
     * with a new progress dialog; otherwise the selection dialog would stay open with no reference
     * left to close it.
     */
    private void downloadHighQuality(View view) {
        dialog3.dismiss();
        requestDownloadLink("high", false);
    }

    private void downloadLowQuality(View view) {
        dialog3.dismiss();
        requestDownloadLink("low", false);
    }

    private void playHighQuality(View view) {
        dialog3.dismiss();
        requestDownloadLink("high", true);
    }

    private void playLowQuality(View view) {
        dialog3.dismiss();
        requestDownloadLink("low", true);
    }

    private void onDeleteHighClick(String highQualityPath, View view) {
        showDeleteDialog(highQualityPath);
    }

    private void onDeleteLowClick(String lowQualityPath, View view) {
        showDeleteDialog(lowQualityPath);
    }

    public void showDeleteDialog(String filePath) {
        // The selection dialog is dismissed before dialog3 is reassigned, for the same reason as
        // in the row handlers.
        dialog3.dismiss();
        View confirmationView = getLayoutInflater().inflate(R.layout.dl_delete_confirmation, null);
        TextView messageTextView = (TextViewSansReg) confirmationView.findViewById(R.id.txt_deleteMessage);
        TextView titleTextView = (TextViewSansBold) confirmationView.findViewById(R.id.txt_title);
        Button confirmDeleteButton = (ButtonSansReg) confirmationView.findViewById(R.id.button_delete);
        Button cancelDeleteButton = (ButtonSansReg) confirmationView.findViewById(R.id.button_cancel);

        messageTextView.setText("");
        titleTextView.setText("فایل را حذف می کنید؟");

        cancelDeleteButton.setOnClickListener(this::onDialogCancel);
        // Confirming shows the spinner inside this confirmation view and deletes filePath in the
        // background; the result arrives through onFileDeleted.
        confirmDeleteButton.setOnClickListener((view) -> deleteFileWithProgress(confirmationView, filePath, view));

        dialogBuilder3 = new MaterialDialog.Builder(this)
                .customView(confirmationView, false)
                .cancelable(true);

        dialog3 = dialogBuilder3.build();
        dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog3.show();
    }

    /**
     * Only closes the confirmation; no file is touched.
     */
    private void onDialogCancel(View view) {
        dialog3.dismiss();
    }
}
