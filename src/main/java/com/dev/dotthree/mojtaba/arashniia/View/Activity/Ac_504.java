/*
 * Shows one item as either PDF pages or an image, and plays up to four audio or video tracks
 * through the bound AudioPlayerService2. onCreate reads the item's fields from the "Activity"
 * bundle, finds the views, builds a hidden download dialog, colours the system bars from the
 * package colours and binds the player service. The options dialog checks, for each non-empty URL,
 * whether the matching file exists in the storage directory. An existing file gets play and delete
 * handlers; a missing one gets a download handler. That handler asks the API for a key and then
 * starts DownloadJobIntentService, whose DownloadReceiver drives the progress dialog and then
 * reopens the options dialog or the PDF. The single dialog4/builder4 pair is shared by the
 * download, options and delete dialogs, so every dismiss acts on whichever of them was built last.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ortiz.touchview.TouchImageView;

import api.ApiClient;
import api.ApiService;

import events.DownloadEvent;

import app.settings.AppSettings;
import app.listener.RetryAction;
import es.voghdev.pdfviewpager.library.PDFViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.helpers.AppUtils;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.core.StorageUtils;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;
import app.model3.ApiResponse;
/**
 * Holds all screen state in public fields filled from the intent bundle, the bound service and the
 * API response. The speed, settings and repeat callbacks overridden below forward to audioService
 * or to the player.
 */
public class Ac_504 extends BaseActivity implements AppSettings {

    /**
     * Reassigned by showDownloadDialog, showOptionsDialog and showDeleteConfirm. initViews builds
     * the first one, so dialog4 is non-null before any dismiss in releaseAudioService,
     * setupDownloadClick or the receiver runs.
     */
    public MaterialDialog dialog4;
    public MaterialDialog.Builder builder4;

    public ImageView settingsButton, optionsButton, shareButton, listenButton, backButton;

    public TouchImageView imageView;
    public TextView1 titleText;
    public TextViewSansReg voiceTitleText;
    /**
     * Each URL comes from the intent, and an empty string means the item has no such file.
     * showOptionsDialog and setupViews call equals on these, so they must be non-null for the rows
     * they check.
     */
    public String pdfUrl;
    public String itemName;
    public String itemId;
    public String contentText;
    public String videoUrl;
    public String imageUrl;
    /**
     * voice1Url to voice4Url are remote addresses. The matching local files are named "fileN_" +
     * fileCode + the format of the same index.
     */
    public String voice1Url, voice2Url, voice3Url, voice4Url;
    public String voice1Title, voice2Title, voice3Title, voice4Title;
    /**
     * Each format includes its leading dot, because it is appended straight to the file name and
     * compared with ".mp4" to choose between video and audio playback.
     */
    public String voice1Format, voice2Format, voice3Format, voice4Format;

    public String itemType;
    public String isFree;

    /**
     * Hex colour strings such as "#1a2b3c" passed to Color.parseColor. When missing or empty,
     * setupViews fills them from colour resources.
     */
    public String primaryColor, secondaryColor;

    //---------------------- Service & Player
    public AudioPlayerService2 audioService;
    /**
     * Set only by the connection callbacks and cleared by releaseAudioService. It guards
     * unbindService and decides whether startAudioService can reach the service.
     */
    public boolean serviceBound;
    /**
     * Obtained from audioService.ensurePlayer when a track starts, and null until then. The pause,
     * resume, speed and settings paths and the rotation handling all skip their player work while
     * it is null.
     */
    public SimpleExoPlayer player;
    public PlayerView videoPlayerView;
    public PDFViewPager pdfPager;
    /**
     * Tells the download-complete branch of DownloadReceiver what to open next. showPdfViewer sets
     * it to true when the PDF is not on disk, so the PDF opens after downloading.
     * setupDownloadClick sets it to false, so the options dialog reopens instead.
     */
    public boolean pdfPending = false;

    // Portrait and landscape player controls
    public PlayerControlView controlView;
    public PlayerControlView secondaryControlView;
    public es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter pdfAdapter;
    /**
     * Shared part of every saved file name. For example, fileCode "A12" gives dir + "/pdf_A12.pdf"
     * for the book and dir + "/file1_A12.mp3" for track one with format ".mp3".
     */
    public String fileCode;
    public FrameLayout playerContainer;
    /**
     * The key from the last code-200 download-info response, sent to the download service as the
     * "l" extra.
     */
    public String downloadLink;
    public AuthManager userSession;
    public ApiService apiService;
    public String packageIcon;


