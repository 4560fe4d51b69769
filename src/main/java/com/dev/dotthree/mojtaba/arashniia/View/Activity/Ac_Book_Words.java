/*
 * Shows one book's chapter transcripts and plays their audio. It reads the book details from the
 * "Activity" bundle extra and loads the chapter list through a view model. It then picks the last
 * saved chapter, or the first one, fetches it from the API with Retrofit, and fills a word list
 * and a pager with the subtitle lines that come back. Audio plays through a bound
 * AudioPlayerService2: a local file is played if it exists, and otherwise a dialog offers a
 * download through DownloadJobIntentService (with progress sent back to DownloadReceiver),
 * streaming, or deletion. Tapped words arrive as local broadcasts and are looked up in an
 * on-device dictionary file. The single `dialog` field is shared by the progress, download-option
 * and delete dialogs, so building one replaces the reference to the previous one.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;

import app.viewmodel.TranscriptViewModel;
import app.viewmodel.PlaylistViewModel;
import app.dao.LastSeenBook;
import app.dictionary.DictionaryDatabase;
import app.dictionary2.WordDefinition;
import app.subtitle.SubtitleLine;
import app.helpers.AppUtils;
import app.core.StorageUtils;
import app.core.DrawerToggle;
import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.adapter.BookWordsAdapter;
import app.adapter.TranscriptProgressAdapter;
import app.databinding.IncludedContentBinding;
import app.dialog.PronunciationDialog;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;
import app.dialog.FontSizeDialog;
import app.model3.ApiResponse;
import api.ApiClient;
import app.settings.AppSettings;
import app.listener.RetryAction;
import progress.ProgressEntity;
import events.DownloadEvent;
import app.data.AdapterDataUtils;
import app.listener.WordActionListener;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDictionary;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDownloadDict;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.yabahddou.pagersnaphelper.RecyclerViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import retrofit2.Response;
import com.google.android.exoplayer2.SimpleExoPlayer;
import retrofit2.Call;
import retrofit2.Callback;
import org.greenrobot.eventbus.EventBus;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the callback target for the navigation drawer, the app bar, font dialog dismissal, and
 * the word and player-setting actions; the overridden callbacks below are its answers to these.
 */
public class Ac_Book_Words extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, AppBarLayout.OnOffsetChangedListener, AppSettings, WordActionListener, FontSizeDialog.DismissListener {

    /**
     * Set from the "isMultiLang" extra, which defaults to true; setupTranslationButton reads it
     * only after initViews has filled it in.
     */
    public boolean multiLang;
    /**
     * Computed once when the class loads; lookupDictionary appends "dict.db" to it by plain
     * concatenation, with no separator added.
     */
    public static final String storagePath = Stringer.unZipFilePath();
    public boolean british;

    public ImageView downloadButton;

    public ImageView settingsButton;

    public ImageView fontButton;
    public ImageView closeButton;
    /**
     * The download widgets are reassigned each time showProgressDialog inflates a fresh layout, so
     * DownloadReceiver always updates the most recently built progress dialog.
     */
    public ProgressBar downloadProgress;
    public TextViewSansReg downloadPercent;
    public TextView1 downloadTitle;
    public TextViewSansReg downloadSize;
    public ImageView repeatButton;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseButton;

    /**
     * Replaced by a new instance on each refreshWordAdapter call rather than notified in place.
     */
    public BookWordsAdapter recyclerAdapter;
    /**
     * Built once in setupPager, which runs inside initViews before any transcripts load; later
     * code only calls notifyDataSetChanged on it.
     */
    public TranscriptProgressAdapter pagerAdapter;
    public FloatingActionButton fab;
    public IncludedContentBinding binding;
    public Toolbar toolbar;
    public PlayerView playerView;
    public TextView bookTitle;

    public DrawerLayout drawerLayout;
    public ViewPager2 pager;
    public RecyclerViewPager wordList;

    public String title;

    public String author;

