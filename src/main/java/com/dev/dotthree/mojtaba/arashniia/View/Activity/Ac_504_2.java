/*
 * An Android screen that shows one item from a pack, either a pdf book or an image, and plays
 * audio or video through a bound AudioPlayerService2. onCreate reads the launch bundle into string
 * fields, wires the views, sets up the window and click listeners, then binds the service; the
 * service's player is taken only in startAudioService once serviceBound is true. A pdf is opened
 * from disk when present, otherwise downloaded through DM with this activity as the
 * DownloadListener, and onCompleted calls loadPdf again. The player, pdfAdapter, serviceBound and
 * the visible control bar are shared state that onConfigurationChanged rearranges on each
 * rotation.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.Tools.DM;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ortiz.touchview.TouchImageView;

import api.ApiClient;
import api.ApiService;
import app.settings.AppSettings;
import app.listener.DownloadListener;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import app.databinding.PlayerPageBinding;

import java.util.ArrayList;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.helpers.AppUtils;

import app.download.DownloadItem;

import app.core.StorageUtils;

import app.auth.AuthManager;

import app.dialog.DownloadSheet;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

import androidx.core.content.ContextCompat;

public class Ac_504_2
        extends BaseActivity
        implements
        AppSettings,
        DownloadSheet.PlayerControlListener,
        DownloadListener {

    /**
     * Binding is asynchronous, so audioService and serviceBound are set here later than
     * bindService returns; until then serviceBound is false and startAudioService starts nothing.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because bindAudioService binds only to AudioPlayerService2.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            audioService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            audioService = null;
            serviceBound = false;
        }
    };
    /**
     * True only between onServiceConnected and unbindAudio or a disconnect; startAudioService and
     * unbindAudio both check it before touching the service.
     */
    public boolean serviceBound;
    public AudioPlayerService2 audioService;
    public PlayerPageBinding binding;

    /**
     * Filled from the launch bundle in readIntentExtras; Bundle.getString gives null for a missing
     * key, and setupViews calls equals on itemType, so a missing itemType throws there.
     */
    public String
            id,
            name,
            content,
            videoUrl,
            imageUrl,
            pdfName,
            voice1,
            voice2,
            voice3,
            voice4,
            titleVoice1,
            titleVoice2,
            titleVoice3,
            titleVoice4,
            voice1Format,
            voice2Format,
            voice3Format,
            voice4Format,
            fileCode,
            itemType,
            packCode,
            packageIcon,
            color1,
            color2,
            enName,
            isFree;

    public ApiService apiService;
    public AuthManager authManager;

    /**
     * Stays null until a voice or video item is started through startAudioService, which is why
     * pausePlayer, resumePlayer, showPlayerSettings and onSpeedChanged check it first.
     */
    public SimpleExoPlayer
            player;
    public PDFViewPager
            pdfPager;

    public TextViewSansReg
            titleView;

    public TextView1
            titleLabel;

    public TouchImageView
            photoView;

    public ImageView
            backButton,
            settingsButton,
            menuButton,
            downloadButton,
            speedButton;

    public PlayerView
            videoPlayerView;

    public FrameLayout
            controlsContainer;

    public BasePDFPagerAdapter
            pdfAdapter;

    /**
     * playerControl is the bar shown in portrait and playerControl2 the one shown in landscape, as
     * set in showVoice and onConfigurationChanged.
     */
    public PlayerControlView
            playerControl,
            playerControl2;

    private void onDownloadClick(View view) {
        // The sheet opens only while this window holds focus, so a tap while another window or
        // sheet has focus does not open a second one.
        if (((Activity) context).hasWindowFocus()) {
            showDownloadDialog();
        }
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onSettingsClicked(View view) {
        showPlayerSettings();
    }

    /**
     * Must run after binding is inflated in onCreate, since most views come from its fields and
     * the rest from findViewById on the same content view.
     */
    public void initViews() {
        authManager = AuthManager.getInstance(this);
        apiService = ApiClient.getApi();
        backButton = binding.imageC;
        settingsButton = findViewById(R.id.player_settings_button);
        titleLabel = binding.titleView;
        playerControl = binding.primaryControls;
        playerControl2 = binding.secondaryControls;
        menuButton = findViewById(R.id.menu_button_504);
        downloadButton = binding.imageA;
        speedButton = binding.imageB;
        titleView = findViewById(R.id.disc_detail_title);
        photoView = binding.zoomImage;
        videoPlayerView = binding.playerView;
        controlsContainer = binding.frameC;
        pdfPager = binding.pdfPager;
    }

    public void bindAudioService() {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives through
        // serviceConnection.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        // If the launch intent carries no "Activity" bundle, newbundle is null and the next line
        // throws NullPointerException.
        Bundle newbundle = intent.getBundleExtra("Activity");

        this.id = newbundle.getString("504_id");
        this.name = newbundle.getString("504_name");
        this.videoUrl = newbundle.getString("504_video");
        this.imageUrl = newbundle.getString("504_img");
        this.pdfName = newbundle.getString("504_pdf");
        this.content = newbundle.getString("504_content");
        this.voice1 = newbundle.getString("504_voice1");
        this.voice2 = newbundle.getString("504_voice2");
        this.voice3 = newbundle.getString("504_voice3");
        this.voice4 = newbundle.getString("504_voice4");
        this.titleVoice1 = newbundle.getString("504_titleVoice1");
        this.titleVoice2 = newbundle.getString("504_titleVoice2");
        this.titleVoice3 = newbundle.getString("504_titleVoice3");
        this.titleVoice4 = newbundle.getString("504_titleVoice4");
        this.voice1Format = newbundle.getString("504_voice1_format");
        this.voice2Format = newbundle.getString("504_voice2_format");
        this.voice3Format = newbundle.getString("504_voice3_format");
        this.voice4Format = newbundle.getString("504_voice4_format");
        this.fileCode = newbundle.getString("504_fileCode");
        this.itemType = newbundle.getString("504_itemType");
        this.packCode = newbundle.getString("packCode");
        this.isFree = newbundle.getString("504_isfree");
        this.packageIcon = newbundle.getString("packageIcon");
        this.color1 = newbundle.getString("packageColor1");
        this.color2 = newbundle.getString("packageColor2");
        this.enName = newbundle.getString("packageEnName");
    }

    /**
     * Any earlier player is released first, then the notification extras and the whole launch
     * bundle are put on the intent passed to ensurePlayer; when the service is not yet bound, the
     * intent is built and nothing else happens.
     */
    public void startAudioService(
            String url,
            String packName,
            String title,
            String text) {
        if (serviceBound) {
            audioService.releasePlayer();
        }

        Intent intent = new Intent(this, AudioPlayerService2.class);

        intent.putExtra("notif_title", title);
        intent.putExtra("notif_text", text);
        intent.putExtra("notif_packname", packName);
        intent.putExtra("notif_color1", color1);
        intent.putExtra("notif_color2", color2);
        intent.putExtra("notif_className", "504");
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));

        if (serviceBound) {
            videoPlayerView.setUseController(true);
            videoPlayerView.showController();
            videoPlayerView.setControllerAutoShow(true);
            videoPlayerView.setControllerHideOnTouch(true);
            // The same player is attached to the video view and to both control bars, so whichever
            // one is visible drives the same playback.
            player = audioService.ensurePlayer(intent, url, false);
            videoPlayerView.setPlayer(player);
            playerControl.setPlayer(player);
            playerControl2.setPlayer(player);
            // All three controllers get the same 5000 ms rewind and fast-forward step so the skip
            // does not change with the bar on screen.
            videoPlayerView.setRewindIncrementMs(5000);
            videoPlayerView.setFastForwardIncrementMs(5000);
            playerControl.setRewindIncrementMs(5000);
            playerControl.setFastForwardIncrementMs(5000);
            playerControl2.setRewindIncrementMs(5000);
            playerControl2.setFastForwardIncrementMs(5000);
        }
    }

    /**
     * Index 0 of buildDownloadItems is the pdf, so the path is download dir + "/" + "pdf_" +
     * fileCode + ".pdf"; with fileCode "12" that ends in "/pdf_12.pdf". When the file is missing,
     * the download starts with this activity as listener, and onCompleted calls back here to open
     * it.
     */
    public void loadPdf() {
        DMPojo pdfItem = buildDownloadItems().get(0);
        String pdfFullPath = pdfItem.getDirectory() +
                "/" +
                pdfItem.getFileName();
        if (StorageUtils.fileExists(pdfFullPath)) {
            binding.progressIndicator.setVisibility(View.GONE);
            if (pdfAdapter != null) {
                // The previous adapter is closed before being replaced, so repeated calls from
                // rotation or download completion do not keep old renderers open.
                pdfAdapter.close();
            }
            pdfAdapter = new PDFPagerAdapter(this, pdfFullPath);
            pdfPager.setAdapter(pdfAdapter);
        } else {
            binding.progressIndicator.setVisibility(View.VISIBLE);
            DM dm = new DM(this, this);
            dm.startDownload(buildDownloadItems().get(0));
        }
    }

    /**
     * The list order is fixed (0 pdf, 1 to 3 voices 2 to 4), and loadPdf depends on index 0.
     * Formats are appended as given, so with fileCode "12" and voice2Format ".mp3" the second file
     * is "file2_12.mp3"; a null fileCode yields "pdf_null.pdf" by string concatenation.
     */
    public final ArrayList<DMPojo> buildDownloadItems() {
        String pdfFileName = "pdf_" + fileCode + ".pdf";
        String voice2File = "file2_" + fileCode + voice2Format;
        String voice3File = "file3_" + fileCode + voice3Format;
        String voice4File = "file4_" + fileCode + voice4Format;

        ArrayList<DMPojo> downloadItems = new ArrayList<>();
        downloadItems.add(
                createDownloadItem(
                        0,
                        pdfName,
                        "کتاب",
                        pdfFileName,
                        ".pdf"));

        downloadItems.add(
                createDownloadItem(
                        1,
                        voice2,
                        titleVoice2,
                        voice2File,
                        voice2Format));

        downloadItems.add(
                createDownloadItem(
                        2,
                        voice3,
                        titleVoice3,
                        voice3File,
                        voice3Format));

        downloadItems.add(
                createDownloadItem(
                        3,
                        voice4,
                        titleVoice4,
                        voice4File,
                        voice4Format));

        return downloadItems;
    }

    /**
     * Every item shares id, packCode, the download directory, the "504" tag and the launch bundle;
     * only type, source name, title, file name and extension differ per item.
     */
    public final DMPojo createDownloadItem(
            int type,
            String originalName,
            String title,
            String fileName,
            String extension) {
        return new DMPojo(
                type,
                id,
                originalName,
                title,
                "",
                packCode,
                StorageUtils.getDownloadDir(context),
                fileName,
                extension,
                "504",
                "",
                getIntent().getBundleExtra("Activity"),
                true
        );
    }

    public void goBack() {
        unbindAudio();
        // When this screen is the only activity in its task, it finishes and opens Ac_Main so
        // going back does not close the app; otherwise normal back handling runs.
        if (isTaskRoot()) {
            finish();
            Intent intent = new Intent(this, Ac_Main.class);
            startActivity(intent);
        } else
            super.onBackPressed();
    }

    /**
     * Sets play-when-ready off and calls prepare again, so the player stays prepared but paused.
     */
    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.prepare();
        }
    }

    /**
     * Same close-then-replace as loadPdf, but without a file existence check, so the caller must
     * pass a path that exists.
     */
    public void showPdf(String pdfPath) {
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
        pdfAdapter = new PDFPagerAdapter(this, pdfPath);
        pdfPager.setAdapter(pdfAdapter);
    }

    public void showVideo(String videoUrl, String channelName) {
        // Both audio control bars are hidden because the PlayerView shows its own controller for
        // video.
        videoPlayerView.setVisibility(View.VISIBLE);
        binding.primaryControls.setVisibility(View.GONE);
        binding.secondaryControls.setVisibility(View.GONE);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
        // setupViews only replaces null or empty colors, not malformed ones.
        w.setStatusBarColor(Color.parseColor(color1));
        w.setNavigationBarColor(Color.BLACK);

        titleView.setText(channelName);
        menuButton.setVisibility(View.GONE);

        // enName goes to the service as the pack name and the item title serves as both screen
        // title and notification text.
        startAudioService(videoUrl, enName, name, channelName);
    }

    @Override
    public void onItemSelected(DownloadItem type, DMPojo item) {
        // The path is built as in loadPdf; a type matching none of the three cases does nothing.
        switch (type) {
            case pdf:
                showPdf(item.getDirectory() + "/" + item.getFileName());
                break;
            case voice:
                showVoice(item.getDirectory() + "/" + item.getFileName(), item.getTitle());
                break;
            case video:
                showVideo(item.getDirectory() + "/" + item.getFileName(), item.getTitle());
                break;
        }
    }

    public void showVoice(String audioUrl, String title) {
        videoPlayerView.setVisibility(View.GONE);

        // Picks the control bar to match the current orientation with the same rule
        // onConfigurationChanged uses: landscape shows the secondary bar, portrait the primary.
        int orientation = AppUtils.getScreenOrientation();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.primaryControls.setVisibility(View.GONE);
            binding.secondaryControls.setVisibility(View.VISIBLE);
        } else {
            binding.primaryControls.setVisibility(View.VISIBLE);
            binding.secondaryControls.setVisibility(View.GONE);
        }

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor(color1));
        w.setNavigationBarColor(Color.parseColor(color2));

        titleView.setText(title);

        startAudioService(audioUrl, enName, name, title);
    }

    /**
     * The guard lets goBack and onDestroy both call this; unbindService on a connection no longer
     * bound throws IllegalArgumentException. The flag is cleared here because
     * onServiceDisconnected does not run on a normal unbind.
     */
    public void unbindAudio() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    public void showPdfView() {
        binding.pdfPager.setVisibility(View.VISIBLE);
    }

    public final void showDownloadDialog() {
        // All three of the download, speed and menu buttons end up here, with the same four-item
        // list that loadPdf uses.
        DownloadSheet downloadDialog = new DownloadSheet(Ac_504_2.this, buildDownloadItems());
        downloadDialog.show(
                getSupportFragmentManager(),
                "bs_dm");
    }

    public void setupViews() {
        titleLabel.setText(name);

        // getColor returns an ARGB int; masking with 0x00ffffff drops the alpha and %06x pads to
        // six hex digits, so opaque white 0xFFFFFFFF becomes "#ffffff", a form parseColor accepts.
        if (color1 == null || color1.equals(""))
            color1 = String.format("#%06x", ContextCompat.getColor(this, R.color.colorWhite) & 0x00ffffff);
        if (color2 == null || color2.equals(""))
            color2 = String.format("#%06x", ContextCompat.getColor(this, R.color.bluish) & 0x00ffffff);

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor(color1));
        w.setNavigationBarColor(Color.parseColor(color2));

        // Only "pdf" and "image" are handled here; for "pdf" a null pdfName throws on equals, and
        // an empty one shows a toast instead of loading. Other item types show nothing until an
        // entry is picked from the download sheet.
        if (itemType.equals("pdf")) {
            showPdfView();
            if (!pdfName.equals("")) {
                loadPdf();
            } else {
                AppUtils.showLongToast(this, "فایل کتاب موجود نیست");
            }
        } else if (itemType.equals("image")) {
            if (!imageUrl.equals(""))
                Picasso.get().load(imageUrl).into(photoView);
        }

        // One listener serves three buttons, so the speed and menu buttons also open the download
        // sheet rather than the speed picker.
        View.OnClickListener listener = v -> onDownloadClick(v);
        downloadButton.setOnClickListener(listener);
        speedButton.setOnClickListener(listener);
        menuButton.setOnClickListener(listener);
        backButton.setOnClickListener(v -> onBackClicked(v));
        settingsButton.setOnClickListener(v -> onSettingsClicked(v));
    }

    /**
     * Playback settings are offered only once a player exists.
     */
    public void showPlayerSettings() {
        if (player != null) {
            PlaybackSettingsSheet playbackSheet = new PlaybackSettingsSheet(this);
            playbackSheet.show(getSupportFragmentManager(), "player_setting_dialog_fragment");
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    @Override
    public void onDownloadAdded(Download d) {

    }

    @Override
    public void onStart(Download d) {
        // Indeterminate while the download starts; onInit switches it back to determinate so
        // onProgress values show.
        binding.progressIndicator.setIndeterminate(true);
        AppUtils.showShortToast(this, "در حال دانلود کتاب");
    }

    @Override
    public void onProgress(Download d) {
        // Progress comes straight from the Download record as reported by DM.
        binding.progressIndicator.setProgress(d.getProgress());
    }

    @Override
    public void onCompleted(Download d) {
        binding.progressIndicator.clearAnimation();
        // By now the pdf is on disk, so loadPdf takes its first branch, hides the indicator and
        // opens the file.
        loadPdf();
    }

    @Override
    public void onError(Download d) {

    }

    @Override
    public void onQueued(Download d) {
        // Stops the indicator animation and shows a toast saying the download stopped.
        binding.progressIndicator.clearAnimation();
        AppUtils.showShortToast(this, "دانلود متوقف شد");
    }

    @Override
    public void onInit(Download d) {
        binding.progressIndicator.setIndeterminate(false);
    }

    @Override
    public void onPaused(Download d) {

    }

    /**
     * Besides pdf reloading, this moves the title, padding and control bars to suit the new
     * orientation; orientations other than landscape and portrait change nothing after the pdf
     * step.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs on every configuration change for a pdf item with a pdf name. It rebuilds the pdf
        // adapter from disk, or starts the download when the file is not there yet.
        if (itemType.equals("pdf") && !pdfName.equals("")) {
            loadPdf();
        }

        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            photoView.setPadding(0, 0, 0, 0);
            pdfPager.setPadding(0, 0, 0, 0);
            titleLabel.setVisibility(View.GONE);

            // In landscape video, all bars and their container are hidden so the PlayerView and
            // its own controller fill the screen.
            if (videoPlayerView.getVisibility() == View.VISIBLE) {
                playerControl.setVisibility(View.GONE);
                playerControl2.setVisibility(View.GONE);
                controlsContainer.setVisibility(View.GONE);
                return;
            }

            if (player != null) {
                controlsContainer.setVisibility(View.VISIBLE);
                playerControl.setVisibility(View.GONE);
                playerControl2.setVisibility(View.VISIBLE);
                // The pause and resume calls re-prepare the player while keeping its state:
                // playing becomes pause then resume, so it ends playing; paused becomes pause,
                // resume, pause, so it ends paused.
                if (player.isPlaying()) {
                    pausePlayer();
                    resumePlayer();
                } else {
                    pausePlayer();
                    resumePlayer();
                    pausePlayer();
                }
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Pdf padding is given in dp (45 top, 123 bottom) to leave room for the title and the
            // portrait bar, while the photo padding below is 320 raw pixels.
            pdfPager.setPadding(
                    0,
                    AppUtils.dpToPx(45),
                    0,
                    AppUtils.dpToPx(123));
            titleLabel.setVisibility(View.VISIBLE);

            // In portrait video, the container stays visible but both audio bars are hidden.
            if (videoPlayerView.getVisibility() == View.VISIBLE) {
                playerControl.setVisibility(View.GONE);
                playerControl2.setVisibility(View.GONE);
                controlsContainer.setVisibility(View.VISIBLE);
                return;
            }

            if (player != null) {
                photoView.setPadding(0, 0, 0, 320);
                controlsContainer.setVisibility(View.VISIBLE);
                playerControl2.setVisibility(View.GONE);
                playerControl.setVisibility(View.VISIBLE);
                if (player.isPlaying()) {
                    pausePlayer();
                    resumePlayer();
                } else {
                    pausePlayer();
                    resumePlayer();
                    pausePlayer();
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Order matters: the binding must exist before initViews reads it, the extras before
        // setupViews uses name, colors and itemType, and the service is bound last, after the
        // views it will feed. FLAG_SECURE keeps this window out of screenshots and screen
        // recording, and FLAG_KEEP_SCREEN_ON stops the display sleeping during playback or
        // reading.
        super.onCreate(savedInstanceState);

        binding = PlayerPageBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        readIntentExtras();

        initViews();
        setupViews();
        bindAudioService();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onDestroy() {
        // unbindAudio is a no-op here if goBack already unbound; the pdf adapter is closed and
        // cleared so its file is released.
        super.onDestroy();
        unbindAudio();
        if (pdfAdapter != null) {
            pdfAdapter.close();
            pdfAdapter = null;
        }
    }

    @Override
    public void onSwitchToggled(boolean repeat) {
        // audioService is set only in onServiceConnected, so this expects the service to be
        // connected.
        audioService.setRepeatEnabled(repeat);

        if (repeat)
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        else
            AppUtils.showLongToast(this, "حالت تکرار . خاموش");
    }

    @Override
    public void onSpeedChanged(String speed) {
        if (player != null) {
            // The null check is on player, but the speed string goes to the service, which applies
            // it.
            audioService.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void onSpeedClick() {
        // Opens the speed picker; the chosen value comes back through onSpeedChanged.
        SpeedPickerSheet dialog = new SpeedPickerSheet(this);
        dialog.show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }
}
