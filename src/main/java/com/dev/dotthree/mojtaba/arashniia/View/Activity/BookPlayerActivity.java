/*
 * Shows one book's content, either a PDF, a word list, or audio and video tracks, and plays media
 * through a bound AudioPlayerService2. onCreate copies the "Activity" bundle into fields, wires
 * the views and binds the service. It then loads the word list from the network when online, or
 * from the local database otherwise. Choosing an entry in the download sheet calls onItemSelected,
 * which routes to showWords, playPdf, playVoice or playVideo; the media paths end in
 * startPlayback, which attaches a player only once the connection callback has set serviceBound.
 * Settings sheets call back into the service, and download events move the progress indicator.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import app.viewmodel.TranscriptViewModel;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.SubTranscript.SubTranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yabahddou.pagersnaphelper.RecyclerViewPager;

import app.databinding.PdfPlayerBinding;

import app.dialog.DownloadSheet;
import app.dialog.FontSizeDialog;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

import app.subtitle.SubtitleLine;

import app.helpers.AppUtils;

import app.core.StorageUtils;

import app.adapter.WordListAdapter;

import app.auth.AuthManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import api.ApiClient;
import app.model3.ApiResponse;
import app.settings.AppSettings;
import app.listener.DownloadListener;
import app.listener.RetryAction;

import app.data.AdapterDataUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.download.DownloadItem;

import graphics.RoundedGradientDrawable;

import java.util.ArrayList;
import java.util.List;

public class BookPlayerActivity extends BaseActivity implements AppSettings, DownloadSheet.PlayerControlListener, DownloadListener, FontSizeDialog.DismissListener {


    public PdfPlayerBinding binding;


    public String bookName;
    public String pdfUrl;
    public String voiceTitle1;
    public String voiceTitle2;
    public String voiceTitle3;
    public String voiceTitle4;
    public String voiceUrl1;
    public String voiceUrl2;
    public String voiceUrl3;
    public String voiceUrl4;
    public String fileCode;
    public String packCode;
    public String bookId;
    public String isFree;
    public String itemType;
    public String voiceFormat1;
    public String voiceFormat2;
    public String voiceFormat3;
    public String voiceFormat4;
    public String packageIcon;
    public String packageColor1;
    public String packageColor2;
    public String packageEnName;
    public String chapterId;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetLayout;
    public SimpleExoPlayer player;
    public TranscriptViewModel viewModel;
    public WordListAdapter transcriptAdapter;
    public RecyclerViewPager pager;
    /**
     * Holds the last list received from the network, which is also what gets written to the
     * database.
     */
    public List<SubtitleLine> items;
    /**
     * Fed from two sources: paragraphs from a successful network response, and each emission from
     * the database query in loadItems.
     */
    public MutableLiveData<List<SubtitleLine>> itemsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SubTranscriptTbl>> transcriptsLiveData = new MutableLiveData<>();
    public es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter pageAdapter;
    public Application app;
    public ImageView settingsButton;
    public ImageView downloadButton;
    public ImageView coverImage;
    public TextViewSansReg subtitleView;
    public ImageView fontButton;
    public AudioPlayerService2 playerService;
    /**
     * True only between onServiceConnected and a disconnect or unbind; startPlayback and the
     * settings callbacks rely on it, and on playerService being non-null.
     */
    public boolean serviceBound = false;
    /**
     * Records that bindService was called, so unbindService runs at most once per bind even though
     * both exitActivity and onDestroy call unbindPlayerService.
     */
    private boolean bindRequested = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binding is asynchronous, so playerService stays null until this callback runs; the
            // cast expects the service to return its LocalBinder.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerService = null;
            serviceBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfPlayerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Keeps the screen on while reading or playing, and FLAG_SECURE stops the window from
        // appearing in screenshots or screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Must run before setupViews and loadData, which read bookName, the package colours,
        // bookId and chapterId from these fields.
        readIntentExtras();


        initViews();
        setupViews();
        // The connection arrives later, so a track chosen before onServiceConnected fires will not
        // get a player.
        bindPlayerService();
        setupFontButton();
        loadData();
    }

    private void onFontButtonClick(View view) {
        pausePlayer();
        new FontSizeDialog(this).show(getSupportFragmentManager(), "bs_book_font");
    }

    public final void setupFontButton() {
        fontButton.setOnClickListener(this::onFontButtonClick);
    }

    private void onDownloadButtonClick(View view) {
        // The sheet opens only while this window has focus, so taps made while another dialog
        // window is in front are ignored.
        if (((Activity) context).hasWindowFocus()) {
            showDownloadDialog();
        }
    }

    public final void showDownloadDialog() {
        new DownloadSheet(this, buildDownloadItems())
                .show(getSupportFragmentManager(), "bs_dm");
    }

    /**
     * Builds six entries ranked 0 to 5: the word list (no URL, file name "-1"), the PDF, and four
     * voice tracks. Each voice format is appended as it is, so it has to carry its own extension;
     * for example, fileCode "12" with voiceFormat1 ".mp3" gives "file1_12.mp3".
     */
    public final ArrayList<DMPojo> buildDownloadItems() {
        // Local file names are built from the file code and each voice format
        String filePdf = "pdf_" + fileCode + ".pdf";
        String file1 = "file1_" + fileCode + voiceFormat1;
        String file2 = "file2_" + fileCode + voiceFormat2;
        String file3 = "file3_" + fileCode + voiceFormat3;
        String file4 = "file4_" + fileCode + voiceFormat4;

        ArrayList<DMPojo> items = new ArrayList<>();
        items.add(buildDownloadItem(0, "", "لغات کتاب", "-1", ".word"));
        items.add(buildDownloadItem(1, pdfUrl, "کتاب", filePdf, ".pdf"));
        items.add(buildDownloadItem(2, voiceUrl1, voiceTitle1, file1, voiceFormat1));
        items.add(buildDownloadItem(3, voiceUrl2, voiceTitle2, file2, voiceFormat2));
        items.add(buildDownloadItem(4, voiceUrl3, voiceTitle3, file3, voiceFormat3));
        items.add(buildDownloadItem(5, voiceUrl4, voiceTitle4, file4, voiceFormat4));
        return items;
    }

    public void initViews() {
        bottomSheetLayout = findViewById(R.id.bottomSheetLayout);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        settingsButton = findViewById(R.id.settingsButton);
        downloadButton = findViewById(R.id.downloadButton);
        coverImage = findViewById(R.id.coverImage);
        subtitleView = findViewById(R.id.subtitleView);
        pager = binding.aboutPager.pagerView;
        fontButton = findViewById(R.id.fontButton);
        // The ViewModel is scoped to this activity, so it survives configuration changes that
        // recreate it.
        viewModel = new ViewModelProvider(this).get(TranscriptViewModel.class);
    }

    public void bindPlayerService() {
        Intent serviceIntent = new Intent(this, AudioPlayerService2.class);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        // Set right after the bind call whatever its outcome, so unbindService is later called for
        // any bind that was attempted.
        bindRequested = true;
    }

    public void unbindPlayerService() {
        if (bindRequested) {
            unbindService(serviceConnection);
            bindRequested = false;
            // Cleared here as well, because onServiceDisconnected is not called for an unbind the
            // activity itself makes.
            serviceBound = false;
        }
    }

    public void playPdf(String path) {
        AppUtils.logDebug("playPdf");
        showPdf(path);
    }

    /**
     * When the file exists, the word frame and the progress indicator are hidden and a new PDF
     * adapter replaces the old one. The new adapter is installed before the previous one is
     * closed, so the pager never holds a closed adapter. A missing file leaves the indicator
     * visible, ready for download progress, and shows a toast.
     */
    public void showPdf(String path) {
        if (StorageUtils.fileExists(path)) {
            binding.frameC.setVisibility(View.GONE);
            binding.pdfPager.setVisibility(View.VISIBLE);
            binding.progressIndicator.setVisibility(View.GONE);

            es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter adapter = new es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter(this, path);
            es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter previous = pageAdapter;
            pageAdapter = adapter;
            binding.pdfPager.setAdapter(adapter);
            if (previous != null) {
                previous.close();
            }
        } else {
            binding.progressIndicator.setVisibility(View.VISIBLE);
            AppUtils.showToast(this, "فایل کتاب موجود نیست");
        }
    }

    /**
     * Hides the video surface and shows one control bar chosen by orientation: the secondary bar
     * in landscape, the primary one otherwise. Color.parseColor throws on a malformed string, so
     * this expects setupViews to have already replaced empty or null colours.
     */
    public void playVoice(String filePath, String title) {

        binding.playerView.setVisibility(View.GONE);
        if (AppUtils.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            binding.primaryControls.setVisibility(View.GONE);
            binding.secondaryControls.setVisibility(View.VISIBLE);
        } else {
            binding.primaryControls.setVisibility(View.VISIBLE);
            binding.secondaryControls.setVisibility(View.GONE);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(packageColor1));
        window.setNavigationBarColor(Color.parseColor(packageColor2));

        subtitleView.setText(title);
        startPlayback(filePath, packageEnName, bookName, title);
    }

    /**
     * Video uses the full player view with its own controller, so both separate control bars are
     * hidden and the navigation bar is set to black.
     */
    public void playVideo(String filePath, String title) {
        binding.playerView.setVisibility(View.VISIBLE);
        binding.primaryControls.setVisibility(View.GONE);
        binding.secondaryControls.setVisibility(View.GONE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(packageColor1));
        window.setNavigationBarColor(Color.BLACK);
        subtitleView.setText(title);

        startPlayback(filePath, packageEnName, bookName, title);
    }

    /**
     * A bound service first releases its current player, so only one track plays at a time. The
     * intent carries the notification texts and colours together with the original "Activity"
     * bundle. If the service is not bound yet, the player, views and controls stay as they were.
     */
    public void startPlayback(String filePath, String packageName, String bookName, String voiceName) {
        if (serviceBound) {
            playerService.releasePlayer();
        }

        Intent serviceIntent = new Intent(this, AudioPlayerService2.class);


        serviceIntent.putExtra("notif_title", bookName);
        serviceIntent.putExtra("notif_text", voiceName);
        serviceIntent.putExtra("notif_packname", packageName);
        serviceIntent.putExtra("notif_color1", packageColor1);
        serviceIntent.putExtra("notif_color2", packageColor2);
        serviceIntent.putExtra("notif_className", "600");
        serviceIntent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        if (serviceBound) {
            binding.playerView.setUseController(true);
            binding.playerView.showController();
            binding.playerView.setControllerAutoShow(true);
            binding.playerView.setControllerHideOnTouch(true);
            // Hands the path and notification intent to the service, which returns the player used
            // by all three control views.
            player = playerService.ensurePlayer(serviceIntent, filePath, false);
            binding.playerView.setPlayer(player);
            binding.primaryControls.setPlayer(player);
            binding.secondaryControls.setPlayer(player);

            // All three control surfaces skip by 5000 ms, so rewind and fast-forward move 5
            // seconds whichever bar is visible.
            binding.playerView.setRewindIncrementMs(5000);
            binding.playerView.setFastForwardIncrementMs(5000);
            binding.primaryControls.setRewindIncrementMs(5000);
            binding.primaryControls.setFastForwardIncrementMs(5000);
            binding.secondaryControls.setRewindIncrementMs(5000);
            binding.secondaryControls.setFastForwardIncrementMs(5000);

        }
    }

    /**
     * Long.valueOf throws NumberFormatException when bookId is null or not numeric, so the bundle
     * has to supply a numeric "600_id".
     */
    public void showWords() {
        binding.frameC.setVisibility(View.VISIBLE);
        binding.pdfPager.setVisibility(View.GONE);
        binding.progressIndicator.setVisibility(View.GONE);

        loadWords(Long.valueOf(bookId));
    }

    @Override
    public void onItemSelected(DownloadItem type, DMPojo item) {
        AppUtils.logDebug(type + " bbo");
        switch (type) {
            case words:
                showWords();
                break;
            case pdf:
                String filePath = item.getDirectory() + "/" + item.getFileName();
                playPdf(filePath);
                break;
            case voice:
                String filePath1 = item.getDirectory() + "/" + item.getFileName();
                playVoice(filePath1, item.getTitle());
                break;
            case video:
                String filePath2 = item.getDirectory() + "/" + item.getFileName();
                playVideo(filePath2, item.getTitle());
                break;
            default:
                break;
        }
    }

    public void showSettingsDialog() {
        // A player exists only after startPlayback has run while the service was bound, so the
        // sheet stays closed until something has played.
        if (player != null) {
            new PlaybackSettingsSheet(this).show(getSupportFragmentManager(), "player_setting_dialog_fragment");

        }

    }

    private void onSettingsButtonClick(View view) {
        showSettingsDialog();
    }

    @Override
    public void onSwitchToggled(boolean isRepeat) {
        playerService.setRepeatEnabled(isRepeat);
        if (isRepeat) {
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        } else {
            AppUtils.showLongToast(this, "حالت تکرار . خاموش");
        }
    }

    @Override
    public void onSpeedChanged(String speed) {
        // A non-null player implies the service was bound when playback started, so the speed
        // string is passed on to the service.
        if (player != null) {
            playerService.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void onSpeedClick() {
        new SpeedPickerSheet(this).show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    /**
     * Sets the title, fills in default package colours, paints the cover and system bars, and
     * attaches the click handlers.
     */
    public void setupViews() {

        binding.titleView.setText(bookName);
        if (packageColor1 == null || packageColor1.equals("")) {
            // Masking with 0xffffff drops the alpha byte so %06x always gives six hex digits; for
            // example, 0xFF2196F3 becomes "#2196f3", which Color.parseColor accepts.
            packageColor1 = String.format("#%06x", ContextCompat.getColor(this, R.color.colorWhite) & 0xffffff);
        }
        if (packageColor2 == null || packageColor2.equals("")) {
            packageColor2 = String.format("#%06x", ContextCompat.getColor(this, R.color.bluish) & 0xffffff);
        }
        // The cover shows a gradient of the package colours
        Picasso.get().load(String.valueOf(new RoundedGradientDrawable(Color.parseColor(packageColor2), Color.parseColor(packageColor1), 50)))
                .placeholder(new RoundedGradientDrawable(Color.parseColor(packageColor2), Color.parseColor(packageColor1), 50))
                .into(coverImage);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(packageColor1));
        window.setNavigationBarColor(Color.parseColor(packageColor2));
        // Three different views open the same download sheet.
        binding.imageA.setOnClickListener(this::onDownloadButtonClick);

        downloadButton.setOnClickListener(this::onDownloadButtonClick);
        binding.imageE.setOnClickListener(this::onDownloadButtonClick);
        binding.imageC.setOnClickListener(this::onBackButtonClick);
        settingsButton.setOnClickListener(this::onSettingsButtonClick);

    }

    private void onBackButtonClick(View view) {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Unbinds before leaving. When this is the only activity in its task, it finishes and opens
     * Ac_Main rather than leaving the task empty; otherwise the default back navigation applies.
     */
    public void exitActivity() {
        unbindPlayerService();
        if (isTaskRoot()) {
            finish();
            Intent intent = new Intent(this, Ac_Main.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // unbindPlayerService is a no-op here if exitActivity already unbound, thanks to
        // bindRequested.
        super.onDestroy();

        unbindPlayerService();

        if (pageAdapter != null) {
            // Closing the adapter releases the open PDF, and nulling it stops a second close.
            pageAdapter.close();
            pageAdapter = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Fullscreen for landscape
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.titleView.setVisibility(View.GONE);

            if ((player != null)) {
                binding.primaryControls.setVisibility(View.GONE);
                binding.secondaryControls.setVisibility(View.VISIBLE);
                // When the player is playing, pause then resume leaves it playing; when it is
                // paused, pause, resume and pause leave it paused, so the play state is the same
                // before and after.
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
            // Exit fullscreen
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.titleView.setVisibility(View.VISIBLE);
            if ((player != null)) {
                binding.secondaryControls.setVisibility(View.GONE);
                binding.primaryControls.setVisibility(View.VISIBLE);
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
     * setPlayWhenReady(false) pauses without releasing the player, so resumePlayer can continue
     * from the same position.
     */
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

    /**
     * Online, words are fetched by bookId. Offline, the database is queried by chapterId, and
     * every emission reaches onItemsLoaded.
     */
    public void loadData() {
        if (AppUtils.isNetworkConnected(context)) {
            loadWords(Long.valueOf(bookId));
        } else {
            loadItems(this, Long.valueOf(chapterId)).observe(this, this::onItemsLoaded);
        }
    }

    /**
     * The call is asynchronous; Retrofit on Android delivers callbacks on the main thread, which
     * LiveData.setValue requires. A success stores the data, writes it to the database, publishes
     * the paragraphs and builds the pager. A 401 hands a retry that repeats this same request to
     * AuthManager, and other error codes do nothing. A failure to connect shows a toast.
     */
    public void loadWords(Long fileCode) {
        Call<ApiResponse> call = ApiClient.getService().getWords(Stringer.get600Words(), fileCode);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful()) {
                    items = response.body().data;
                    BooksDatabase.getInstance(context).getFavoriteDao().insertAll(items);
                    itemsLiveData.setValue(response.body().getParagraphs());
                    setupWordList(items);
                } else if (response.code() == 401) {
                    // The retry captures the same fileCode, so once authentication completes the
                    // identical request is sent again.
                    RetryAction retry = () -> retry(fileCode);
                    new AuthManager(retry, BookPlayerActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.showToast(BookPlayerActivity.this, "خطا در دریافت اطلاعات - مجدد امتحان کنید");
            }

            private void retry(Long fileCode) {
                loadWords(fileCode);
            }
        });

    }

    private void onItemsLoaded(List<SubtitleLine> transcripts) {
        // An empty list from the database means no words were stored offline, so the network
        // dialog is shown instead of an empty pager.
        if (transcripts.size() != 0) {
            setupWordList(transcripts);
        } else {
            BaseActivity.showNetworkDialog((Activity) context, "65");
        }
    }

    /**
     * Each emission of the database query is copied into itemsLiveData, and that object is
     * returned, so the caller's observer sees database results through the same LiveData the
     * network path uses. Both observers are tied to the owner's lifecycle.
     */
    public MutableLiveData<List<SubtitleLine>> loadItems(LifecycleOwner owner, Long fileCode) {
        BooksDatabase.getInstance(context)
                .getFavoriteDao().getItems(fileCode)
                .observe(owner, this::onItemsUpdated);
        return itemsLiveData;
    }

    private void onItemsUpdated(List<SubtitleLine> transcripts) {
        itemsLiveData.setValue(transcripts);
    }

    public void setupWordList(List<SubtitleLine> transcripts) {
        // Each call builds a new adapter from the prepared data and replaces the pager's adapter
        // outright.
        transcriptAdapter = new WordListAdapter(this, AdapterDataUtils.prepare(transcripts));
        pager.setAdapter(transcriptAdapter);
    }

    @Override
    public void onDismissed() {
        // Redraw the word list once the font dialog closes
        if (transcriptAdapter != null) {
            // Rebinding every row makes the visible items pick up the font size chosen in the
            // dialog.
            transcriptAdapter.notifyDataSetChanged();
        }
        new Handler().postDelayed(() -> {
        }, 300L);
    }

    /**
     * Every entry shares the book id, pack code, download directory, the constant "600" and the
     * original "Activity" bundle; only rank, URL, title, file name and extension vary.
     */
    public final DMPojo buildDownloadItem(int rank, String fileUrl, String title, String fileName, String extension) {
        return new DMPojo(
                rank,
                bookId,
                fileUrl,
                title,
                "",
                packCode,
                StorageUtils.getDownloadDir(context),
                fileName,
                extension,
                "600",
                "",
                getIntent().getBundleExtra("Activity"),
                Boolean.TRUE
        );
    }

    public void readIntentExtras() {
        // Get the Bundle containing all activity data
        Bundle activityData = getIntent().getBundleExtra("Activity");

        bookId = activityData.getString("600_id");
        bookName = activityData.getString("600_name");
        pdfUrl = activityData.getString("600_pdf");
        voiceUrl1 = activityData.getString("600_voice1");
        voiceUrl2 = activityData.getString("600_voice2");
        voiceUrl3 = activityData.getString("600_voice3");
        voiceUrl4 = activityData.getString("600_voice4");
        voiceTitle1 = activityData.getString("600_titleVoice1");
        voiceTitle2 = activityData.getString("600_titleVoice2");
        voiceTitle3 = activityData.getString("600_titleVoice3");
        voiceTitle4 = activityData.getString("600_titleVoice4");
        voiceFormat1 = activityData.getString("600_voice1_format");
        voiceFormat2 = activityData.getString("600_voice2_format");
        voiceFormat3 = activityData.getString("600_voice3_format");
        voiceFormat4 = activityData.getString("600_voice4_format");

        itemType = activityData.getString("600_itemType");
        fileCode = activityData.getString("600_fileCode");
        packCode = activityData.getString("packCode");
        isFree = activityData.getString("600_isfree");

        packageIcon = activityData.getString("packageIcon");
        packageColor1 = activityData.getString("packageColor1");
        packageColor2 = activityData.getString("packageColor2");
        packageEnName = activityData.getString("packageEnName");
        chapterId = activityData.getString("chapter_id");
    }

    @Override
    public void onStart(Download item) {
        // Switches the indicator to determinate so the values from onProgress are shown.
        binding.progressIndicator.setIndeterminate(false);
    }

    @Override
    public void onProgress(Download item) {
        // Applies the download's current progress value to the indicator made determinate in
        // onStart.
        binding.progressIndicator.setProgress(item.getProgress());
    }

    @Override
    public void onCompleted(Download item) {
        // Completion only clears the indicator's animation; it does not hide the indicator or open
        // the downloaded file.
        binding.progressIndicator.clearAnimation();
    }

    @Override
    public void onError(Download item) {

    }

    @Override
    public void onPaused(Download item) {

    }

    @Override
    public void onQueued(Download item) {

    }

    @Override
    public void onDownloadAdded(Download item) {

    }

    @Override
    public void onInit(Download item) {

    }
}