    public String imageUrl;
    public String coverUrl;
    public ImageView backgroundImage;
    public DrawerToggle playerHelper;
    /**
     * Comes from the bound service in playAudio and stays null until audio has started;
     * stopPlayback and openPlayerSettings check for null before using it.
     */
    public SimpleExoPlayer player;
    /**
     * Filled from Bundle.getLong, which returns 0 when the key is missing, so it is never null
     * once initViews has run.
     */
    public Long bookId;
    public String bookType;
    public TranscriptViewModel transcriptViewModel;
    public PlaylistViewModel downloadViewModel;
    public List<SubtitleLine> words = new ArrayList<>();
    public List<TranscriptTbl> transcripts = new ArrayList<>();
    /**
     * Holds whichever dialog was built last (progress, download options or delete warning);
     * unbindAudioService dismisses it unconditionally, so it must be non-null before any unbind.
     */
    public MaterialDialog dialog;
    /**
     * Assigned in serviceConnection.onServiceConnected and cleared on an unexpected disconnect;
     * callers that use it directly assume binding has already finished.
     */
    public AudioPlayerService2 audioService;
    /**
     * Taken from currentTranscript; it forms both the local path (audios dir + "/" + name) and the
     * remote path (dlUrl + "audios/" + name).
     */
    public String audioFileName;
    public TranscriptTbl currentTranscript;
    public ImageView optionsButton;
    public MaterialDialog.Builder dialogBuilder7;
    public Boolean defaultFlag = false;
    public String packCode;
    public String languageCode;
    public String bookName;
    /**
     * Guards unbindService, which throws IllegalArgumentException when the connection is not
     * bound.
     */
    public boolean serviceBound;
    public boolean downloading = false;

    public List<Integer> menuIds = Arrays.asList(
            R.id.nav_page1, R.id.nav_page2, R.id.nav_page3,
            R.id.nav_page4, R.id.nav_page5, R.id.nav_page6
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before initViews because every view lookup there goes through
        // binding.included.
        super.onCreate(savedInstanceState);
        binding = IncludedContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        // Keeps the screen on while the page is open, so reading or listening is not interrupted
        // by the display timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.black_dialog));
        // The fetch spinner stays visible until the first chapter response hides it in
        // fetchChapter.
        BaseActivity.showView(this, R.id.fetchProgress);
        // Must run before the next three calls, since it assigns multiLang, repeatButton,
        // optionsButton and fontButton.
        initViews();
        setupTranslationButton();
        optionsButton.setOnClickListener(this::onPlayClick);
        fontButton.setOnClickListener(this::showFontDialog);
        // Only builds the progress dialog without showing it; this guarantees that `dialog` is
        // non-null for the dismiss calls in unbindAudioService and elsewhere.
        showProgressDialog();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Syncs the drawer toggle's indicator with the drawer state after the activity has been
        // restored.
        playerHelper.syncState();
    }