    // Handles download result on the UI thread
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            // Code 8344 carries a Download parcel under "progress". It switches the bar from
            // indeterminate to a 0–100 value and fills the size and percent labels.
            if (resultCode == 8344) {
                Download download = resultData.getParcelable("progress");
                progressBar2.setIndeterminate(false);
                progressBar2.setProgress(download.getProgress());
                int currentFileSize = download.getDownloaded();
                int totalFileSize = download.getTotal();
                // Values are printed as received. For example, downloaded 3 and total 10 give "3 /
                // 10 MB", and progress 42 gives "42%" on the next line.
                String file_size = String.format("%d / %d MB", currentFileSize, totalFileSize);
                sizeText2.setText(file_size);
                percentText2.setText(String.format("%d", download.getProgress()) + "%");

            } else if (resultCode == 8349) {
                dialog4.dismiss();
                if (!pdfPending) {
                    // Showing a dialog is skipped while the activity lacks window focus.
                    if (((Activity) context).hasWindowFocus()) showOptionsDialog();
                } else {
                    showPdfViewer();
                }
            } else if (resultCode == 8345) {
                dialog4.dismiss();
                showDownloadDialog();
            } else if (resultCode == 8346) {
                dialog4.dismiss();
            } else if (resultCode == 8347) {
                // Codes 8347 and 8348 only relabel the button. onPauseResumeClick reads that label
                // to decide which event to post, so the label is the pause state.
                pDialogpause.setText("Resume");
            } else if (resultCode == 8348) {
                pDialogpause.setText("Pause");
            }
        }
    }

    /**
     * readIntentExtras must run before setupViews, which reads itemType, itemName and the colours.
     * initViews must also run first, because it finds the views and builds dialog4.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_504);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
        // displays, and FLAG_KEEP_SCREEN_ON keeps the display on while this activity is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        //read from intent
        readIntentExtras();

        //setup views
        initViews();

        //bind listeners to views
        setupViews();


        bindAudioService();

    }

    /**
     * Requires a bundle under "Activity" in the launching intent. Any key it lacks leaves the
     * matching field null. packageCode and packageEnglishName are declared further down the class.
     */
    public void readIntentExtras() {
        Bundle extra = getIntent().getBundleExtra("Activity");
        itemId = extra.getString("504_id");
        itemName = extra.getString("504_name");
        videoUrl = extra.getString("504_video");
        imageUrl = extra.getString("504_img");
        pdfUrl = extra.getString("504_pdf");
        contentText = extra.getString("504_content");
        voice1Url = extra.getString("504_voice1");
        voice2Url = extra.getString("504_voice2");
        voice3Url = extra.getString("504_voice3");
        voice4Url = extra.getString("504_voice4");
        voice1Title = extra.getString("504_titleVoice1");
        voice2Title = extra.getString("504_titleVoice2");
        voice3Title = extra.getString("504_titleVoice3");
        voice4Title = extra.getString("504_titleVoice4");
        voice1Format = extra.getString("504_voice1_format");
        voice2Format = extra.getString("504_voice2_format");
        voice3Format = extra.getString("504_voice3_format");
        voice4Format = extra.getString("504_voice4_format");

        fileCode = extra.getString("504_fileCode");
        itemType = extra.getString("504_itemType");
        packageCode = extra.getString("packCode");
        isFree = extra.getString("504_isfree");
        packageIcon = extra.getString("packageIcon");
        primaryColor = extra.getString("packageColor1");
        secondaryColor = extra.getString("packageColor2");
        packageEnglishName = extra.getString("packageEnName");
    }

    /**
     * Ends with showDownloadDialog, which builds dialog4 and the progress views without showing
     * them. Later code can then dismiss or update them before any download starts.
     */
    public void initViews() {
        userSession = AuthManager.getInstance(this);
        apiService = ApiClient.getService();
        backButton = findViewById(R.id.backButton204);
        listenButton = findViewById(R.id.listenButton204);
        titleText = findViewById(R.id.titleText204);

        controlView = findViewById(R.id.portraitControlView2);
        secondaryControlView = findViewById(R.id.landscapeControlView2);

        optionsButton = findViewById(R.id.optionsButton204);
        shareButton = findViewById(R.id.shareButton204);
        settingsButton = findViewById(R.id.settingsButton204);


        voiceTitleText = findViewById(R.id.voiceText504);
        imageView = findViewById(R.id.imageView504);
        videoPlayerView = findViewById(R.id.videoPlayerView504);

        playerContainer = findViewById(R.id.playerContainer2);
        pdfPager = findViewById(R.id.pdfPager504);

        showDownloadDialog();
    }

    /**
     * Casting to LocalBinder works only because the service runs in this process and returns its
     * own binder. audioService becomes usable only after onServiceConnected runs.
     */
    public ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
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
     * BIND_AUTO_CREATE creates the service if it is not running. Binding is asynchronous, so
     * serviceBound stays false until the callback arrives. A track started before that gets no
     * player.
     */
    public void bindAudioService() {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        bindService(intent, audioConnection, Context.BIND_AUTO_CREATE);
    }



    public void setupViews() {
        titleText.setText(itemName);




        // The fallback masks off the alpha byte and prints six hex digits. For example, 0xFF1A2B3C
        // becomes "#1a2b3c", which Color.parseColor accepts.
        if (primaryColor == null ||primaryColor.equals("")) {
            primaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.readingAudioPlayer) & 0xFFFFFF);
        }
        if (secondaryColor == null || secondaryColor.equals("")) {
            secondaryColor = String.format("#%06x", ContextCompat.getColor(this, R.color.readingAudioSecondary) & 0xFFFFFF);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(primaryColor));
        window.setNavigationBarColor(Color.parseColor(secondaryColor));

        // itemType must be non-null. Only "pdf" and "image" pick a view; any other value leaves
        // both views as the layout sets them.
        if (itemType.equals("pdf")) {
            showPdfView();

            // showPdfViewer opens the local copy, or starts the download when there is none. An
            // empty pdfUrl only shows a toast.
            if (!pdfUrl.equals("")) showPdfViewer();
            else AppUtils.showLongToast(this, "فایل کتاب موجود نیست");

        } else if (itemType.equals("image")) {
            showImageView();
            if (!imageUrl.equals("")) {
                Picasso.get().load(imageUrl).into(imageView);
            }
        }
        // The options, share and settings buttons all open the same options dialog. The listen
        // button opens the playback settings sheet, which needs a player.
        optionsButton.setOnClickListener(this::onOptionsClick);
        shareButton.setOnClickListener(this::onOptionsClick);
        settingsButton.setOnClickListener(this::onOptionsClick);
        backButton.setOnClickListener(this::onBackClick);
        listenButton.setOnClickListener(this::onSettingsClick);
    }

    public void showImageView() {
        imageView.setVisibility(View.VISIBLE);
        pdfPager.setVisibility(View.GONE);
    }

    public void showPdfView() {
        imageView.setVisibility(View.GONE);
        pdfPager.setVisibility(View.VISIBLE);
    }

    /**
     * The PDF is read only from the local path built from fileCode. The previous adapter is closed
     * before it is replaced, so only one renderer stays open. The 45dp top and 123dp bottom
     * padding is applied only in portrait.
     */
    public void showPdfViewer() {
        String saveFilePath = StorageUtils.getArashnia504Dir(context);

        String file = saveFilePath + "/pdf_" + fileCode + ".pdf";
        if (StorageUtils.fileExists(file)) {

            if (pdfAdapter != null) pdfAdapter.close();
            pdfAdapter = new es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(this, file);
            pdfPager.setAdapter(pdfAdapter);
            if (AppUtils.getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT)

                pdfPager.setPadding(0, AppUtils.dpToPx(45), 0, AppUtils.dpToPx(123));


        } else {
            // Marks the download as coming from here, so DownloadReceiver opens the PDF instead of
            // the options dialog when the download finishes.
            pdfPending = true;
            fetchDownloadLink(pdfUrl, "pdf_", ".pdf", saveFilePath);
        }
    }

    /**
     * While a video is showing, back only hides it. Unbinding and rebinding the service drops the
     * current connection, and the options button that setupVoiceClick hid comes back.
     */
    @Override
    public void onBackPressed() {
        if (videoPlayerView.getVisibility() == View.VISIBLE) {
            videoPlayerView.setVisibility(View.GONE);
            releaseAudioService();
            bindAudioService();
            optionsButton.setVisibility(View.VISIBLE);
        } else {
            exitActivity();
        }
    }

    /**
     * When this is the only activity in the task, the main screen is started so that leaving does
     * not close the app.
     */
    public void exitActivity() {
        releaseAudioService();
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, Ac_Main.class));
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * releaseAudioService also dismisses dialog4. The PDF adapter is closed and cleared so the
     * renderer does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAudioService();
        if (pdfAdapter != null) {
            pdfAdapter.close();
            pdfAdapter = null;
        }
    }

    /**
     * unbindService does not trigger onServiceDisconnected, so serviceBound is reset here.
     * Repeated calls skip the unbind once the flag is false.
     */
    public void releaseAudioService() {
        dialog4.dismiss();
        if (serviceBound) {
            unbindService(audioConnection);
            serviceBound = false;
        }
    }

    //---------------------------------------------------------------------------
    // Player state methods ...
    //---------------------------------------------------------------------------
    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }


    //---------------------------------------------------------------------------
    // Methods on listeners ...
    //---------------------------------------------------------------------------
    public void setupDownloadClick(ImageView view, String url, String preFix, String postFix) {
        String saveFilePath = StorageUtils.getArashnia504Dir(context);
        view.setOnClickListener(view1 -> {

            pdfPending = false;
            dialog4.dismiss();
            showView(this, R.id.downloadLL504);
            fetchDownloadLink(url, preFix, postFix, saveFilePath);
        });
    }

    /**
     * url is the local file path, and mediaType is the track's format string. The clicked title
     * becomes both the on-screen voice title and the notification text passed to the service.
     */
    public void setupVoiceClick(TextViewSansReg textView, String url, String mediaType) {
        textView.setOnClickListener(view -> {

            optionsButton.setVisibility(View.GONE);

            if (mediaType.equals(".mp4")) {
                // Video: show the video player, hide the audio controls
                videoPlayerView.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
                secondaryControlView.setVisibility(View.GONE);
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(primaryColor));
                window.setNavigationBarColor(Color.BLACK);
            } else {
                // Audio: show controls below content
                videoPlayerView.setVisibility(View.GONE);
                if (AppUtils.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    controlView.setVisibility(View.GONE);
                    secondaryControlView.setVisibility(View.VISIBLE);
                    imageView.setPadding(0, 0, 0, 0);
                } else {
                    // In portrait the image gets 320 raw pixels of bottom padding so the portrait
                    // controls do not cover it. Landscape removes the padding and uses the
                    // secondary controls.
                    imageView.setPadding(0, 0, 0, 320);
                    controlView.setVisibility(View.VISIBLE);
                    secondaryControlView.setVisibility(View.GONE);
                }

                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(primaryColor));
                window.setNavigationBarColor(Color.parseColor(secondaryColor));
            }
            dialog4.dismiss();

            voiceTitleText.setText(textView.getText().toString());

            startAudioService(url, packageEnglishName, itemName, textView.getText().toString());
        });
    }

    /**
     * The row's open icon is made visible and reused as the delete trigger for that file.
     */
    public void setupDeleteButton(ImageView view, String filePath) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(view1 -> {

            onDeleteClick(filePath,view1);
        });
    }

    //----------------------------------------------------------------------------
    private void onOptionsClick(View view) {
        if (((Activity) context).hasWindowFocus()) showOptionsDialog();
    }


    /**
     * The settings sheet opens only after a track has created the player.
     */
    public void showPlayerSettings() {
        if (player != null)
            new PlaybackSettingsSheet(this)
                    .show(getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    @Override
    public void onSpeedClick() {
        new SpeedPickerSheet(this)
                .show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    private void onSettingsClick(View view) {
        showPlayerSettings();
    }


    /**
     * The speed string goes to the service unchanged, and only once a player exists.
     */
    @Override
    public void onSpeedChanged(String newSpeed) {
        if (player != null) audioService.setPlaybackSpeed(newSpeed);
    }

    /**
     * Calls audioService directly, so the service must already be bound. Each state shows its own
     * toast.
     */
    @Override
    public void onSwitchToggled(boolean isChecked) {
        audioService.setRepeatEnabled(isChecked);
        if (isChecked) AppUtils.showLongToast(this, "حالت تکرار . روشن");
        else AppUtils.showLongToast(this, "حالت تکرار . خاموش");
    }


    //---------------------------------------------------------------------------
    // Dialog methods ...
    //---------------------------------------------------------------------------
    public void showDownloadDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View dialogView4 = inflater.inflate(R.layout.obj_download2, null);

        progressBar2 = dialogView4.findViewById(R.id.progressBar2Obj);
        percentText2 = dialogView4.findViewById(R.id.percentText2Obj);
        timeText2 = dialogView4.findViewById(R.id.timeText2Obj);
        sizeText2 = dialogView4.findViewById(R.id.sizeText2Obj);
        pDialogcl = dialogView4.findViewById(R.id.pDialogcl);
        pDialogpause = dialogView4.findViewById(R.id.pDialogpause);
        cancelIcon = dialogView4.findViewById(R.id.Close);


        pDialogcl.setText("Cancel");
        progressBar2.getProgressDrawable().setColorFilter(getResources().getColor(R.color.readingAudioSecondary),
                android.graphics.PorterDuff.Mode.SRC_IN);
        progressBar2.setMax(100);
        timeText2.setText("در حال دانلود...");


        // Close and cancel do not touch the dialog themselves. They post EventBus events for the
        // download side to handle, which is why they can be static.
        cancelIcon.setOnClickListener(Ac_504::onCloseDownloadClick);
        pDialogcl.setOnClickListener(Ac_504::onStopDownloadClick);
        pDialogpause.setOnClickListener(this::onPauseResumeClick);


        builder4 = new MaterialDialog.Builder(this)
                .customView(dialogView4, false)
                .cancelable(false);


        dialog4 = builder4.build();
        dialog4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }

    /**
     * Builds one row for the book and one for each of the four tracks. A row is hidden when its
     * URL is empty. Otherwise the presence of the local file chooses between a check icon with
     * play and delete handlers, and a download icon with a download handler. The book row has no
     * play handler; its open icon only deletes.
     */
    public void showOptionsDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View dialogView4 = inflater.inflate(R.layout.obj_options, null);
        LinearLayout ll1 = dialogView4.findViewById(R.id.ll1OptionsObj);
        LinearLayout ll2 = dialogView4.findViewById(R.id.ll2OptionsObj);
        LinearLayout ll3 = dialogView4.findViewById(R.id.ll3OptionsObj);
        LinearLayout ll4 = dialogView4.findViewById(R.id.ll4OptionsObj);
        LinearLayout ll5 = dialogView4.findViewById(R.id.ll5OptionsObj);
        TextViewSansReg bookTitle = dialogView4.findViewById(R.id.bookTitleText504);
        TextViewSansReg voice1Title = dialogView4.findViewById(R.id.voice1Title504);
        TextViewSansReg voice2Title = dialogView4.findViewById(R.id.voice2Title504);
        TextViewSansReg voice3Title = dialogView4.findViewById(R.id.voice3Title504);
        TextViewSansReg voice4Title = dialogView4.findViewById(R.id.voice4Title504);
        ImageView bookOpenButton = dialogView4.findViewById(R.id.book_open_s);
        ImageView voice1OpenButton = dialogView4.findViewById(R.id.voice1_open_s);
        ImageView voice2OpenButton = dialogView4.findViewById(R.id.voice2_open_s);
        ImageView voice3OpenButton = dialogView4.findViewById(R.id.voice3_open_s);
        ImageView voice4OpenButton = dialogView4.findViewById(R.id.voice4_open_s);
        ImageView bookDownloadButton = dialogView4.findViewById(R.id.bookDownload504);
        ImageView voice1DownloadButton = dialogView4.findViewById(R.id.voice1Download504);
        ImageView voice2DownloadButton = dialogView4.findViewById(R.id.voice2Download504);
        ImageView voice3DownloadButton = dialogView4.findViewById(R.id.voice3Download504);
        ImageView voice4DownloadButton = dialogView4.findViewById(R.id.voice4Download504);
        String saveFilePath = StorageUtils.getArashnia504Dir(context);

        if (!pdfUrl.equals("")) {

            bookTitle.setText("کتاب");

             String file = saveFilePath + "/pdf_" + fileCode + ".pdf";
            if (StorageUtils.fileExists(file)){

                bookDownloadButton.setImageResource(R.drawable.check_bold);
                bookDownloadButton.setPadding(16,16,16,16);
                setupDeleteButton(bookOpenButton,file);


            }
            else {
                bookDownloadButton.setImageResource(R.drawable.download_bold);
                setupDownloadClick(bookDownloadButton, pdfUrl, "pdf_", ".pdf");

            }

        } else ll1.setVisibility(View.GONE);

        if (!voice1Url.equals("")) {
            voice1Title.setText(this.voice1Title + "");


            // For example, fileCode "A12" and voice1Format ".mp3" give dir + "/file1_A12.mp3".
            // This is the name startDownloadService saves under for the same row.
            String file = saveFilePath + "/file1_" + fileCode + voice1Format;
            if (StorageUtils.fileExists(file)){

                voice1DownloadButton.setImageResource(R.drawable.check_bold);
                voice1DownloadButton.setPadding(16,16,16,16);
                setupVoiceClick(voice1Title, file, voice1Format);
                setupDeleteButton(voice1OpenButton,file);


            }
            else {
                voice1DownloadButton.setImageResource(R.drawable.download_bold);
                setupDownloadClick(voice1DownloadButton, voice1Url, "file1_", voice1Format);

            }

        } else ll2.setVisibility(View.GONE);

        if (!voice2Url.equals("")) {
            voice2Title.setText(this.voice2Title + "");

            String file = saveFilePath + "/file2_" + fileCode + voice2Format;

            if (StorageUtils.fileExists(file)){

                voice2DownloadButton.setImageResource(R.drawable.check_bold);
                voice2DownloadButton.setPadding(16,16,16,16);
                setupVoiceClick(voice2Title, file, voice2Format);
                setupDeleteButton(voice2OpenButton,file);

            }
            else {
                voice2DownloadButton.setImageResource(R.drawable.download_bold);

                setupDownloadClick(voice2DownloadButton, voice2Url, "file2_", voice2Format);
            }
        } else ll3.setVisibility(View.GONE);

        if (!voice3Url.equals("")) {
            voice3Title.setText(this.voice3Title + "");
            String file = saveFilePath + "/file3_" + fileCode + voice3Format;

            if (StorageUtils.fileExists(file)){

                voice3DownloadButton.setImageResource(R.drawable.check_bold);
                voice3DownloadButton.setPadding(16,16,16,16);
                setupVoiceClick(voice3Title, file, voice3Format);
                setupDeleteButton(voice3OpenButton,file);


            }
            else {
                voice3DownloadButton.setImageResource(R.drawable.download_bold);

                setupDownloadClick(voice3DownloadButton, voice3Url, "file3_", voice3Format);
            }

        } else ll4.setVisibility(View.GONE);

        if (!voice4Url.equals("")) {
            voice4Title.setText(this.voice4Title + "");

            String file = saveFilePath + "/file4_" + fileCode + voice4Format;


            if (StorageUtils.fileExists(file)){

                voice4DownloadButton.setImageResource(R.drawable.check_bold);
                voice4DownloadButton.setPadding(16,16,16,16);
                setupVoiceClick(voice4Title, file, voice4Format);
                setupDeleteButton(voice4OpenButton,file);


            }
            else {
                voice4DownloadButton.setImageResource(R.drawable.download_bold);

                setupDownloadClick(voice4DownloadButton, voice4Url, "file4_", voice4Format);
            }


        } else ll5.setVisibility(View.GONE);

        // Unlike the download dialog, this one can be cancelled by back or an outside tap.
        builder4 = new MaterialDialog.Builder(this)
                .customView(dialogView4, false)
                .cancelable(true);


        dialog4 = builder4.build();
        dialog4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (((Activity) context).hasWindowFocus()) dialog4.show();


    }




    //---------------------------------------------------------------------------
    // Methods for configuration changes
    //---------------------------------------------------------------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the PDF viewer on rotation once a PDF item has been opened from disk.
        if (itemType.equals("pdf") && pdfAdapter != null) showPdfViewer();
        // Landscape removes the image and PDF padding and hides the title. A showing video also
        // hides its container and both control bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Fullscreen for landscape
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            imageView.setPadding(0, 0, 0, 0);
            pdfPager.setPadding(0, 0, 0, 0);
            titleText.setVisibility(View.GONE);
            if (videoPlayerView.getVisibility() == View.VISIBLE) {
                controlView.setVisibility(View.GONE);
                secondaryControlView.setVisibility(View.GONE);
                playerContainer.setVisibility(View.GONE);
            } else if(player != null) {
                playerContainer.setVisibility(View.VISIBLE);
                controlView.setVisibility(View.GONE);
                secondaryControlView.setVisibility(View.VISIBLE);
                // Both branches run pausePlayer then resumePlayer. The second adds a trailing
                // pausePlayer, so it ends in the state pausePlayer leaves.
                if (player.isPlaying()) {
                    pausePlayer();
                    resumePlayer();
                } else {
                    pausePlayer();
                    resumePlayer();
                    pausePlayer();
                }
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Exit fullscreen for portrait
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Portrait restores the same 45dp and 123dp PDF padding that showPdfViewer applies.
            pdfPager.setPadding(0, AppUtils.dpToPx(45), 0,  AppUtils.dpToPx(123));
            titleText.setVisibility(View.VISIBLE);
            if (videoPlayerView.getVisibility() == View.VISIBLE) {
                controlView.setVisibility(View.GONE);
                secondaryControlView.setVisibility(View.GONE);
                playerContainer.setVisibility(View.VISIBLE);
            } else if(player != null) {
                // Matches the 320 px padding setupVoiceClick uses for portrait audio controls.
                imageView.setPadding(0, 0, 0, 320);
                playerContainer.setVisibility(View.VISIBLE);
                secondaryControlView.setVisibility(View.GONE);
                controlView.setVisibility(View.VISIBLE);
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

    /**
     * Any player the service already holds is released before a new one is requested. The
     * notification fields, colours, class tag and the activity's own "Activity" bundle go to the
     * service in the intent. When the service is not bound, nothing is played and player keeps its
     * old value.
     */
    public void startAudioService(String mediaPath, String notificationPackage, String notificationTitle, String notificationText) {
        if (serviceBound) {
            audioService.releasePlayer();
        }

        Intent serviceIntent = new Intent(this, AudioPlayerService2.class);
        serviceIntent.putExtra("notif_title", notificationTitle);
        serviceIntent.putExtra("notif_text", notificationText);
        serviceIntent.putExtra("notif_packname", notificationPackage);
        serviceIntent.putExtra("notif_color1", primaryColor);
        serviceIntent.putExtra("notif_color2", secondaryColor);
        serviceIntent.putExtra("notif_className", "504");
        serviceIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));


        if (serviceBound) {
            videoPlayerView.setUseController(true);
            videoPlayerView.showController();
            videoPlayerView.setControllerAutoShow(true);
            videoPlayerView.setControllerHideOnTouch(true);
            // The same player is attached to the video view and to both control bars, so all of
            // them control one playback.
            player = audioService.ensurePlayer(serviceIntent, mediaPath, false);
            videoPlayerView.setPlayer(player);
            controlView.setPlayer(player);
            secondaryControlView.setPlayer(player);
            // All three views get the same 5000 ms rewind and fast-forward step, so the step is
            // the same after a rotation switches the controls.
            videoPlayerView.setRewindIncrementMs(5000);
            videoPlayerView.setFastForwardIncrementMs(5000);
            controlView.setRewindIncrementMs(5000);
            controlView.setFastForwardIncrementMs(5000);
            secondaryControlView.setRewindIncrementMs(5000);
            secondaryControlView.setFastForwardIncrementMs(5000);
        }

    }

    public ImageView cancelIcon;
    public ProgressBar progressBar2;
    public TextViewSansReg percentText2, sizeText2;
    public TextView1 timeText2;
    public ButtonSansReg pDialogcl;
    public ButtonSansBold pDialogpause;

    public static void onCloseDownloadClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    public static void onStopDownloadClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    /**
     * The label text doubles as the state. "Pause" posts pauseDownload, "Resume" posts
     * resumeDownload, and any other text posts nothing.
     */
    private void onPauseResumeClick(View view) {
        String btnStatus = pDialogpause.getText().toString();
        if (btnStatus.equals("Pause")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("pauseDownload"));
        } else if (btnStatus.equals("Resume")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }
    }

    /**
     * Shows the loading view until the API answers. isRenamed sends "yes" or "no" from the stored
     * setting. A code of 200 saves the key and starts the download under fileType + fileCode. For
     * example, "file2_" and "A12" with ".mp3" become "file2_A12.mp3". Code 400 shows the purchase
     * dialog, 402 clears the session and opens login, and 405 only logs.
     */
    public void fetchDownloadLink(String url, String fileType, String extension, String filePath) {
        showView(this, R.id.downloadLL504);

        final String isRenamed = SettingsStore.isRenamedFiles() ? "yes" : "no";

        apiService.getDownloadInfo(Stringer.isSubscribeTerm2(), packageCode, itemId, isRenamed)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        hideView(Ac_504.this, R.id.downloadLL504);
                        if (response.isSuccessful()) {
                            ApiResponse responseData = response.body();
                            if (responseData.getCode() == 200) {
                                saveResponseValue(responseData.getKey(), responseData.getNewToken());
                                startDownloadService(url,fileType+fileCode, extension, filePath);
                            } else if (responseData.getCode() == 400) {
                                AppUtils.showPurchaseDialogWithImage(Ac_504.this,packageIcon);

                            } else if (responseData.getCode() == 402) {
                                SettingsStore.clearSession();
                                AppUtils.showLongToast(Ac_504.this, "ابتدا وارد حساب کاربری خود شوید");
                                AppUtils.openLoginScreen(Ac_504.this);
                            } else if (responseData.getCode() == 405) {
                                Log.d("aaa", "no parameter sended");
                            }
                        } else if (response.code() == 401) {
                            RetryAction retry = () -> retryFetch(url, fileType, extension, filePath);
                            new AuthManager(retry, Ac_504.this);
                        }
                    }

                    private void retryFetch(String url, String fileType, String extension, String filePath) {
                        fetchDownloadLink(url, fileType, extension, filePath);
                    }

                    // Network failure hides the loading view and shows an unavailable toast. No
                    // retry is scheduled.
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        hideView(Ac_504.this, R.id.downloadLL504);
                        AppUtils.showLongToast(Ac_504.this, "آموزش مورد نظر فعلا در دسترس نیست");
                    }
                });
    }

    /**
     * Does nothing beyond an error message when offline or when relativeUrl is null. Otherwise it
     * builds and shows a new progress dialog, then queues the job with the receiver, names and
     * directory. The saved name is fileName + extension.
     */
    public void startDownloadService(String relativeUrl, String fileName, String extension, String saveFilePath) {
        if (!AppUtils.isNetworkConnected(context)) {
            showNetworkErrorIfOffline("7");
            return;
        }
        if (relativeUrl == null) {
            AppUtils.showLongToast(this, "آموزش مورد نظر فعلا در دسترس نیست");
            return;
        }

        showDownloadDialog();

        if (((Activity) context).hasWindowFocus()) dialog4.show();

        // Build the Intent that will be passed to the Service
        Intent mServiceIntent = new Intent(this, DownloadJobIntentService.class);


        // new Handler() binds to the calling thread's looper. This method runs on the main thread
        // from the Retrofit callback, so results arrive on the UI thread.
        mServiceIntent.putExtra("receiver2", new DownloadReceiver(new Handler()));
        mServiceIntent.putExtra("name", itemName);
        mServiceIntent.putExtra("url", relativeUrl);
        mServiceIntent.putExtra("fileCode", fileName + extension);
        mServiceIntent.putExtra("packCode", packageCode);
        mServiceIntent.putExtra("l", downloadLink);
        mServiceIntent.putExtra("saveFilePath", saveFilePath);
        mServiceIntent.putExtra("className", "504");
        mServiceIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        DownloadJobIntentService.startDownload(this, mServiceIntent);
    }

    /**
     * Stores the key as downloadLink, which the next startDownloadService call sends as the "l"
     * extra.
     */
    public void saveResponseValue(String key, String newToken) {
        if (newToken != null) {
            newToken.equals("");
        }
        this.downloadLink = key;
    }


    public String packageCode;
    public String packageEnglishName;


    /**
     * Same exit path as the system back key, except it skips the check for a showing video.
     */
    private void onBackClick(View view) {
        exitActivity();
    }

    private void onDeleteClick(String filePath, View view) {

        showDeleteConfirm(filePath);
    }

    /**
     * On success the activity unbinds, finishes and restarts with its own intent, so every row is
     * rebuilt from what is now on disk. On failure only the loading view is hidden.
     */
    private void onDeleteResult(Boolean result, View dialogView) {
        if (result) {
            // success
            hideView(dialogView, R.id.downloadLL504);
            releaseAudioService();
            finish();
            startActivity(getIntent());
            AppUtils.showLongToast(this, "فایل حذف شد");
        } else {
            // failed
            hideView(dialogView, R.id.downloadLL504);
            AppUtils.showLongToast(this, "مشکل در پاک کردن دروس");
        }
    }

    /**
     * Closes the current dialog4 (the options dialog) and replaces it with the confirmation, so
     * cancelDialog and the delete path act on this one.
     */
    public void showDeleteConfirm(String filePath) {

        dialog4.dismiss();

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.obj_deletefolder_item, null);
        TextViewSansReg deleteAudioText = dialogView.findViewById(R.id.deleteAudioText);
        TextViewSansBold deleteText = dialogView.findViewById(R.id.deleteText);
        ButtonSansReg deleteButton = dialogView.findViewById(R.id.deleteButton);
        ButtonSansReg cancelButton = dialogView.findViewById(R.id.cancelButton);

        deleteAudioText.setText("");
        deleteText.setText("فایل را حذف می کنید؟");

        cancelButton.setOnClickListener(view -> cancelDialog(view));
        deleteButton.setOnClickListener(view -> deleteFileOnClick(dialogView, filePath, view));

        builder4 = new MaterialDialog.Builder(this).customView(dialogView, false).cancelable(true);
        dialog4 = builder4.build();
        dialog4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog4.show();
    }

    private void cancelDialog(View view) {
        dialog4.cancel();
    }

    /**
     * Runs on the worker thread started by deleteFileOnClick. The result is posted back with
     * runOnUiThread because onDeleteResult changes views and restarts the activity.
     */
    private void deleteFile(String filePath, View dialogView) {
        Boolean result = AppUtils.deleteFile(filePath);
        runOnUiThread(() -> onDeleteResult(result, dialogView));
    }

    /**
     * Shows the loading view inside the confirmation dialog, then deletes on a new thread for each
     * click, so file access stays off the UI thread.
     */
    private void deleteFileOnClick(View dialogView, String filePath, View view) {
        showView(dialogView, R.id.downloadLL504);
        Runnable runnable = () -> deleteFile(filePath, dialogView);
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
