/*
 * Shows a book's PDF in a swipeable page viewer and lets the user download, delete and play the
 * PDF and up to four media files listed in the launching Intent's "Activity" bundle. onCreate
 * reads that bundle, finds the views and binds AudioPlayerService2. When the PDF is missing,
 * loadPdf calls fetchDownloadLink, which asks the API for permission and a token and then starts
 * DownloadJobIntentService. The service reports back through DownloadReceiver, and
 * openPdfAfterDownload decides whether the finished download opens the PDF or reopens the options
 * dialog. The progress, options and delete dialogs all share the single dialog1 field. Pause,
 * resume and cancel reach the download through EventBus DownloadEvent posts, not through direct
 * calls.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

import app.core.StorageUtils;

import app.auth.AuthManager;
import app.auth.SettingsStore;

import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

import app.model3.ApiResponse;

public class Ac_600 extends BaseActivity implements AppSettings {
    /**
     * Set to true by loadPdf when the PDF has to be fetched, and to false by retryDownload.
     * DownloadReceiver reads it on result 8349 to choose between loadPdf and showDownloadOptions.
     */
    public boolean openPdfAfterDownload = false;
    public AuthManager authHelper;
    public ProgressBar progressBar;
    /**
     * These fields and the progress widgets are assigned again each time showDownloadProgress
     * inflates a new dialog view, so DownloadReceiver always writes to the most recently built
     * progress dialog.
     */
    public TextViewSansReg  sizeText, percentText, voiceNameText;
    public TextView1 downloadingLabel, titleText;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseResumeButton;
    public ImageView downloadIcon;
    public ApiService apiService;
    public ImageView optionsButton, overlayIcon,optionsButton2;
    public ImageView settingsButton, backButton;
    /**
     * All of these come from the "Activity" bundle in readIntentExtras, except downloadToken,
     * which saveDownloadToken sets. Voice fields 1 to 4 feed the file1_ to file4_ rows of
     * showDownloadOptions, and each voiceFormat is used directly as the file suffix.
     */
    public String itemId, itemName, pdfUrl,
            voiceUrl1,voiceUrl2,voiceUrl3,voiceUrl4,
            voiceTitle1,voiceTitle2,voiceTitle3,voiceTitle4,
            itemType, fileCode,downloadToken,voiceFormat1,voiceFormat2,voiceFormat3,voiceFormat4;
    /**
     * packageColor1 and packageColor2 are hex colour strings for Color.parseColor. setupViews
     * replaces a null or empty value with a theme colour before they are first parsed.
     */
    public String packCode,packageIcon,packageColor1,packageColor2;