    @Override
    public void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        Math.abs(verticalOffset);

    }

    /**
     * Chooses the event by the button's current label, which DownloadReceiver switches between
     * "Pause" and "Resume"; any other label posts nothing.
     */
    private void togglePauseDownload(View v) {
        String buttonTxt = pauseButton.getText().toString();
        if (buttonTxt.equals("Pause")) {
            EventBus.getDefault().post(new DownloadEvent("pauseDownload"));
        } else if (buttonTxt.equals("Resume")) {
            EventBus.getDefault().post(new DownloadEvent("resumeDownload"));
        }
    }

    /**
     * Static so that showProgressDialog can attach it as a method reference; it only posts
     * "stopDownload" on the default EventBus.
     */
    public static void stopDownloadClick(View v) {
        EventBus.getDefault().post(new DownloadEvent("stopDownload"));
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    /**
     * Unbinds audio first so the service connection is not leaked. When this activity is the only
     * one in its task, it opens Ac_Main so that leaving does not end with no screen behind it;
     * otherwise it falls back to normal back handling.
     */
    public void finishPage() {
        unbindAudioService();
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, Ac_Main.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSpeedChanged(String speed) {
        // Forwards the chosen speed string unchanged to the bound service.
        audioService.setPlaybackSpeed(speed);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onPlayClick(View v) {
        playOrShowDownload();
    }

    /**
     * Pauses audio before showing the font sheet; when the sheet closes, onDismissed rebuilds the
     * word adapter so rows are bound again with the new size.
     */
    private void showFontDialog(View v) {
        stopPlayback();
        new FontSizeDialog(this).show(getSupportFragmentManager(), "bs_book_font");
    }

    private void onDeleteClick(String file, View v) {
        showDeleteDialog(file);
    }

    /**
     * Clears play-when-ready before stopping, so the player does not resume on its own once it is
     * prepared again.
     */
    public void stopPlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /**
     * Only multi-language books get a click handler on repeatButton; for the others a toast is
     * shown when the page opens and the button does nothing.
     */
    public final void setupTranslationButton() {
        if (multiLang) {
            repeatButton.setOnClickListener(this::toggleTranslation);
        } else {
            AppUtils.showToast(this, "این کتاب فقط انگلیسی است");

        }
    }

    @Override
    public void onSwitchToggled(boolean isEnabled) {
        // Needs a bound service, as in onSpeedChanged.
        audioService.setRepeatEnabled(isEnabled);

        // The toast confirms the new repeat state to the user.
        if (isEnabled) {
            AppUtils.showToast(this, "حالت تکرار . روشن");
        } else {
            AppUtils.showToast(this, "حالت تکرار . خاموش");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindAudioService();
        // Counterpart of the registerReceiver call in initViews that takes wordReceiver with the
        // "PARAM_PAGE" filter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wordReceiver);
    }

    /**
     * Resets serviceBound by hand because onServiceConnected's counterpart, onServiceDisconnected,
     * is not called after a deliberate unbind.
     */
    public void unbindAudioService() {
        dialog.dismiss();
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onPause() {
        // Progress is saved before super.onPause, so the chapter the user is on is stored whenever
        // the page goes to the background.
        saveReadingProgress();
        super.onPause();
    }

    /**
     * Stores a (bookId, transcript id) pair through the chapter DAO; loadFirstTranscript later
     * reads it back with getLastTranscriptId to reopen the same chapter.
     */
    public final void saveReadingProgress() {
        if (currentTranscript != null && bookId != null) {
            BooksDatabase.getInstance(this).getChapterDao().insert(new ProgressEntity(bookId, currentTranscript.getId()));
        }
    }

    /**
     * Flips the stored translation flag and then rebuilds the word adapter so every row reads the
     * new setting.
     */
    private void toggleTranslation(View v) {
        if (SettingsStore.isBookShowFa()) {
            SettingsStore.setBookShowFa(false);
            refreshWordAdapter();
        } else {
            SettingsStore.setBookShowFa(true);
            refreshWordAdapter();
        }
    }

    public final void refreshWordAdapter() {
        recyclerAdapter = new BookWordsAdapter(this, AdapterDataUtils.prepareItems(words));
        wordList.setAdapter(recyclerAdapter);
    }

    /**
     * Removing clipping and adding 60 px of right padding lets the next page peek in at the edge;
     * getChildAt(0) is ViewPager2's internal RecyclerView, which is where the over-scroll mode has
     * to be set.
     */
    public final void setupPager() {
        pagerAdapter = new TranscriptProgressAdapter(this, AdapterDataUtils.prepareItems(words));
        pager.setAdapter(pagerAdapter);
        pager.setClipToOutline(false);
        pager.setClipChildren(false);
        pager.setClipToPadding(false);
        pager.setPadding(0, 0, 60, 0);
        pager.setOffscreenPageLimit(2);
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Uses the page position directly as an index into transcripts, so position 2
                // selects transcripts.get(2).
                currentTranscript = transcripts.get(position);
                reloadCurrentTranscript();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        // The cast assumes the word list uses a LinearLayoutManager. Each scroll-state change
        // records the first visible row in firstVisiblePosition and refreshes the pager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) wordList.getLayoutManager();
        wordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * There are three cases. A logged-in user with the subscription check for "30000" passing gets
     * the selected chapter, and the spinner is shown. A logged-in user without it gets chapter 0
     * and has player cleared. A logged-out user also gets chapter 0. For example, paging to the
     * third chapter while logged out still fetches transcripts.get(0).
     */
    public final void reloadCurrentTranscript() {
        if (AppUtils.isLoggedIn()) {
            if (AppUtils.isSubscriptionActive("30000")) {
                fetchChapter(currentTranscript.getId());
                BaseActivity.showView(this, R.id.fetchProgress);
                pagerAdapter.notifyDataSetChanged();
            } else {
                fetchChapter(transcripts.get(0).getId());
                player = null;
                pagerAdapter.notifyDataSetChanged();
            }
        } else {
            fetchChapter(transcripts.get(0).getId());
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null word is the signal to play or offer a download. A real word only opens the
     * pronunciation sheet for "conversation" books, which is given the line's start and end times
     * and the local audio file path.
     */
    @Override
    public void onWordClick(SubtitleLine word) {
        if (word == null) {
            playOrShowDownload();
        } else {
            if (bookType.equals("conversation")) {
                stopPlayback();
                new PronunciationDialog(word.getStartTime(), word.getEndTime(), StorageUtils.getAudiosDir(this) + "/" + audioFileName, word.parseTags()).show(getSupportFragmentManager(), "bs_pronounce");
            }
        }
    }

    @Override
    public void onDismissed() {
        // Rebuilds the word adapter right after the font sheet closes; the delayed runnable posted
        // here has an empty body.
        Handler handler = new Handler();
        refreshWordAdapter();
        Runnable r = () -> {
        };
        handler.postDelayed(r, 300);
    }

    /**
     * An id of null or 0 means no progress has been saved, so the first chapter chosen by
     * loadFirstTranscript is kept. The same happens when no transcript matches; otherwise the last
     * matching transcript wins. Because this runs as a LiveData observer, it can run again and
     * refetch whenever the stored id emits.
     */
    private void selectTranscript(Long id) {
        boolean isValidId = id != null && id != 0L;
        if (isValidId) {
            for (TranscriptTbl transcript : transcripts) {
                if (transcript.getId().equals(id)) {
                    currentTranscript = transcript;
                }

            }
        }
        fetchChapter(currentTranscript.getId());
    }

    @Override
    public void onSpeedClick() {
        // Opens the speed picker, whose choice comes back through onSpeedChanged.
        new SpeedPickerSheet(this).show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    public void initViews() {
        backgroundImage = binding.included.shareImage;
        pager = binding.included.viewPager;
        wordList = binding.included.pager;
        toolbar = binding.included.toolbar;
        repeatButton = binding.included.closeImage;
        // Needs pager and wordList, which were assigned just above; the pager is set up while
        // words is still empty.
        setupPager();

        playerView = binding.included.playerView;
        fab = binding.included.fab;
        fontButton = findViewById(R.id.fontSizeButton);
        settingsButton = findViewById(R.id.SettingsButton);
        downloadButton = findViewById(R.id.DownloadButton);
        transcriptViewModel = new ViewModelProvider(this).get(TranscriptViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
        // Word taps from the adapters arrive as local broadcasts with this action and are handled
        // by wordReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(wordReceiver, new IntentFilter("PARAM_PAGE"));
        // The launching intent must carry an "Activity" bundle, because every read below uses it
        // directly.
        Bundle extras = getIntent().getBundleExtra("Activity");
        // optionsButton and fab are the same view, so the play-click handler set in onCreate is
        // attached to the floating button.
        optionsButton = binding.included.fab;
        bookId = extras.getLong("id");
        coverUrl = extras.getString("cover");
        imageUrl = extras.getString("image");
        title = extras.getString("title");
        author = extras.getString("author");
        bookType = extras.getString("type");
        multiLang = extras.getBoolean("isMultiLang", true);
        british = extras.getBoolean("british", true);
        // Records the last time the book was opened in whole seconds; for example, 12,345 ms
        // becomes 12.
        BooksDatabase.getInstance(this).getBookDao().insertLastSeen(new LastSeenBook(bookId, System.currentTimeMillis() / 1000));

        settingsButton.setOnClickListener(this::onSettingsClick);
        downloadButton.setOnClickListener(this::onDownloadClick);
        // Starts the asynchronous chain of chapter list, saved chapter, chapter fetch and word
        // list.
        loadTranscripts();
        Picasso.get().load(Stringer.dlUrl() + "images/" + coverUrl).into(binding.included.backImage);

    }

    private void onSettingsClick(View v) {
        openPlayerSettings();
    }

    private void onDownloadClick(View v) {
        showDownloadDialog();
    }

    /**
     * Does nothing until playAudio has obtained a player from the service.
     */
    public void openPlayerSettings() {
        if (player != null) {
            new PlaybackSettingsSheet(this).show(getSupportFragmentManager(), "player_setting_dialog_fragment");
        }
    }

    /**DOWNLOAD dialog*/
    public void showDownloadDialog() {
        // When the chapter's audio file already exists locally, the download option is hidden and
        // the delete box is shown, and the reverse when it does not; streaming is offered in both
        // cases. The resulting dialog can be cancelled and replaces the reference in `dialog`.
        boolean isDownloadFile;
        View v = getLayoutInflater().inflate(R.layout.dialog_download_options, null);
        ConstraintLayout optionDownload = v.findViewById(R.id.downloadFile);
        ConstraintLayout optionStream = v.findViewById(R.id.StreamFile);
        TextViewSansReg optionDelete = v.findViewById(R.id.deleteFileOption);
        LinearLayout deleteBox = v.findViewById(R.id.deletBox);
        String storePath = StorageUtils.getAudiosDir(this);
        String filePath = StorageUtils.getAudiosDir(this) + "/" + audioFileName;
        isDownloadFile = StorageUtils.fileExists(filePath);
        if (isDownloadFile) {
            deleteBox.setVisibility(View.VISIBLE);
            optionDownload.setVisibility(View.GONE);
        } else {
            deleteBox.setVisibility(View.GONE);
            optionDownload.setVisibility(View.VISIBLE);
        }
        optionDownload.setOnClickListener((e) -> downloadAudioFile(storePath, e));


        optionStream.setOnClickListener((e) -> streamAudio(e));
        optionDelete.setOnClickListener((e) -> onDeleteClick(filePath, e));
        dialogBuilder7 = new MaterialDialog.Builder(this).customView(v, false).cancelable(true);
        dialog = dialogBuilder7.build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    private void streamAudio(View e) {
        // When online, the dialog closes and the remote file at dlUrl + "audios/" + audioFileName
        // is played; offline, the error helper is called with "12".
        if (AppUtils.isNetworkConnected(this)) {
            dialog.dismiss();
            playStream(languageCode, Stringer.dlUrl() + "audios/" + audioFileName);
        } else {
            showNetworkErrorIfOffline("12");
        }
        dialog.dismiss();
    }

    public void playStream(String lang, String filePath) {
        // The lang argument is not used; streaming always passes true as showPlayer.
        playAudio(filePath, true);
    }

    public void playAudio(String filePath, boolean showPlayer) {
        // Any previous player is released before a new one is requested. If the service is not
        // bound yet, nothing in this method runs and no player is created.
        if (serviceBound) {
            audioService.releasePlayer();
        }
        if (serviceBound) {
            this.playerView.setUseController(true);

            playerView.showController();
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(true);

            // Local playback passes false and streaming passes true for showPlayer; the service
            // returns the player that playerView then controls.
            player = audioService.ensurePlayer(null, filePath, showPlayer);
            playerView.setPlayer(player);
            // Both seek buttons move 5000 ms, so one rewind from 12 s lands at 7 s.
            playerView.setRewindIncrementMs(5000);
            playerView.setFastForwardIncrementMs(5000);
            // The play button is hidden while the player controls are on screen.
            fab.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.black_dialog));
        }
    }

    /**
     * Inflates a new layout each time and points the download fields at it, so receiver updates
     * and pause toggling act on the newest dialog. The progress bar is determinate with a maximum
     * of 100. The dialog cannot be cancelled and is only shown by startDownloadService.
     */
    public void showProgressDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_download_progress, null);
        downloadProgress = v.findViewById(R.id.pbStatus);
        downloadPercent = v.findViewById(R.id.tvProgressPercent);
        downloadTitle = v.findViewById(R.id.tvProgressText);
        downloadSize = v.findViewById(R.id.tvFileSize);
        cancelButton = v.findViewById(R.id.btn_dialogdownload_stop);
        pauseButton = v.findViewById(R.id.btnPause);
        closeButton = v.findViewById(R.id.close_image_view);
        cancelButton.setText("Cancel");
        downloadProgress.getProgressDrawable().setColorFilter(
                getResources().getColor(R.color.red_200), PorterDuff.Mode.SRC_IN);
        downloadProgress.setMax(100);
        downloadTitle.setText("در حال دانلود...");
        // Close and cancel only post EventBus events; they do not dismiss the dialog themselves.
        closeButton.setOnClickListener(Ac_Book_Words::onCloseDownloadClick);
        cancelButton.setOnClickListener(Ac_Book_Words::stopDownloadClick);
        pauseButton.setOnClickListener(this::togglePauseDownload);
        dialogBuilder7 = new MaterialDialog.Builder(this).customView(v, false).cancelable(false);
        dialog = dialogBuilder7.build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void downloadAudioFile(String saveDir, View e) {
        // Without a connection, the error helper is called with "11" and the options dialog stays
        // open.
        if (AppUtils.isNetworkConnected(this)) {
            dialog.dismiss();
            // The options dialog is dismissed and replaced by a freshly built progress dialog
            // before the service starts.
            showProgressDialog();
            // The remote file is dlUrl + "audios/" + audioFileName, saved with the ".mp3" type
            // into the directory given as saveDir.
            startDownloadService(Stringer.dlUrl() + "audios/" + audioFileName, ".mp3", audioFileName, saveDir);
        } else {
            showNetworkErrorIfOffline("11");
        }
    }

    public void startDownloadService(String audioAddress, String type, String filename,
                                     String filePath) {
        // A null address shows a toast instead of starting a download.
        if (audioAddress != null) {
            dialog.show();
            Intent intent = new Intent(Ac_Book_Words.this, DownloadJobIntentService.class);
            intent.putExtra("url", audioAddress);
            intent.putExtra("name", bookName);
            intent.putExtra("fileCode", filename);
            intent.putExtra("packCode", packCode);
            intent.putExtra("saveFilePath", filePath);
            intent.putExtra("className", "show");
            intent.putExtra("l", languageCode);
            // The Handler is created on the calling thread, which is the main thread here, so
            // DownloadReceiver callbacks arrive on the UI thread and may touch views.
            intent.putExtra("receiver2", new DownloadReceiver(new Handler()));
            // The original "Activity" bundle is passed along with the download request.
            intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
            DownloadJobIntentService.startDownload(this, intent);
        } else {
            AppUtils.showToast(this, "صوت کتاب در دسترس نیست");
        }
    }

    public static void onCloseDownloadClick(View v) {
        EventBus.getDefault().post(new DownloadEvent("closeDownload"));
    }

    public void showDeleteDialog(String file) {
        // The download-options dialog is dismissed before the warning replaces it in `dialog`.
        dialog.dismiss();
        View v = getLayoutInflater().inflate(R.layout.dialog_warning, null);
        TextView dialogMessage = v.findViewById(R.id.tvName);
        TextView dialogTitle = v.findViewById(R.id.Title);
        Button btnAgree = v.findViewById(R.id.btnDelete);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        dialogMessage.setText("");
        dialogTitle.setText("فایل را حذف می کنید؟");
        btnCancel.setOnClickListener(this::onCancelDeleteClick);
        // The agree button receives the dialog's root view so the loading indicator inside it can
        // be shown and hidden.
        btnAgree.setOnClickListener((t) -> startDeleteFile(file, v));
        dialogBuilder7 = new MaterialDialog.Builder(this).customView(v, false).cancelable(true);
        dialog = dialogBuilder7.build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private void onCancelDeleteClick(View v) {
        dialog.dismiss();
    }

    private void startDeleteFile(String file, View v) {
        BaseActivity.showView(v, R.id.loading);
        // Deletion runs on a plain background thread; the result returns to the UI thread through
        // runOnUiThread in deleteFileAsync.
        new Thread(() -> deleteFileAsync(file, v)).start();
    }

    private void deleteFileAsync(String file, View v) {
        Boolean result = AppUtils.deleteFile(file);
        runOnUiThread(() -> onFileDeleted(result, v));
    }

    /**
     * On success the activity unbinds audio and relaunches itself with the same intent, so every
     * view and dialog is rebuilt for a book that no longer has the file; on failure it only hides
     * the spinner and shows a toast.
     */
    private void onFileDeleted(Boolean result, View v) {
        if (result) {
            BaseActivity.hideView(v, R.id.loading);
            unbindAudioService();
            finish();
            startActivity(getIntent());
            AppUtils.showToast(this, "فایل حذف شد");
        } else {
            BaseActivity.hideView(v, R.id.loading);
            AppUtils.showToast(this, "مشکل در پاک کردن دروس");
        }
    }

    public void fetchChapter(long chapterId) {
        // The request is enqueued rather than executed, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they touch views directly.
        Call<ApiResponse> call = ApiClient.getApi().getChapter(Stringer.checkChpater(), chapterId);
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                Handler h = new Handler(Looper.getMainLooper());
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.hideView(Ac_Book_Words.this, R.id.fetchProgress);
                    }
                };
                // On any HTTP response the spinner is hidden 1500 ms later, whatever the outcome.
                h.postDelayed(r, 1500);
                if (response.isSuccessful()) {
                    // A successful response whose body code is 506 clears the stored session; any
                    // other body code resets firstVisiblePosition to 1 and loads the chapter's
                    // lines using the token in the body.
                    if (response.body().getCode() == 506) {
                        SettingsStore.clearSession();
                    } else {
                        firstVisiblePosition = 1;
                        loadWordDefinitions(chapterId, response.body().getToken());
                    }

                } else if (response.code() == 300) {
                    AppUtils.showToast(Ac_Book_Words.this, "این فصل پیدا نشد - مجدد امتحان کنید");
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    AppUtils.showPurchaseDialogForId(Ac_Book_Words.this, R.drawable.img_purchase);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401, AuthManager is given a retry action that calls fetchChapter again
                    // with the same chapter id.
                    RetryAction retryAction = () -> retryFetch(chapterId);
                    new AuthManager(retryAction, Ac_Book_Words.this);
                }
            }

            private void retryFetch(long id) {
                fetchChapter(id);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network failure hides the spinner at once, with no delay.
                BaseActivity.hideView(Ac_Book_Words.this, R.id.fetchProgress);
                AppUtils.showToast(Ac_Book_Words.this, "خطا در دریافت اطلاعات - مجدد امتحان کنید");
            }
        };
        call.enqueue(callback);

    }

    /**
     * Receives status updates from DownloadJobIntentService through the ResultReceiver passed in
     * the intent.
     */
    public class DownloadReceiver extends ResultReceiver {
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // The progress branch reads a Download parcelable under "progress"; for instance,
            // downloaded 12 and total 40 with progress 30 shows "12 / 40 MB" and "30%".
            if (resultCode == 8344) {
                Download download = resultData.getParcelable("progress");
                downloadProgress.setIndeterminate(false);
                downloadProgress.setProgress(download.getProgress());
                int downloadSize = download.getDownloaded();
                int totalSize = download.getTotal();
                Ac_Book_Words.this.downloadSize.setText(String.format("%d / %d MB", downloadSize, totalSize));
                downloadPercent.setText(String.format("%d", download.getProgress()) + "%");
            } else if (resultCode == 8349) {
                dialog.dismiss();
                playOrShowDownload();
            } else if (resultCode == 8345) {
                dialog.dismiss();
                showProgressDialog();
            } else if (resultCode == 8346) {
                dialog.dismiss();
            } else if (resultCode == 8347) {
                pauseButton.setText("Resume");
            } else if (resultCode == 8348) {
                pauseButton.setText("Pause");
            }
        }
    }

    /**
     * Needs a non-empty transcripts list, which onTranscriptsLoaded ensures; the first chapter is
     * the default until the saved id arrives.
     */
    public final void loadFirstTranscript() {
        currentTranscript = transcripts.get(0);
        BooksDatabase.getInstance(this).getChapterDao().getLastTranscriptId(bookId).observe(this, (id) -> selectTranscript(id));
    }

    private void onTranscriptsLoaded(List<TranscriptTbl> result) {
        // With no chapters the spinner is hidden and the chain stops, and ViewModelProvider hands
        // back the instance it already holds for this activity.
        if (result != null && !result.isEmpty()) {
            transcripts = result;
            pagerAdapter.notifyDataSetChanged();
            loadFirstTranscript();
        } else {
            BaseActivity.hideView(this, R.id.fetchProgress);
            transcriptViewModel = new ViewModelProvider(this).get(TranscriptViewModel.class);
        }
    }

    private void onFilesReady(List<SubtitleLine> result) {
        // A non-empty result starts the audio service binding and sets audioFileName from
        // currentTranscript; it then replaces words and rebuilds the list. An empty result calls
        // the error helper with "10".
        if (result != null && !result.isEmpty()) {
            updateCurrentAudio(transcripts);
            words = result;
            refreshWordAdapter();
            pagerAdapter.notifyDataSetChanged();
            words.isEmpty();
        } else {
            showNetworkErrorIfOffline("10");
        }
    }

    public void openAccount() {
        AppUtils.openLoginScreen(this);
    }

    public void loadWordDefinitions(long bookId, String token) {
        // The chapter id is passed as the first argument, and each emission of the returned
        // LiveData goes to onFilesReady.
        downloadViewModel.loadPlaylist(this, bookId, token).observe(this, (result) -> onFilesReady(result));
    }

    public void updateCurrentAudio(List<TranscriptTbl> transcriptArray) {
        // Binding is asynchronous, so audioService stays null until onServiceConnected runs after
        // this method returns.
        startLibraryNotification();
        audioFileName = currentTranscript.getAudioName();
    }

    /**
     * MENU
     */

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items whose icon shares a constant state with ic_play open without checks; the others
        // need a login and an active subscription. In both cases item.getOrder() indexes
        // transcripts and item.getItemId() is used as the chapter id.
        if (item.getIcon().getConstantState().equals(getResources().getDrawable(R.drawable.ic_play).getConstantState())) {
            hidePlayer();
            bookTitle.setText(item.getTitle());
            currentTranscript = transcripts.get(item.getOrder());
            audioFileName = currentTranscript.getAudioName();
            fetchChapter(item.getItemId());
            drawerLayout.closeDrawers();
        } else {
            if (AppUtils.isLoggedIn()) {
                if (AppUtils.isSubscriptionActive("30000")) {
                    hidePlayer();
                    bookTitle.setText(item.getTitle());
                    currentTranscript = transcripts.get(item.getOrder());
                    audioFileName = currentTranscript.getAudioName();
                    fetchChapter(item.getItemId());
                    drawerLayout.closeDrawers();
                } else {
                    AppUtils.showToast(this, "خرید اشتراک دوره");
                    AppUtils.showPurchaseDialogForId(this, R.drawable.img_purchase);
                }
            } else {
                AppUtils.showToast(this, "ابتدا وارد حساب کاربری خود شوید");
                AppUtils.openLoginScreen(this);
            }
        }

        // Returning false leaves the tapped item unmarked as selected in the drawer.
        return false;
    }

    public void loadTranscripts() {
        transcriptViewModel.loadTranscripts(this, bookId).observe(this, (result) -> onTranscriptsLoaded(result));
    }

    public void startLibraryNotification() {
        // Passes fixed colour strings and uses the current chapter's title as the notification
        // text, so currentTranscript must already be set.
        startPlaybackService("Library", title, currentTranscript.getTitle(), "#ff0000", "#f0f00f");
    }

    public void startPlaybackService(String package_name, String title, String artist, String color1, String color2) {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        intent.putExtra("notif_title", title);
        intent.putExtra("notif_text", artist);
        intent.putExtra("notif_packname", package_name);
        intent.putExtra("notif_className", "book");
        intent.putExtra("notif_image", coverUrl);
        intent.putExtra("notif_color1", color1);
        intent.putExtra("notif_color2", color2);
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        // The service is only bound, not started, and BIND_AUTO_CREATE creates it if needed; the
        // notif_* extras reach it through the binding intent.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    public void playOrShowDownload() {
        // Builds the same local path as showDownloadDialog; when that file exists it plays with
        // showPlayer false, and otherwise it offers the download options.
        String filePath = StorageUtils.getAudiosDir(this) + "/" + audioFileName;
        if (StorageUtils.fileExists(filePath)) {
            playAudio(filePath, false);
        } else {
            showDownloadDialog();
        }
    }

    public final void hidePlayer() {
        // Hides the controls and drops the service binding; unbindAudioService also dismisses
        // whatever dialog is open.
        playerView.setVisibility(View.GONE);
        unbindAudioService();
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The cast to LocalBinder works because the service returns that binder in this same
            // process.
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            Ac_Book_Words.this.audioService = binder.getService();
            Ac_Book_Words.this.serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Ac_Book_Words.this.audioService = null;
            Ac_Book_Words.this.serviceBound = false;
        }
    };

    public final void lookupWord(String selectedWord) {
        // Opens the dictionary file again on every lookup; when it cannot be opened, a toast is
        // shown instead.
        DictionaryDatabase dictionary = new DictionaryDatabase(this);
        if (dictionary.openDatabaseFile()) {
            WordDefinition definition = dictionary.findWord(selectedWord);
            showDictionary(definition, selectedWord);
        } else {
            AppUtils.showToast(this, "فایل دیکشنری موجود نیست");
        }
    }

    public final void showDictionary(WordDefinition definition, String originalWord) {
        // A null definition means the word was not found, which gives a toast; otherwise audio
        // pauses before the sheet opens.
        if (definition != null) {
            stopPlayback();
            new BsDictionary(definition, originalWord).show(getSupportFragmentManager(), "bs_frag_dictionary");
        } else {
            AppUtils.showToast(this, "کلمه در دیکشنری نیست");
        }
    }

    public void lookupDictionary(String selectedWord) {

        String filename = "dict.db";
        String filePath = storagePath + filename;
        File dictDB = new File(filePath);
        if (dictDB.exists()) {
            // Integer division turns bytes into KB; for example, 48,128,000 bytes is 47,000 KB and
            // passes, while 46,000,000 bytes is 44,921 KB and causes the file to be deleted.
            long fileSize = dictDB.length() / 1024L;
            String fileSizeInKB = String.valueOf(fileSize);
            int size = Integer.parseInt(fileSizeInKB);
            // a dictionary file below this size in KB is treated as incomplete and downloaded again
            if (size < 47000) {
                AppUtils.deleteFile(filePath);
                stopPlayback();
                new BsDownloadDict().show(getSupportFragmentManager(), "bs_frag_download_dict");
            } else {
                lookupWord(selectedWord);
            }
        } else {
            stopPlayback();
            new BsDownloadDict().show(getSupportFragmentManager(), "bs_frag_download_dict");
        }
    }

    public BroadcastReceiver wordReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "PARAM_PAGE" action is handled, and the selected word is lowercased before
            // lookup, so "Apple" is searched as "apple".
            if (intent.getAction().equals("PARAM_PAGE")) {
                String selectedWord = intent.getStringExtra("PARAM_SELECTED_WORD");

                lookupDictionary(selectedWord.toLowerCase());
            }
        }
    };
    public boolean loading = false;

    public boolean enabled = true;
    public boolean showCover = true;
    /**
     * Reset to 1 after each successful chapter fetch and overwritten with the first visible row
     * whenever the word list's scroll state changes.
     */
    public int firstVisiblePosition = 1;


}