public String isFree,packageEnName;
    public TouchImageView pageImage;

    /**
     * Stays null until loadPdf finds the PDF on disk. A non-null value makes
     * onConfigurationChanged rebuild it, and onDestroy closes it.
     */
    public es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter pdfAdapter;
    public PDFViewPager pdfViewPager;
    public PlayerView playerView;
    public PlayerControlView portraitControls, landscapeControls;
    public AudioPlayerService2 playerService;
    /**
     * Changed only by the connection callbacks and releaseResources. It guards every use of
     * playerService in startAudioPlayer and makes sure unbindService runs at most once per bind.
     */
    public boolean serviceBound = false;
    /**
     * Stays null until startAudioPlayer runs while the service is bound. Settings, speed, rotation
     * handling and play/pause all check it first.
     */
    public SimpleExoPlayer player;
    public MaterialDialog.Builder dialogBuilder;
    /**
     * Holds whichever dialog was built last: progress, options or delete. Every builder overwrites
     * it, so dismiss() affects only that latest one. bindViews builds the first one, so it is
     * non-null from onCreate onward.
     */
    public MaterialDialog dialog1;

    /**
     * Handed to the download service in startDownload under "receiver2". It is created with a
     * Handler on the thread that calls startDownload, so results are delivered on that thread and
     * can touch views directly.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Result codes dispatch as follows. 8344 updates the progress views. 8349 dismisses
            // and then opens the PDF or the options. 8345 dismisses and rebuilds the progress
            // dialog without showing it. 8346 only dismisses. 8347 and 8348 relabel the button to
            // "Resume" and "Pause", and togglePauseResume later reads that label. For example,
            // downloaded 3, total 12 and progress 25 show "3 / 12 MB" and "25%".
            if (resultCode == 8344) {
                Download download = resultData.getParcelable("progress");
                progressBar.setIndeterminate(false);
                progressBar.setProgress(download.getProgress());
                int downloaded = download.getDownloaded();
                int total = download.getTotal();
                sizeText.setText(String.format("%d / %d MB", downloaded, total));
                percentText.setText(String.format("%d", download.getProgress()) + "%");

            }
            else if (resultCode == 8349) { dialog1.dismiss();

                // The options dialog reopens only when the Activity window has focus; otherwise
                // nothing more is shown.
                if (!openPdfAfterDownload) {
                    if (((Activity) context).hasWindowFocus()) showDownloadOptions();
                } else {
                    loadPdf();
                }
            } else if (resultCode == 8345)
            {
                // showDownloadProgress only builds the new dialog, so after this code the progress
                // dialog stays hidden until startDownload shows it.
                dialog1.dismiss();
                showDownloadProgress();
            }
         else if (resultCode == 8346)
                dialog1.dismiss();

        else if (resultCode == 8347)
                pauseResumeButton.setText("Resume");
        else if (resultCode == 8348)
                pauseResumeButton.setText("Pause");
            }
    }



    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast works only because the service returns its LocalBinder from onBind. The
            // connection arrives asynchronously after bindAudioService, so playerService is null
            // until then.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            playerService = null;
            serviceBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the extras must be read before setupViews uses itemName, pdfUrl and
        // the colours, and bindViews must run before setupViews touches the views. bindViews also
        // creates dialog1, which later dismiss calls need.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_pdf_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks its preview
        // in the recent-apps list. The keep-screen-on flag stops the display from dimming while a
        // page is read or a video plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        readIntentExtras();
        bindViews();
        setupViews();
        bindAudioService();

    }


    /**
     * Back goes through the same release-and-exit path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * The two static helpers post a plain DownloadEvent on the default EventBus. Any subscriber,
     * not this Activity, acts on "closeDownload" or "stopDownload".
     */
    public static void onCloseDownloadClick(View v){
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    public static void  onStopDownloadClick(View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    @Override public void onDestroy() {
        // releaseResources dismisses dialog1 and unbinds the service. The PDF adapter is closed
        // afterwards, and the field is cleared so it is never closed twice.
        super.onDestroy();
        releaseResources();
        if (pdfAdapter != null) {
            pdfAdapter.close();
            pdfAdapter = null;
        }
    }

    /**
     * This also runs from exitActivity and handleDeleteResult before onDestroy. Resetting
     * serviceBound makes the later call skip unbindService, which would throw for a connection
     * that is no longer bound.
     */
    public void releaseResources() { dialog1.dismiss();
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        } }

    /**
     * loadPdf rebuilds the adapter on a change once a PDF is shown; no fetch starts here.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pdfAdapter != null) loadPdf();
        // Landscape removes the status bar and title and drops all pager padding. When a player
        // exists, it switches to the landscape control bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleText.setVisibility(View.GONE);
            pdfViewPager.setPadding(0, 0, 0, 0);
            if (player != null) {
                portraitControls.setVisibility(View.GONE);
                landscapeControls.setVisibility(View.VISIBLE);
                // The pause/play cycle ends on playPlayer when player.isPlaying() is true and on
                // pausePlayer otherwise.
                if (player.isPlaying()) {
                    pausePlayer();
                    playPlayer();
                } else { pausePlayer();
                    playPlayer();
                    pausePlayer();
                }

            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            titleText.setVisibility(View.VISIBLE);
            if (player != null) {
                // Portrait restores the title. The 120-pixel bottom padding is applied only when a
                // player exists, and the portrait control bar replaces the landscape one.
                pdfViewPager.setPadding(0, 0, 0, 120);
                landscapeControls.setVisibility(View.GONE);
                portraitControls.setVisibility(View.VISIBLE);
                if (player.isPlaying()) {
                    pausePlayer();
                    playPlayer();
                } else { pausePlayer();
                    playPlayer();
                    pausePlayer();
                }

            }
        }
    }

    public void bindViews() {
        authHelper = AuthManager.getInstance(this);
        // The AuthManager and ApiService instances come from static getters and are only stored
        // here, not configured.
        pdfViewPager = (PDFViewPager) findViewById(R.id.pdf_viewpager);
        apiService = ApiClient.getService();

        backButton = (ImageView) findViewById(R.id.btn_back);
        settingsButton = (ImageView) findViewById(R.id.btn_settings);
        titleText = (TextView1) findViewById(R.id.title);

        portraitControls = (PlayerControlView) findViewById(R.id.portrait_controls);
        landscapeControls = (PlayerControlView) findViewById(R.id.land_controls);
        overlayIcon  = (ImageView)findViewById(R.id.imgCover);
        optionsButton = (ImageView) findViewById(R.id.btn_options);
        optionsButton2 = (ImageView) findViewById(R.id.btn_options2);
        pageImage = (TouchImageView) findViewById(R.id.pageImg);
        voiceNameText=(TextViewSansReg)findViewById(R.id.voice_name_text);
        playerView = (PlayerView) findViewById(R.id.video_player);
        // This builds the progress dialog without showing it, so dialog1 and the progress widgets
        // exist before any download starts.
        showDownloadProgress();

    }


    public void setupViews() {
        titleText.setText(itemName);
        if (packageColor1 == null || packageColor1.equals("")) {
            // The 0x00ffffff mask removes the alpha byte so that %06x gives exactly six hex
            // digits. For example, 0xFF3F51B5 becomes 0x003F51B5, which formats as "#3f51b5" and
            // is valid for Color.parseColor.
            int themeColor = ContextCompat.getColor(this, R.color.colorOne)& 0x00ffffff;
             packageColor1 = String.format("#%06x", themeColor);}
        if (packageColor2 == null || packageColor2.equals("")) {
            int colorTwo = ContextCompat.getColor(this,  R.color.colorTwo)& 0x00ffffff;
             packageColor2 = String.format("#%06x", colorTwo);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar uses colour 1 and the navigation bar colour 2. playVoice repeats this for
        // audio but blacks out the navigation bar for video.
        window.setStatusBarColor(Color.parseColor(packageColor1));
        window.setNavigationBarColor(Color.parseColor(packageColor2));
        showPdfView();
        // An empty pdfUrl means there is no book file, so only a toast appears and no fetch
        // starts. Otherwise loadPdf either shows the PDF or starts its download.
        if (!pdfUrl.equals("")) {
            loadPdf();
        } else {
            AppUtils.showLongToast(this, "فایل کتاب موجود نیست");
        }

            // One listener serves both option buttons and the cover image. It opens the download
            // dialog only while the window has focus.
            View.OnClickListener clickListener = view -> showOptionsIfFocused(view);
        optionsButton.setOnClickListener(clickListener);
        optionsButton2.setOnClickListener(clickListener);
        overlayIcon.setOnClickListener(clickListener);

            backButton.setOnClickListener(view -> onBackClick(view));

            settingsButton.setOnClickListener(view -> onSettingsClick(view));
    }

    public void readIntentExtras() {
        // Every value comes from a nested Bundle stored under "Activity". Bundle.getString returns
        // null for a missing key. The same bundle is forwarded unchanged to both services.
        Bundle bundle = getIntent().getBundleExtra("Activity");
        itemId = bundle.getString("600_id");
        itemName = bundle.getString("600_name");
        pdfUrl = bundle.getString("600_pdf");
        voiceUrl1 = bundle.getString("600_voice1");
        voiceUrl2 = bundle.getString("600_voice2");
        voiceUrl3 = bundle.getString("600_voice3");
        voiceUrl4 = bundle.getString("600_voice4");
        voiceTitle1 = bundle.getString("600_titleVoice1");
        voiceTitle2 = bundle.getString("600_titleVoice2");
        voiceTitle3 = bundle.getString("600_titleVoice3");
        voiceTitle4 = bundle.getString("600_titleVoice4");
        voiceFormat1 = bundle.getString("600_voice1_format");
        voiceFormat2 = bundle.getString("600_voice2_format");
        voiceFormat3 = bundle.getString("600_voice3_format");
        voiceFormat4 = bundle.getString("600_voice4_format");
        itemType = bundle.getString("600_itemType");
        fileCode = bundle.getString("600_fileCode");
        packCode = bundle.getString("packCode");
        isFree = bundle.getString("600_isfree");
        packageIcon=bundle.getString("packageIcon");
        packageColor1=bundle.getString("packageColor1");
        packageColor2=bundle.getString("packageColor2");
        packageEnName=bundle.getString("packageEnName");

    }

    public void showPlayerSettings() {
        // The settings sheet opens only after a player exists. The sheet then calls back into
        // onSpeedClick and onSwitchToggled.
        if (player != null) new PlaybackSettingsSheet(this).show(getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    @Override public void onSpeedClick() {
        new SpeedPickerSheet(this).show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }@Override public void onSpeedChanged(String speedValue) {
        // The speed string goes to the bound service rather than straight to the ExoPlayer
        // instance.
        if (player != null) {
            playerService.setPlaybackSpeed(speedValue);
        } }
    @Override public void onSwitchToggled(boolean isRepeatEnabled) {
        // The repeat flag is passed to the service first, and the toast only reports the new
        // state.
        playerService.setRepeatEnabled(isRepeatEnabled);
        if (isRepeatEnabled) {
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        } else { AppUtils.showLongToast(this, "حالت تکرار . خاموش");
        } }

    // DOWNLOAD
    public void startDownload( String url, String name, String extension, String saveFilePath) {
        // Nothing starts while offline or without a URL. showNetworkErrorIfOffline receives the
        // code "8" and a toast covers the null URL.
        if (!AppUtils.isNetworkConnected(context)) {
            showNetworkErrorIfOffline("8");
            return;
        }

        if(url == null)
        {
            AppUtils.showLongToast(this, "آموزش مورد نظر فعلا در دسترس نیست");
            return;
        }

        // A fresh progress dialog is built before the service starts, so the receiver's first
        // progress result finds new widgets. The dialog is shown only when the window has focus.
        showDownloadProgress();
        if (((Activity) context).hasWindowFocus()) dialog1.show();
        Intent intent = new Intent(this, DownloadJobIntentService.class);
        intent.putExtra("receiver2", new DownloadReceiver(new Handler()));
        intent.putExtra("name", itemName);
        intent.putExtra("url", url);
        // The name argument already holds the prefix and fileCode from fetchDownloadLink. For
        // example, "pdf_" + "A12" + ".pdf" gives "pdf_A12.pdf", the same name that loadPdf and
        // showDownloadOptions look for.
        intent.putExtra("fileCode", name + extension);
        intent.putExtra("packCode", packCode);
        // The token stored by saveDownloadToken travels under the key "l". The "600" class name
        // and the original bundle go along with it.
        intent.putExtra("l", downloadToken);
        intent.putExtra("saveFilePath", saveFilePath);
        intent.putExtra("className", "600");
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
       DownloadJobIntentService.startDownload(this, intent);

    }

    // مودال باز کردن فایلها وشکل حذف درزیر فایل pdf اگر فایل روی دیوایس وجود داشته باشد
    public void bindDeleteButton(ImageView imageOpen, final String filePath) {
        // The icon becomes visible only here, which happens only for files found on disk. A click
        // goes through showDeleteDialogFor to the confirmation dialog.
        imageOpen.setVisibility(View.VISIBLE);
        imageOpen.setOnClickListener((View v) -> showDeleteDialogFor(filePath, v));
    }

    public void loadPdf() {
        String storageFolder = StorageUtils.getDownloadDir(context);
        // The file name must match what startDownload requests, which is the download folder plus
        // "/pdf_", the fileCode and ".pdf".
        String pdfPath = storageFolder + "/pdf_" + fileCode + ".pdf";
        if (StorageUtils.fileExists(pdfPath)) {
            es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter oldAdapter = pdfAdapter;
            // The new adapter is attached before the old one is closed, so the pager never holds a
            // closed adapter. This is the path onConfigurationChanged relies on.
            pdfAdapter = new es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(this, pdfPath);
            pdfViewPager.setAdapter((es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter) pdfAdapter);
            if (oldAdapter != null) {
                oldAdapter.close();
            }
        } else {
            // The flag makes the 8349 result call loadPdf again after the download, and that
            // second call finds the file and displays it.
            openPdfAfterDownload = true;
            String extension = ".pdf";
            fetchDownloadLink(pdfUrl, "pdf_", extension, storageFolder);
        }
    }

    public void showPdfView() {
        pdfViewPager.setVisibility(View.VISIBLE);
    }

    private void confirmDelete(View dialogView, final String pdfPath, View v) {
        // The loading view stays visible while the file is deleted on a separate thread. The
        // result is then handed back to the UI thread.
        showView(dialogView, R.id.loading);
        Runnable task = () -> deleteFileInBackground(pdfPath, dialogView);
        new Thread(task).start();
    }

    private void deleteFileInBackground(String pdfPath, View dialogView) {
        Boolean isDeleted = AppUtils.deleteFile(pdfPath);
        runOnUiThread(() -> handleDeleteResult(isDeleted, dialogView));
    }

    private void handleDeleteResult(Boolean isDeleted, View dialogView) {
        // On success the Activity releases its dialog and service, then restarts itself with the
        // same Intent, so the options dialog is rebuilt from the new disk state. Both outcomes
        // hide the loading view.
        if (isDeleted) {
            hideView(dialogView, R.id.loading);
            releaseResources();
            finish();
            startActivity(getIntent());
            AppUtils.showLongToast(this, "فایل حذف شد");
        } else { hideView(dialogView, R.id.loading);
            AppUtils.showLongToast(this, "مشکل در پاک کردن دروس");
        } }

    private void showOptionsIfFocused(View downloadView) {
        // The context field comes from BaseActivity and is cast to Activity here only to check
        // window focus.
        if (((Activity) context).hasWindowFocus())showDownloadOptions();
    }

    /**
     * The first parameter is the download URL, not an array. The spinner shows until the API call
     * returns. The "yes" or "no" flag mirrors SettingsStore.isRenamedFiles.
     */
    public void fetchDownloadLink(final String arrayName, final String fileType, final String extension, final String storageFolder) {
        showView(this, R.id.loading);
        String renameFiles = !SettingsStore.isRenamedFiles() ? "no" : "yes";
        apiService.getSubscription(Stringer.isSubscribeTerm2(), packCode, itemId, renameFiles).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                hideView(Ac_600.this, R.id.loading);
                if (response.isSuccessful()) {
                    ApiResponse body = response.body();
                    // Body codes other than 200, 400, 402 and 405 only hide the spinner. Code 200
                    // stores the returned key as the token, then builds the name from the prefix
                    // plus fileCode.
                    if (body.getCode() == 200) {
                        saveDownloadToken(body.getKey(), body.getNewToken());
                        startDownload(arrayName, fileType + fileCode, extension, storageFolder);
                    } else if (body.getCode() == 400) {
                        AppUtils.showPurchaseDialogWithImage(Ac_600.this, packageIcon);
                    } else if (body.getCode() == 402) {
                        // Code 402 clears the stored session before opening the login screen, so
                        // the user has to sign in again.
                        SettingsStore.clearSession();
                        AppUtils.showLongToast(Ac_600.this, "ابتدا وارد حساب کاربری خود شوید");
                        AppUtils.openLoginScreen(Ac_600.this);
                    } else if (body.getCode() == 405) {
                        Log.d("aaa", "no parameter sended");
                    }
                } else if (response.code() == 401) {
                    // An HTTP 401 is handed to AuthManager together with a retry action. The retry
                    // calls fetchDownloadLink again with the same four arguments.
                    RetryAction retryAction = () -> retryFetch(arrayName, fileType, extension, storageFolder);
                    new AuthManager(retryAction, Ac_600.this);
                }
            }

            private void retryFetch(String arrayName, String fileType, String extension, String storageFolder) {
                fetchDownloadLink(arrayName, fileType, extension, storageFolder);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network failure hides the spinner and shows a toast; no retry is scheduled.
                hideView(Ac_600.this, R.id.loading);
                AppUtils.showLongToast(Ac_600.this, "خطا در ارتباط با سرور");
            }
        });
    }

    public void exitActivity() {
        // Resources are released first. When this Activity is the only one in its task, Ac_Main is
        // started so that leaving does not close the app. Otherwise the normal back behaviour pops
        // back to the previous screen.
        releaseResources();
        if (isTaskRoot()) {
            finish();
            Intent intent = new Intent(this, Ac_Main.class);
            startActivity(intent);
        } else { super.onBackPressed(); } }

    private void onBackClick(View v) {
        exitActivity();
    }
    private void onSettingsClick(View v) {
        showPlayerSettings();
    }

    public void bindAudioService() {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        // BIND_AUTO_CREATE starts the service if it is not running. serviceBound stays false until
        // onServiceConnected runs.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public void showDownloadOptions() {
        // The dialog has five rows: the PDF and media slots 1 to 4. An empty URL hides a row. A
        // file found on disk shows a check mark and gets delete (and, for media, play) handlers. A
        // missing file shows a download icon that calls retryDownload.
        View dialogView = getLayoutInflater().inflate(R.layout.dg_download, null);
        LinearLayout bookLayout = (LinearLayout) dialogView.findViewById(R.id.rl_book);
        LinearLayout book1Layout = (LinearLayout) dialogView.findViewById(R.id.rl_book1);
        LinearLayout book2Layout = (LinearLayout) dialogView.findViewById(R.id.rl_book2);
        LinearLayout book3Layout = (LinearLayout) dialogView.findViewById(R.id.rl_book3);
        LinearLayout book4Layout = (LinearLayout) dialogView.findViewById(R.id.rl_book4);
        TextViewSansReg bookText = (TextViewSansReg) dialogView.findViewById(R.id.pdf_text);
        TextViewSansReg book1Text = (TextViewSansReg) dialogView.findViewById(R.id.pdf1_text);
        TextViewSansReg book2Text = (TextViewSansReg) dialogView.findViewById(R.id.pdf2_text);
        TextViewSansReg book3Text = (TextViewSansReg) dialogView.findViewById(R.id.pdf3_text);
        TextViewSansReg book4Text = (TextViewSansReg) dialogView.findViewById(R.id.pdf4_text);
        ImageView pdfOpen = (ImageView) dialogView.findViewById(R.id.pdf_open);
        ImageView book1Open = (ImageView) dialogView.findViewById(R.id.pdf_open1);
        ImageView book2Open = (ImageView) dialogView.findViewById(R.id.pdf_open2);
        ImageView book3Open = (ImageView) dialogView.findViewById(R.id.pdf_open3);
        ImageView book4Open = (ImageView) dialogView.findViewById(R.id.pdf_open4);
        ImageView pdfImg = (ImageView) dialogView.findViewById(R.id.pdf_img);
        ImageView book1Img = (ImageView) dialogView.findViewById(R.id.pdf_img1);
        ImageView book2Img = (ImageView) dialogView.findViewById(R.id.pdf_img2);
        ImageView book3Img = (ImageView) dialogView.findViewById(R.id.pdf_img3);
        ImageView book4Img = (ImageView) dialogView.findViewById(R.id.pdf_img4);
        String folder = StorageUtils.getDownloadDir(context);

        //PDF
        if(!pdfUrl.equals("")){
            bookText.setText("کتاب");
        // The PDF row has no play handler; a downloaded PDF is opened only by loadPdf.
        String path = folder + "/pdf_" + fileCode + ".pdf";
        if (StorageUtils.fileExists(path)) {
            pdfImg.setImageResource(R.drawable.check_bold);
            pdfImg.setPadding(16, 16, 16, 16);
            bindDeleteButton(pdfOpen, path);
        } else {
            pdfImg.setImageResource(R.drawable.download_bold);
            bindDownloadButton(pdfImg, pdfUrl, "pdf_", ".pdf");
        }}else{bookLayout.setVisibility(View.GONE);}
        //book1

        if(!voiceUrl1.equals("")){
            book1Text.setText(""+voiceTitle1);
            // The suffix comes straight from voiceFormat1, so it includes the dot. For example,
            // fileCode "A12" with ".mp4" gives ".../file1_A12.mp4".
            String path = folder + "/file1_" + fileCode + voiceFormat1;
            if (StorageUtils.fileExists(path)) {
                book1Img.setImageResource(R.drawable.check_bold);
                book1Img.setPadding(16, 16, 16, 16);
                bindVoiceClick(book1Text, path, voiceFormat1);
                bindDeleteButton(book1Open, path);
            } else {
                book1Img.setImageResource(R.drawable.download_bold);
                bindDownloadButton(book1Img, voiceUrl1, "file1_", voiceFormat1);
            }}else{book1Layout.setVisibility(View.GONE);}
        //book2

        if(!voiceUrl2.equals("")){book2Text.setText(""+voiceTitle2);
            String path = folder + "/file2_" + fileCode + voiceFormat2;
            if (StorageUtils.fileExists(path)) {
                book2Img.setImageResource(R.drawable.check_bold);
                book2Img.setPadding(16, 16, 16, 16);
                bindVoiceClick(book2Text, path, voiceFormat2);
                bindDeleteButton(book2Open, path);
            } else {
                book2Img.setImageResource(R.drawable.download_bold);
                bindDownloadButton(book2Img, voiceUrl2, "file2_", voiceFormat2);
            }}else{book2Layout.setVisibility(View.GONE);}
        //book3
        if(!voiceUrl3.equals("")) {
            book3Text.setText("" + voiceTitle3);
            String path = folder + "/file3_" + fileCode + voiceFormat3;
            if (StorageUtils.fileExists(path)) {
                book3Img.setImageResource(R.drawable.check_bold);
                book3Img.setPadding(16, 16, 16, 16);
                bindVoiceClick(book3Text, path, voiceFormat3);
                bindDeleteButton(book3Open, path);
            } else {
                book3Img.setImageResource(R.drawable.download_bold);
                bindDownloadButton(book3Img, voiceUrl3, "file3_", voiceFormat3);
            }
        }else{
            book3Layout.setVisibility(View.GONE);
        }
        //book4
             if (!voiceUrl4.equals("")) {
            book4Text.setText("" + voiceTitle4);
            String path = folder + "/file4_" + fileCode + voiceFormat4;
            if (StorageUtils.fileExists(path)) {
                book4Img.setImageResource(R.drawable.check_bold);
                book4Img.setPadding(16, 16, 16, 16);
                bindVoiceClick(book4Text, path, voiceFormat4);
                bindDeleteButton(book4Open, path);
            } else {
                book4Img.setImageResource(R.drawable.download_bold);
                bindDownloadButton(book4Img, voiceUrl4, "file4_", voiceFormat4);
            }
        } else {
            book4Layout.setVisibility(View.GONE);
        }

        // Unlike the progress dialog, this one can be dismissed by tapping outside or pressing
        // back.
        dialogBuilder = new MaterialDialog.Builder(this).customView(dialogView, false).cancelable(true);

        dialog1 = dialogBuilder.build();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      // Without window focus the dialog is built but not shown, though it still replaces dialog1.
      if (((Activity) context).hasWindowFocus()) dialog1.show();
    }

    public void bindDownloadButton(ImageView downloadView, final String url, final String prefix, final String extension) {
        // The folder is resolved when the button is bound and captured for the later click.
        final String folder = StorageUtils.getDownloadDir(context);
        downloadView.setOnClickListener((View v) -> retryDownload(url, prefix, extension, folder, v));
    }

    public void bindVoiceClick(TextViewSansReg textView, final String path, final String type) {
        // The title view itself is the play trigger. Its text becomes the player label and the
        // notification text.
        textView.setOnClickListener((View v) -> playVoice(type, textView, path, v));
    }

    private void showDeleteDialogFor(String path, View v) {
        showDeleteDialog(path);
    }

    private void playVoice(String type, TextViewSansReg textView, String path, View v) {
        overlayIcon.setVisibility(View.GONE);
        // An ".mp4" file plays in the video view with both audio control bars hidden and a black
        // navigation bar. Any other format hides the video view and shows the control bar that
        // matches the current orientation.
        if (type.equals(".mp4")) {
            playerView.setVisibility(View.VISIBLE);
            portraitControls.setVisibility(View.GONE);
            landscapeControls.setVisibility(View.GONE);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(packageColor1));
            window.setNavigationBarColor(Color.BLACK);
        } else { playerView.setVisibility(View.GONE);
            if (AppUtils.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                portraitControls.setVisibility(View.GONE);
                landscapeControls.setVisibility(View.VISIBLE);
            } else { portraitControls.setVisibility(View.VISIBLE);
                landscapeControls.setVisibility(View.GONE);
            }
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(packageColor1));
            window.setNavigationBarColor(Color.parseColor(packageColor2));
        }
        // The options dialog closes before playback starts, and then the service gets the file
        // path with the package and item names.
        dialog1.dismiss();
        voiceNameText.setText(textView.getText().toString());
        startAudioPlayer(path, packageEnName, itemName,textView.getText().toString());
    }

    public void showDownloadProgress() {
        View dialogView = getLayoutInflater().inflate(R.layout.dg_download_progress, null);

        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        percentText = (TextViewSansReg) dialogView.findViewById(R.id.percent_text);
        downloadingLabel = (TextView1) dialogView.findViewById(R.id.downloading_label);
        sizeText = (TextViewSansReg) dialogView.findViewById(R.id.size_text);
        cancelButton = (ButtonSansReg) dialogView.findViewById(R.id.cancel_button);
        pauseResumeButton = (ButtonSansBold) dialogView.findViewById(R.id.pause_resume_button);
        downloadIcon = (ImageView) dialogView.findViewById(R.id.download_icon);
        // The cancel button posts "stopDownload" and the top icon posts "closeDownload". Neither
        // closes the dialog directly; result codes from the receiver do that.
        cancelButton.setText("Cancel");

        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorTwo),android.graphics.PorterDuff.Mode.SRC_IN);
        // The maximum of 100 matches the percentage value that DownloadReceiver passes to
        // setProgress.
        progressBar.setMax(100);
        downloadingLabel.setText("در حال دانلود...");

        downloadIcon.setOnClickListener(view ->  onCloseDownloadClick(view));
        cancelButton.setOnClickListener(view ->   onStopDownloadClick(view));

        pauseResumeButton.setOnClickListener(view -> togglePauseResume(view));

        // The dialog cannot be cancelled, so it stays up until a receiver result or another dialog
        // dismisses it. This method never calls show().
        dialogBuilder = new MaterialDialog.Builder(this).customView(dialogView, false).cancelable(false);
        dialog1 = dialogBuilder.build();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void togglePauseResume(View v) {
    // The button label is the only download state kept here, and it changes only on results 8347
    // and 8348. If the label is neither "Pause" nor "Resume", nothing is posted.
    String textButton = pauseResumeButton.getText().toString();
        if (textButton.equals("Pause"))
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("pauseDownload"));
    else if (textButton.equals("Resume"))
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
    }
    private void retryDownload(String arrayName, String fileType, String extension, String storageFolder, View v) {
        // Clearing the flag makes the finished download reopen the options dialog instead of
        // loading the PDF, even when this download is the PDF.
        openPdfAfterDownload = false;
        dialog1.dismiss();
        showView(Ac_600.this, R.id.loading);
        fetchDownloadLink(arrayName, fileType, extension, storageFolder);
    }

    public void playPlayer() {
        // A local copy of the field is checked for null before use. setPlayWhenReady(true) resumes
        // playback once the player is ready.
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        }
    }
    public void pausePlayer() {
        SimpleExoPlayer player = this.player;
        if (player != null) {
            // setPlayWhenReady(false) pauses playback while keeping the position and the loaded
            // media.
            player.setPlayWhenReady(false);
            this.player.getPlaybackState();
        }
    }
    public void saveDownloadToken(String fileExpirationTime, String token) {
        if (token != null && !token.equals("")) {
        }
        // downloadToken takes the first argument, which fetchDownloadLink passes from getKey.
        downloadToken = fileExpirationTime;
    }

    public void showDeleteDialog(String pdfPath) {
        // The options dialog that launched this is dismissed first, and then dialog1 is replaced
        // by the confirmation dialog.
        dialog1.dismiss();
        View dialogView = getLayoutInflater().inflate(R.layout.dg_delete, null);
        TextViewSansReg cancelButton = (TextViewSansReg) dialogView.findViewById(R.id.tv_dialog_exit_content);
        TextViewSansBold descriptionText = (TextViewSansBold) dialogView.findViewById(R.id.Title_text);
        ButtonSansReg deleteButton = (ButtonSansReg) dialogView.findViewById(R.id.delete_button);
        ButtonSansReg cancelDeleteButton = (ButtonSansReg) dialogView.findViewById(R.id.btn_cancel_delete);
        String titleText = "";
        String descriptionMessage = "فایل را حذف می کنید؟";
        cancelButton.setText(titleText);
        descriptionText.setText(descriptionMessage);

        // Cancel closes only the confirmation dialog. Delete starts confirmDelete with the path
        // captured when the dialog was built.
        cancelDeleteButton.setOnClickListener(view ->  dismissDialog(view));

        deleteButton.setOnClickListener(view -> confirmDelete(dialogView, pdfPath, view));

        this.dialogBuilder = new MaterialDialog.Builder(this).customView(dialogView, false).cancelable(true);
        this.dialog1 = dialogBuilder.build();
        this.dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.show();
    }

    private void dismissDialog(View v) {
        dialog1.dismiss();
    }

    public void startAudioPlayer(String audioPath, String notificationPackage, String notificationTitle, String notificationText) {
        // Any player the bound service holds is released first, so only one file plays at a time.
        if (this.serviceBound) {
            this.playerService.releasePlayer();
        }
        Intent intent = new Intent(this, AudioPlayerService2.class);
        intent.putExtra("notif_title", notificationTitle);
        intent.putExtra("notif_text", notificationText);
        intent.putExtra("notif_packname", notificationPackage);
        intent.putExtra("notif_color1",packageColor1);
        intent.putExtra("notif_color2",packageColor2);
        intent.putExtra("notif_className", "600");
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        // When the service is not bound, no player is created, and player keeps its previous
        // value. Otherwise the one returned player drives the video view and both control bars,
        // with 5000 ms rewind and fast-forward steps.
        if (this.serviceBound) {
            this.playerView.setUseController(true);
            this.playerView.showController();
            this.playerView.setControllerAutoShow(true);
            this.playerView.setControllerHideOnTouch(true);
            this.player = this.playerService.ensurePlayer(intent, audioPath, false);
            this.playerView.setPlayer(this.player);
            this.portraitControls.setPlayer(this.player);
            this.landscapeControls.setPlayer(this.player);
            this.playerView.setRewindIncrementMs(5000);
            this.playerView.setFastForwardIncrementMs(5000);
            this.portraitControls.setRewindIncrementMs(5000);
            this.portraitControls.setFastForwardIncrementMs(5000);
            this.landscapeControls.setRewindIncrementMs(5000);
            this.landscapeControls.setFastForwardIncrementMs(5000);
        }
    }

}
