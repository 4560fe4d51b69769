/*
 * Shows one book as a list of transcript chapters, with an audio player, a chapter drawer, a
 * download flow and a dictionary lookup for tapped words. onCreate builds the views, and initData
 * reads the launching bundle, loads the chapter rows and picks the current chapter from the saved
 * last id. fetchChapter gets a reading token, loadPages loads that chapter's lines, and
 * onPagesLoaded fills the drawer menu, binds AudioPlayerService2 and rebuilds the list adapter.
 * Playback uses the local audio file when it exists; otherwise a dialog offers streaming or
 * downloading through DownloadJobIntentService, which reports back through DownloadReceiver. The
 * dialogs share the single dialog6 field, so whichever dialog was built last is the one that later
 * dismiss calls close.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.auth.SettingsStore;
import app.core.DrawerToggle;
import app.core.StorageUtils;
import app.dao.LastSeenBook;
import app.databinding.ShimmerLoadingBinding;
import app.dialog.FontSizeDialog;
import app.dialog.PlaybackSettingsSheet;
import app.dialog.PronunciationDialog;
import app.dialog.SpeedPickerSheet;
import app.dictionary.DictionaryDatabase;
import app.dictionary2.WordDefinition;
import app.helpers.AppUtils;
import app.subtitle.SubtitleInfo;
import app.subtitle.SubtitleLine;
import svg.GlideHelper;
import app.viewmodel.PlaylistViewModel;
import app.viewmodel.TranscriptViewModel;

import com.bumptech.glide.load.engine.GlideException;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDictionary;
import com.dev.dotthree.mojtaba.arashniia.View.BottomSheet.BsDownloadDict;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansBold;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextView1;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.DownloadJobIntentService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import api.ApiClient;
import events.DownloadEvent;
import app.settings.AppSettings;
import app.listener.RetryAction;
import com.afollestad.materialdialogs.MaterialDialog;
import progress.ProgressEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ui.ImageLoader;

import com.google.android.exoplayer2.SimpleExoPlayer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;
import org.greenrobot.eventbus.EventBus;

import app.model3.ApiResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public class Ac_Book extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, AppBarLayout.OnOffsetChangedListener, AppSettings, BookTextAdapter.ItemSelectListener, FontSizeDialog.DismissListener {
    /**
     * Folder that lookupWord searches for dict.db; it is read once, when the class loads.
     */
    public static final String basePath = Stringer.unZipFilePath();
    public List<Integer> toolbarIds = Arrays.asList(
            R.id.chip_books,
            R.id.chip_conversation,
            R.id.chip_listen,
            R.id.stories,
            R.id.photo,
            R.id.radio);
    /**
     * Rebuilt by updateAdapter each time the pages, the language setting or the font size change;
     * it is null until the first chapter's pages arrive.
     */
    public BookTextAdapter transcriptAdapter;
    public String bookTitle;
    public String authorName;
    public String imageUrl;
    public boolean isMultiLang;
    public boolean isBritish;
    public String packCode;
    public String bookName;
    /**
     * Lines of the chapter now shown, taken from the playlist LiveData in onPagesLoaded and handed
     * to each new adapter.
     */
    public List<SubtitleLine> pages;
    public DrawerToggle drawerToggle;
    public String bookType;
    public TranscriptViewModel transcriptViewModel;
    public PlaylistViewModel downloadViewModel;
    public DrawerLayout drawerLayout;
    /**
     * Audio file name of the current chapter, joined to the audios folder for the local path and
     * to the download URL for streaming and downloading.
     */
    public String currentFileCode;
    /**
     * Comes from the "id" extra; Bundle.getLong gives 0 when the key is absent.
     */
    public Long bookId;
    public CardView languageCard;
    public TextView languageText;
    public TextView subtitleText;
    public CardView fontCard;
    public ImageView closeButton;
    public TextView1 statusText;
    public TextViewSansReg sizeText;
    public TextViewSansReg percentText;
    public ProgressBar progressBar;
    public TextView titleText;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public String coverUrl;
    public LinearLayout headerLayout;
    /**
     * Holds whichever dialog was built last: the progress dialog, the download choice dialog or
     * the delete dialog. createProgressDialog fills it in onCreate, so the dismiss in
     * unbindPlayerService never sees null.
     */
    public MaterialDialog dialog6;
    public TranscriptTbl currentTranscript;
    public MaterialDialog.Builder dialogBuilder6;
    public PlayerView playerView;
    public FrameLayout playerLayout;
    public ImageView playButton;
    public SimpleExoPlayer player;
    /**
     * Maps each row's order index to its row, so a drawer item's order finds the chapter it was
     * built from; setupDrawerMenu fills it.
     */
    public HashMap<Integer, TranscriptTbl> transcriptMap;
    /**
     * Every chapter row of the book, in the order the ViewModel returns it; index 0 is the default
     * chapter.
     */
    public List<TranscriptTbl> transcripts;
    public RecyclerView recyclerView;
    public ImageView downloadButton;
    public ImageView playerSettingsButton;
    public ButtonSansReg cancelButton;
    public ButtonSansBold pauseResumeButton;
    public ImageView navButton;
    public Menu menu;
    public ImageView menuButton;
    public boolean isFetching = false;
    public ShimmerFrameLayout shimmerLayout;
    public ShimmerLoadingBinding binding;
    public String fileName;
    /**
     * Set only while bound; playAudio and the speed and repeat callbacks reach the player through
     * it.
     */
    public AudioPlayerService2 audioService;
    /**
     * Tracks the binding so unbindService runs once; hidePlayer clears it and the next
     * setupDrawerMenu binds again.
     */
    public boolean isBound;
    /**
     * Binding is asynchronous, so audioService stays null until onServiceConnected runs; playAudio
     * checks isBound and does nothing before then.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) service;
            audioService = binder.getService();
            isBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            audioService = null;
            isBound = false;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shimmer binding is the root layout, and most views below are reached through its
        // nested frameHeader and headerView bindings.
        binding = ShimmerLoadingBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());

        Window window = getWindow();
        // Keeps the screen on while the book is open, so it does not sleep during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color8));
        // The loader stays visible until a chapter load or a failure path hides it.
        showView(this, R.id.loader);

        drawerLayout = binding.frameHeader.contentMain;
        shimmerLayout = binding.shimmerContainer;
        menuButton = binding.frameHeader.headerView.collapsingViewMin;

        // The language and font cards sit in the header view of headerNav, which is why they are
        // looked up through getHeaderView(0) and not through the activity.
        fontCard = (CardView) binding.frameHeader.headerNav.getHeaderView(0)
                .findViewById(R.id.font_card);

        languageCard = (CardView) binding.frameHeader.headerNav.getHeaderView(0)
                .findViewById(R.id.language_card);

        languageText = binding.frameHeader.headerNav.getHeaderView(0)
                .findViewById(R.id.text_language);

        subtitleText = binding.frameHeader.headerNav.getHeaderView(0)
                .findViewById(R.id.text_subtitle);

        navButton = findViewById(R.id.secondaryDrawer);
        playerView = binding.frameHeader.headerView.collapsingView;

        playerSettingsButton = findViewById(R.id.player_settings_btn);
        downloadButton = findViewById(R.id.book_download_btn);
        appBarLayout = binding.frameHeader.headerView.appBar;
        toolbar = binding.frameHeader.headerView.toolbar;
        headerLayout = binding.frameHeader.headerView.buttonLayout;
        titleText = binding.frameHeader.headerView.collapsingTitle;

        playerLayout = binding.frameHeader.headerView.collapsBack;
        playButton = binding.frameHeader.headerView.thirdImage;
        appBarLayout.addOnOffsetChangedListener(this);
        // A zero duration hides the collapsed title at once, matching the expanded app bar that
        // onOffsetChanged expects at start.
        fadeView(titleText, 0, View.INVISIBLE);

        playButton.setOnClickListener(this::onPlayClick);

        // The order matters: setupDrawer creates drawerToggle before initData starts the loads
        // whose callbacks add it as a drawer listener, and createProgressDialog fills dialog6
        // before any dismiss call.
        setupDrawer();
        initData();
        createProgressDialog();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    private void onPlayClick(View view) {
        playOrDownload();
    }

    /**
     * Animates alpha only: with fillAfter the view keeps its final alpha, but its real visibility
     * flag never changes, so a faded view still takes layout space. The visibility argument only
     * picks the direction; any value other than VISIBLE fades out.
     */
    public static void fadeView(View view, long duration, int visibility) {
        AlphaAnimation fade;
        if (visibility == View.VISIBLE) {
            fade = new AlphaAnimation(0f, 1f);
        } else {
            fade = new AlphaAnimation(1f, 0f);
        }
        fade.setDuration(duration);
        fade.setFillAfter(true);
        view.startAnimation(fade);
    }

    /**
     * Static accessors used by the anonymous drawer toggle to reach this activity's drawer and
     * listeners.
     */
    public static DrawerLayout getDrawer(Ac_Book book) {
        return book.drawerLayout;
    }

    public static void refreshLanguage(Ac_Book book) {
        book.setupListeners();
    }

    /**
     * Builds the toggle but does not attach it; setupDrawerMenu adds it as a drawer listener once
     * the chapters have loaded.
     */
    public void setupDrawer() {
        drawerToggle = new DrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the left (start) drawer refreshes the language label and its card
                // listeners, so the label matches any change made since the drawer was last
                // opened.
                if (getDrawer(Ac_Book.this).isDrawerOpen(Gravity.LEFT)) {
                    refreshLanguage(Ac_Book.this);
                } else {
                    getDrawer(Ac_Book.this).isDrawerOpen(Gravity.RIGHT);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
    }

    /**
     * The bookName argument is not used; the URL is played with repeat allowed.
     */
    public void playStream(String bookName, String baseUrl) {
        playAudio(baseUrl, true);
    }

    /**
     * Needs currentTranscript set; it is called from setupDrawerMenu, which runs only after the
     * chapter rows have loaded.
     */
    public void startPlayerService() {
        startPlayerNotification("Library", bookTitle, currentTranscript.getTitle(), "#ff0000", "#f0f00f");
    }

    /**
     * Binds rather than starts the service; BIND_AUTO_CREATE creates it on the bind, and the
     * notification extras travel with the bind intent, including the launch bundle under
     * "Activity".
     */
    public void startPlayerNotification(String packageName, String title, String text, String color1, String color2) {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        intent.putExtra("notif_title", title);
        intent.putExtra("notif_text", text);
        intent.putExtra("notif_packname", packageName);
        intent.putExtra("notif_className", "book");
        intent.putExtra("notif_image", Stringer.dlUrl() + "images/" + coverUrl);
        intent.putExtra("notif_color1", color1);
        intent.putExtra("notif_color2", color2);
        intent.putExtra("Activity", this.getIntent().getBundleExtra("Activity"));
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing until the service is bound. When bound, it releases the previous player before
     * asking the service for a new one for this source, so only one player is live. The 5000 ms
     * increments make rewind and fast-forward jump five seconds.
     */
    public void playAudio(String audio, boolean allowRepeat) {
        if (isBound)
            audioService.releasePlayer();
        if (isBound) {
            playerView.setUseController(true);
            playerView.showController();
            playerView.setControllerAutoShow(true);
            playerView.setControllerHideOnTouch(true);
            player = audioService.ensurePlayer(null, audio, allowRepeat);
            playerView.setPlayer(player);
            int seekTimeMs = 5000;
            playerView.setRewindIncrementMs(seekTimeMs);
            playerView.setFastForwardIncrementMs(seekTimeMs);
            playerView.setVisibility(View.VISIBLE);

            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(getResources().getColor(R.color.color8));
        }
    }

    /**
     * chapterPath is the reading token from fetchChapter; each call adds a new observer to the
     * LiveData that loadPlaylist returns.
     */
    public void loadPages(long chapterId, String chapterPath) {
        downloadViewModel.loadPlaylist(this, chapterId, chapterPath)
                .observe(this, this::onPagesLoaded);
    }

    private void onPagesLoaded(List list) {
        // The loader is hidden whether or not pages came back, so an empty result still ends the
        // spinner.
        hideView(this, R.id.loader);

        if (list == null || list.isEmpty()) {
            showNetworkErrorIfOffline("10");
            return;
        }

        // Menu setup uses the transcripts field, not the page list, and it also binds the player
        // service, so it must run before the adapter and playback need them.
        setupDrawerMenu(transcripts);
        pages = list;
        updateAdapter();
    }

    public void loadTranscripts() {
        transcriptViewModel.loadTranscripts(this, bookId)
                .observe(this, this::onTranscriptsLoaded);
    }

    /**
     * Receives the book's chapter rows from TranscriptViewModel; an empty or null list stops the
     * load chain here, and no chapter is fetched.
     */
    private void onTranscriptsLoaded(List list) {
        if (list == null || list.isEmpty()) {
            hideView(this, R.id.loader);
            // ViewModelProvider returns the existing instance for this owner, so this reassignment
            // keeps the same ViewModel.
            transcriptViewModel = new ViewModelProvider(this).get(TranscriptViewModel.class);
            return;
        }

        transcripts = list;
        loadFirstTranscript();
    }

    /**
     * Sets the first row as the default before the saved id arrives, so currentTranscript is never
     * null once rows exist.
     */
    public final void loadFirstTranscript() {
        currentTranscript = transcripts.get(0);
        BooksDatabase.getInstance(this)
                .getChapterDao()
                .getLastTranscriptId(bookId)
                .observe(this, id -> loadChapter(id));
    }

    /**
     * A null or 0 id keeps the first row. Otherwise the loop keeps the last row whose id equals
     * lastId; with no match the default stays.
     */
    private void loadChapter(Long lastId) {
        showView(Ac_Book.this, R.id.loader);
        if (lastId != null && lastId != 0L) {
            for (TranscriptTbl r : transcripts) {
                if (r.getId().equals(lastId)) {
                    currentTranscript = r;
                }
            }
        }
        // Offline, the chain stops before fetchChapter, so no pages load until the activity runs
        // the chain again.
        if (!AppUtils.isNetworkConnected(context)) {
            hideView(this, R.id.loader);
            showNetworkDialog(this, "70");
            AppUtils.showToast(Ac_Book.this, "اتصال اینترنت برقرار نیست");
            return;
         }

        fetchChapter(currentTranscript.getId());

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When this activity is the only one in its task, back opens Ac_Main in place of leaving the
     * app; otherwise the normal back handling runs.
     */
    public void goBack() {
        // Unbinds before leaving so the activity does not hold the service binding after it
        // finishes.
        unbindPlayerService();
        if (isTaskRoot()) {
            finish();
            Intent intent = new Intent(this, Ac_Main.class);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs after every page load. menu.clear stops items from doubling on repeat calls, and
     * transcriptMap entries are overwritten because each row keeps the same order key.
     */
    public void setupDrawerMenu(List<TranscriptTbl> rows) {
        startPlayerService();
        drawerLayout.addDrawerListener(drawerToggle);
        menuButton.setOnClickListener(this::openDrawer);
        navButton.setOnClickListener(this::toggleDrawer);

        NavigationView nv = binding.frameHeader.footerNav;
        this.menu = nv.getMenu();
        menu.clear();

        // Each item's id is the row id, its order is the row's order index, and its title follows
        // isMultiLang. The icon encodes access: unlocked rows, and locked rows for a logged-in
        // user with an active subscription, get ic_unlock; every other locked row gets
        // ic_down_play_white.
        for (TranscriptTbl t : rows) {
            String title = isMultiLang ? t.getTitleFa() : t.getTitle();
            transcriptMap.put(t.getOrderIndex().intValue(), t);
            if (t.getLocked()) {
                if (AppUtils.isLoggedIn()) {
                    if (AppUtils.isSubscriptionActive("30000")) {
                        MenuItem item = menu.add(0, t.getId().intValue(), t.getOrderIndex().intValue(), title);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_unlock));
                    } else {
                        MenuItem item = menu.add(0, t.getId().intValue(), t.getOrderIndex().intValue(), title);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_down_play_white));
                    }
                } else {
                    MenuItem item = menu.add(0, t.getId().intValue(), t.getOrderIndex().intValue(), title);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_down_play_white));
                }
            } else {
                MenuItem item = menu.add(0, t.getId().intValue(), t.getOrderIndex().intValue(), title);
                item.setIcon(getResources().getDrawable(R.drawable.ic_unlock));
            }
        }
        // The header title and file code follow currentTranscript, which loadChapter or
        // onNavigationItemSelected set before this runs.
        titleText.setText(isMultiLang ? currentTranscript.getTitleFa() : currentTranscript.getTitle());
        currentFileCode = currentTranscript.getAudioName();
        nv.setNavigationItemSelectedListener(this);
    }

    /**
     * Wired to the header menu button; it asks the custom toggle to toggle the drawer.
     */
    private void openDrawer(View v) {
        drawerToggle.toggleDrawer();
    }

    /**
     * Wired to the secondary drawer button: opens the start drawer and asks the adapter to refresh
     * its items, so the adapter must already exist.
     */
    private void toggleDrawer(View v) {
        drawerLayout.openDrawer(Gravity.START);
        transcriptAdapter.refreshItems();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Access is read back from the icon that setupDrawerMenu chose, by comparing drawable
        // constant states with ic_unlock; any other icon goes through the login and subscription
        // checks below, made again at click time.
        if (item.getIcon().getConstantState().equals(getResources().getDrawable(R.drawable.ic_unlock).getConstantState())) {
            // Stopping the player and unbinding first means the next setupDrawerMenu, reached
            // through fetchChapter and loadPages, binds a fresh service for the new chapter.
            hidePlayer();
            titleText.setText(item.getTitle());
            // The menu item order was set to t.getOrderIndex().intValue() and transcriptMap is keyed by the same
            // value, so this lookup finds the row the item was built from. Two rows sharing an
            // order leave only the last one in the map.
            currentTranscript = transcriptMap.get(item.getOrder());
            currentFileCode = currentTranscript.getAudioName();
            // The item id is the row id that setupDrawerMenu gave it, so it is the chapter id the
            // API expects.
            fetchChapter(item.getItemId());
            drawerLayout.closeDrawers();
        } else {
            if (AppUtils.isLoggedIn()) {
                if (AppUtils.isSubscriptionActive("30000")) {
                    hidePlayer();
                    titleText.setText(item.getTitle());
                    currentTranscript = transcriptMap.get(item.getOrder());
                    currentFileCode = currentTranscript.getAudioName();
                    fetchChapter(item.getItemId());
                    drawerLayout.closeDrawers();
                } else {
                    AppUtils.showToast(this, "خرید اشتراک دوره");
                    AppUtils.showPurchaseDialogForId(Ac_Book.this, R.drawable.navigation_iran_goal);
                }
            } else {
                AppUtils.showToast(this, "ابتدا وارد حساب کاربری خود شوید");
                AppUtils.openLoginScreen(this);
            }
        }
        // Returning false leaves the item unmarked in the NavigationView.
        return false;
    }

    /**
     * The dismiss runs before the bound check, so it relies on dialog6 having been built by
     * createProgressDialog in onCreate.
     */
    public void unbindPlayerService() {
        dialog6.dismiss();
        if (isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }

    public void initData() {
        transcriptMap = new HashMap<>();

        recyclerView = findViewById(R.id.rv_chapters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        transcriptViewModel = new ViewModelProvider(this).get(TranscriptViewModel.class);
        downloadViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
        // Listens for tapped words on the local broadcast action "PARAM_PAGE"; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(wordReceiver, new IntentFilter("PARAM_PAGE"));

        // Every book detail comes from the "Activity" bundle of the launch intent, and the same
        // bundle is passed on to the player and download services.
        Bundle args = getIntent().getBundleExtra("Activity");
        bookId = args.getLong("id");
        coverUrl = args.getString("cover");
        imageUrl = args.getString("image");
        bookTitle = args.getString("title");
        authorName = args.getString("author");
        bookType = args.getString("type");
        // Both flags default to true when the launcher leaves them out.
        isMultiLang = args.getBoolean("isMultiLang", true);
        isBritish = args.getBoolean("british", true);

        // The last-seen time is stored in whole seconds: 12,345 ms gives 12.
        long ts = System.currentTimeMillis() / 1000;
        BooksDatabase.getInstance(this).getBookDao().insertLastSeen(new LastSeenBook(bookId, ts));

        String acc = isBritish ? "British" : "American";
        TextView caption = binding.frameHeader.headerView.textView;
        caption.setText(bookTitle);
        caption.setSelected(true);
        binding.frameHeader.headerView.subTitle.setText("AU: " + authorName + "  /  ACCENT: " + acc);
        // The small header image and the banner cover both come from the images folder of the
        // download URL; the cover is also sent as the notification image.
        ImageLoader.load(this, Stringer.dlUrl() + "images/" + imageUrl, binding.frameHeader.headerView.collapsingViewMinPlay);
        GlideHelper.with(this)
                .asBitmap()
                .load(Stringer.dlUrl() + "images/" + coverUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                     Target<Bitmap> target,
                                     DataSource dataSource,
                                     boolean isFirstResource) {
                        if (resource != null) {
                            Palette.from(resource).generate()
                                    .getDominantColor(getResources().getColor(R.color.colorPrimary));
                        }
                        // Returning false from both callbacks lets Glide put the result or error
                        // into the target view as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                     Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(binding.frameHeader.headerView.secondImage);

        playerSettingsButton.setOnClickListener(this::onPlayerSettingsClick);
        downloadButton.setOnClickListener(this::onDownloadClick);
        // Starts the load chain: transcripts, the saved last chapter, the chapter fetch and then
        // its pages.
        loadTranscripts();
    }

    private void onPlayerSettingsClick(View view) {
        showPlayerSettings();
    }

    /**
     * The settings sheet opens only once a player exists, meaning playAudio has run while the
     * service was bound.
     */
    public void showPlayerSettings() {
        if (null != player) {
            PlaybackSettingsSheet frag = new PlaybackSettingsSheet(this);
            frag.show(getSupportFragmentManager(), "player_setting_dialog_fragment");
        }
    }

    private void onDownloadClick(View view) {
        showDownloadDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here also dismisses dialog6, so no dialog stays attached to the destroyed
        // window.
        unbindPlayerService();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wordReceiver);
    }

    @Override
    public void onPause() {
        // Saves the current chapter for this book through the chapter DAO each time the activity
        // pauses; it does nothing before the chapter rows load or when there is no bookId.
        saveProgress();
        super.onPause();
    }

    public final void saveProgress() {
        if (currentTranscript != null && bookId != null) {
            BooksDatabase.getInstance(this)
                    .getChapterDao()
                    .insert(new ProgressEntity(bookId, currentTranscript.getId()));
        }
    }

    @Override
    public void onSpeedChanged(String speed) {
        audioService.setPlaybackSpeed(speed);
    }

    @Override
    public void onSwitchToggled(boolean isLoopEnabled) {
        audioService.setRepeatEnabled(isLoopEnabled);
        if (isLoopEnabled)
            AppUtils.showToast(this, "حالت تکرار . روشن");
        else
            AppUtils.showToast(this, "حالت تکرار . خاموش");
    }

    @Override
    public void onSpeedClick() {
        SpeedPickerSheet frag = new SpeedPickerSheet(this);
        frag.show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    /**
     * Creates a fresh adapter instead of updating the old one; the fixed series and chapter info
     * from buildSeries and buildChapterInfo go in with the current pages and file code.
     */
    public void updateAdapter() {
        transcriptAdapter = new BookTextAdapter(
                this,
                this,
                buildChapterInfo(),
                buildSeries(),
                currentTranscript,
                pages,
                currentFileCode
        );
        recyclerView.setAdapter(transcriptAdapter);
    }

    private void refreshChapters() {
        updateAdapter();
    }

    @Override
    public void onDismissed() {
        Runnable[] refreshRunnable = {() ->
        {
            refreshChapters();
        }};
        new Handler().postDelayed(refreshRunnable[0], 300);
    }

    public final TranscriptSeriesTbl buildSeries() {
        TranscriptSeriesTbl series = new TranscriptSeriesTbl();
        series.setId(1L);
        series.setTitle("Heidi");
        series.setTitleFa("هایدی");
        series.setMultiLang(true);
        return series;
    }

    public final SubtitleInfo buildChapterInfo() {
        SubtitleInfo info = new SubtitleInfo();
        info.setId(1L);
        info.setLabel("Chapter 1");
        info.setSubtitle("فصل 1");
        info.setNote("Home");
        info.setNote("خانه");
        return info;
    }

    @Override
    public void onItemSelected(SubtitleLine item) {
        if (item == null) {
            playOrDownload();
        } else {
            if (bookType.equals("conversation")) {
                pausePlayer();
                PronunciationDialog frag = new PronunciationDialog(item.getStartTime(),
                        item.getEndTime(), StorageUtils.getAudiosDir(this) + "/" + currentFileCode,
                        item.parseTags());
                frag.show(getSupportFragmentManager(), "bs_pronounce");
            }
        }
    }

    /**
     * Chooses local playback with repeat off when the file exists in the audios folder; otherwise
     * it offers the download dialog. The download-finished branch in DownloadReceiver calls it
     * again, so a new file starts playing at once.
     */
    public void playOrDownload() {
        String audiosDir = StorageUtils.getAudiosDir(this);
        String musicUrl = audiosDir + "/" + currentFileCode;
        if (StorageUtils.fileExists(musicUrl)) {
            playAudio(musicUrl, false);
        } else {
            showDownloadDialog();
        }
    }


    /**
     * The same layout serves both states: with the file present the delete row shows and the
     * download row is hidden, and without it the reverse. The stream row's listener is set either
     * way.
     */
    public void showDownloadDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.download_audio, null);
        ConstraintLayout downloadLayout = contentView.findViewById(R.id.download_layout);
        ConstraintLayout playLayout = contentView.findViewById(R.id.play_layout);
        TextView memoText = contentView.findViewById(R.id.memo_text);
        LinearLayout deleteLayout = contentView.findViewById(R.id.delete_layout);

        String saveDir = StorageUtils.getAudiosDir(this);
        String filePath = StorageUtils.getAudiosDir(this) + "/" + currentFileCode;
        if (StorageUtils.fileExists(filePath)) {
            deleteLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.GONE);

        } else {
            deleteLayout.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.VISIBLE);
        }
        downloadLayout.setOnClickListener(v -> downloadAudio(saveDir, v));
        playLayout.setOnClickListener(v -> streamAudio(v));
        // The delete action hangs on memoText, and it passes the file path worked out when the
        // dialog opened.
        memoText.setOnClickListener(v -> onDeleteClick(filePath, v));
        dialogBuilder6 = new MaterialDialog.Builder(this)
                .customView(contentView, false)
                .cancelable(true);

        dialog6 = dialogBuilder6.build();
        dialog6.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog6.show();
    }

    /**
     * Shows the dialog loader and deletes on a new thread; deleteFile posts the result back to the
     * UI thread.
     */
    private void deleteInBackground(View contentView, String selectedFilePath, View v) {
        showView(contentView, R.id.dialog_loader);
        Runnable r = () -> {
            deleteFile(selectedFilePath, contentView);
        };
        Thread t = new Thread(r);
        t.start();
    }


    /**
     * Order matters: the choice dialog closes, createProgressDialog puts a new progress dialog in
     * dialog6, and startDownloadService shows that dialog.
     */
    private void downloadAudio(String saveDir, View v) {
        if (AppUtils.isNetworkConnected(this)) {
            dialog6.dismiss();
            createProgressDialog();
            startDownloadService(Stringer.dlUrl() + "audios/" + currentFileCode, ".mp3", currentFileCode, saveDir);
        } else
            showNetworkErrorIfOffline("11");
    }

    /**
     * Streams from the audios URL on the download host with repeat allowed; playback still needs
     * the service to be bound.
     */
    private void streamAudio(View v) {
        if (AppUtils.isNetworkConnected(this)) {
            dialog6.dismiss();
            playStream(fileName, Stringer.dlUrl() + "audios/" + currentFileCode);
        } else
            showNetworkErrorIfOffline("12");

        dialog6.dismiss();
    }

    /**
     * Builds the progress dialog without showing it; startDownloadService shows it.
     * cancelable(false) keeps it up until a DownloadReceiver result dismisses it. The progress bar
     * runs from 0 to 100, matching the percent that DownloadReceiver writes.
     */
    public void createProgressDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.download_progress, null);

        progressBar = contentView.findViewById(R.id.progress_bar);
        percentText = contentView.findViewById(R.id.percent_text);
        statusText = contentView.findViewById(R.id.status_text);
        sizeText = contentView.findViewById(R.id.size_text);
        cancelButton = contentView.findViewById(R.id.cancel_btn);
        pauseResumeButton = contentView.findViewById(R.id.pause_resume_btn);
        closeButton = contentView.findViewById(R.id.pause_btn);

        cancelButton.setText("Cancel");
        progressBar.getProgressDrawable()
                .setColorFilter(
                        getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                );
        progressBar.setMax(100);
        statusText.setText("در حال دانلود...");

        closeButton.setOnClickListener(Ac_Book::onCloseDownload);
        cancelButton.setOnClickListener(Ac_Book::onStopDownload);
        pauseResumeButton.setOnClickListener(this::onPauseResumeClick);
        dialogBuilder6 = new MaterialDialog.Builder(this)
                .customView(contentView, false)
                .cancelable(false);
        dialog6 = dialogBuilder6.build();
        dialog6.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * The three download controls send DownloadEvent commands over the default EventBus and do not
     * touch the download directly.
     */
    public static void onCloseDownload(View view) {
        DownloadEvent event = new DownloadEvent("closeDownload");
        EventBus.getDefault().post(event);
    }

    public static void onStopDownload(View view) {
        DownloadEvent event = new DownloadEvent("stopDownload");
        EventBus.getDefault().post(event);
    }

    private void onPauseResumeClick(View view) {
        // The command follows the button label that DownloadReceiver sets; a label other than
        // "Pause" or "Resume" sends nothing.
        String btnText = pauseResumeButton.getText().toString();
        if (btnText.equals("Pause")) {
            DownloadEvent event = new DownloadEvent("pauseDownload");
            EventBus.getDefault().post(event);
        } else if (btnText.equals("Resume")) {
            DownloadEvent event = new DownloadEvent("resumeDownload");
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Hides the player view and drops the service binding, so playAudio does nothing until the
     * next setupDrawerMenu binds again.
     */
    public final void hidePlayer() {
        playerView.setVisibility(View.GONE);
        unbindPlayerService();
    }

    /**
     * The label follows the stored SettingsStore preference. The Handler and Runnable holder are
     * shared with toggleLanguage, which fills the holder before posting it.
     */
    public final void setupListeners() {
        if (SettingsStore.isBookShowFa()) {
            languageText.setText("فارسی و انگلیسی");
        } else {
            languageText.setText("انگلیسی");
        }

        Handler h = new Handler();
        Runnable[] refreshRunnable = new Runnable[1];

        // For a multi-language book the card toggles the language; for others it is labeled
        // English-only and a tap only shows a toast.
        if (isMultiLang) {
            languageCard.setOnClickListener(v -> toggleLanguage(refreshRunnable, h, v));
        } else {
            languageText.setText("فقط انگلیسی");
            languageCard.setOnClickListener(v -> showEnglishOnly(v));
        }
        fontCard.setOnClickListener(v -> showFontSheet(v));
    }

    private void showEnglishOnly(View v) {
        AppUtils.showToast(this, "این کتاب فقط انگلیسی است");
    }

    private void onDeleteClick(String selectedFilePath, View v) {
        showDeleteDialog(selectedFilePath);
    }

    /**
     * Replaces the download dialog in dialog6 with the confirmation dialog, so cancel and later
     * dismiss calls close this one.
     */
    public void showDeleteDialog(String selectedFilePath) {
        dialog6.dismiss();
        View contentView = getLayoutInflater()
                .inflate(R.layout.delete_notif, null);

        TextView body = contentView.findViewById(R.id.delete_text);
        TextView headline = contentView.findViewById(R.id.headline_text);
        Button btnDelete = contentView.findViewById(R.id.delete_button);
        Button btnCancel = contentView.findViewById(R.id.cancel_button);

        body.setText("");
        headline.setText("فایل را حذف می کنید؟");
        btnCancel.setOnClickListener(v -> dismissDialog(v));
        btnDelete.setOnClickListener(v -> deleteInBackground(contentView, selectedFilePath, v));

        dialogBuilder6 = new MaterialDialog.Builder(this)
                .customView(contentView, false)
                .cancelable(true);

        dialog6 = dialogBuilder6.build();
        dialog6.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog6.show();
    }

    private void dismissDialog(View view1) {
        dialog6.dismiss();
    }

    /**
     * Runs on the background thread from deleteInBackground; the result goes back to the UI
     * thread, since views are touched only there.
     */
    private void deleteFile(String selectedFilePath, View v) {
        Boolean res = AppUtils.deleteFile(selectedFilePath);
        runOnUiThread(() -> onFileDeleted(res, v));
    }

    /**
     * On success the activity restarts with its own intent, which runs the load chain again and
     * resets every field; on failure only the loader hides.
     */
    private void onFileDeleted(Boolean res, View contentView) {
        if (res) {
            hideView(contentView, R.id.dialog_loader);
            unbindPlayerService();
            finish();
            startActivity(getIntent());
            AppUtils.showToast(this, "فایل حذف شد");
        } else {
            hideView(contentView, R.id.dialog_loader);
            AppUtils.showToast(this, "مشکل در پاک کردن دروس");
        }
    }

    /**
     * Playback pauses while the font sheet is open; the sheet calls onDismissed on close, which
     * rebuilds the list.
     */
    private void showFontSheet(View view) {
        pausePlayer();
        FontSizeDialog frag = new FontSizeDialog(this);
        frag.show(getSupportFragmentManager(), "bs_book_font");
        drawerLayout.closeDrawers();
    }

    /**
     * Flips the stored language preference and updates the label, then after 300 ms rebuilds the
     * adapter so the list is recreated under the new setting.
     */
    private void toggleLanguage(Runnable[] refreshRunnable, Handler h, View v) {
        if (SettingsStore.isBookShowFa()) {
            languageText.setText("انگلیسی");
            SettingsStore.setBookShowFa(false);
        } else {
            languageText.setText("فارسی و انگلیسی");
            SettingsStore.setBookShowFa(true);
        }
        drawerLayout.closeDrawers();
        refreshRunnable[0] = () -> {
            refreshAfterLanguage();
        };
        h.postDelayed(refreshRunnable[0], 300);
    }

    private void refreshAfterLanguage() {
        updateAdapter();
    }

    /**
     * Retrofit runs these callbacks on the main thread, so they can touch views directly.
     */
    public void fetchChapter(long id) {
        showView(this, R.id.loader);
        ApiClient.getService()
                .getChapter(Stringer.checkChpater(), id)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> res) {
                        hideView(Ac_Book.this, R.id.loader);

                        // A successful response can still carry body code 506, which only clears
                        // the stored session and loads no pages; any other body code passes the
                        // reading token on to loadPages.
                        if (res.isSuccessful()) {
                            if (res.body().getCode() == 506) {
                                SettingsStore.clearSession();
                            } else {
                                loadPages(id, res.body().getReadingToken());
                            }
                        }
                        else if (res.code() == 300) {
                            AppUtils.showToast(Ac_Book.this, "این فصل پیدا نشد - مجدد امتحان کنید");
                        }
                        else if (res.code() == 404) {
                            AppUtils.showPurchaseDialogForId(Ac_Book.this, R.drawable.navigation_iran_goal);
                        } else if (res.code() == 401) {
                            // refresh the session, then retry the same chapter
                            RetryAction retryAction = () -> fetchAgain(id);
                            new AuthManager(retryAction, Ac_Book.this);
                        }
                    }

                    private void fetchAgain(long id) {
                        fetchChapter(id);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable ex) {
                        hideView(Ac_Book.this, R.id.loader);
                        AppUtils.showToast(Ac_Book.this, "این فصل پیدا نشد - مجدد امتحان کنید");
                    }
                });
    }

    /**
     * Hides the language card and the player area when the current chapter has no audio size, null
     * or zero.
     */
    public void hideUnavailable() {
        if (currentTranscript.audioSize == null || currentTranscript.audioSize == 0) {
            languageCard.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Turns the scroll into a collapse fraction: with a 600 px range, an offset of -180 gives
        // 0.3, which hides the header and small cover. The banner hid at 0.2 (120 px), and the
        // title appears at 0.9 (540 px). With a zero range and offset the result is NaN, every >=
        // test fails, and the views take their expanded state.
        int maxOffset = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / maxOffset;
        fadeHeader(percentage);
        fadeCover(percentage);
        fadeTitle(percentage);
        fadeBanner(percentage);
    }

    /**
     * Each flag records the last fade direction, so an animation starts only when a threshold is
     * crossed and not on every offset callback.
     */
    public boolean isTitleVisible = false;
    public boolean isInfoVisible = true;
    public boolean isCoverVisible = true;
    private boolean isMinCoverVisible = true;

    /**
     * Small cover: fades out at 30 percent collapse or more and back in below it, over 100 ms.
     */
    public final void fadeCover(float percentage) {
        if (percentage >= 0.3f) {
            if (isMinCoverVisible) {
                fadeView(binding.frameHeader.headerView.collapsingViewMinPlay, 100, View.INVISIBLE);
                isMinCoverVisible = false;
            }
        } else {
            if (!isMinCoverVisible) {
                fadeView(binding.frameHeader.headerView.collapsingViewMinPlay, 100, View.VISIBLE);
                isMinCoverVisible = true;
            }
        }
    }

    /**
     * The banner cover fades first, at 20 percent, over 200 ms.
     */
    public final void fadeBanner(float percentage) {
        if (percentage >= 0.2f) {
            if (isCoverVisible) {
                fadeView(binding.frameHeader.headerView.secondImage, 200, View.INVISIBLE);
                isCoverVisible = false;
            }
        } else {
            if (!isCoverVisible) {
                fadeView(binding.frameHeader.headerView.secondImage, 200, View.VISIBLE);
                isCoverVisible = true;
            }
        }
    }

    /**
     * The info buttons share the 30 percent threshold with the small cover but fade over 200 ms.
     */
    public final void fadeHeader(float percentage) {
        if (percentage >= 0.3f) {
            if (isInfoVisible) {
                fadeView(headerLayout, 200, View.INVISIBLE);
                isInfoVisible = false;
            }
        } else {
            if (!isInfoVisible) {
                fadeView(headerLayout, 200, View.VISIBLE);
                isInfoVisible = true;
            }
        }
    }

    /**
     * Works the other way from the rest: the toolbar title fades in only near full collapse, at 90
     * percent, and out again below it.
     */
    public final void fadeTitle(float percentage) {
        if (percentage >= 0.9f) {
            if (!isTitleVisible) {
                fadeView(titleText, 200, View.VISIBLE);
                isTitleVisible = true;
            }
        } else {
            if (isTitleVisible) {
                fadeView(titleText, 200, View.INVISIBLE);
                isTitleVisible = false;
            }
        }
    }

    /**
     * A null URL ends with a toast and nothing else. Otherwise the prepared progress dialog shows
     * and the service gets the URL, names, folder and a receiver for its updates.
     */
    public void startDownloadService(String baseUrl, String fileExt, String fileCode, String saveDir) {
        if (baseUrl == null) {
            AppUtils.showToast(this, "صوت کتاب در دسترس نیست");
            return;
        }
        dialog6.show();
        Intent intent = new Intent(this, DownloadJobIntentService.class);
        Handler handler = new Handler();
        // The Handler is made on the main thread, so DownloadReceiver's results are delivered
        // there and can update the dialog views.
        DownloadReceiver receiver2 = new DownloadReceiver(handler);

        intent.putExtra("url", baseUrl);
        intent.putExtra("name", bookName);
        intent.putExtra("fileCode", fileCode);
        intent.putExtra("fileFormat", fileExt);
        intent.putExtra("packCode", packCode);
        intent.putExtra("saveFilePath", saveDir);
        intent.putExtra("className", "show");
        intent.putExtra("l", fileName);
        intent.putExtra("receiver2", receiver2);
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        DownloadJobIntentService.startDownload(this, intent);
    }

    public BroadcastReceiver wordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The selected word is lowercased before lookup, so "The" and "the" find the same
            // entry.
            if (intent.getAction().equals("PARAM_PAGE")) {
                String word = intent.getStringExtra("PARAM_SELECTED_WORD").toLowerCase();
                lookupWord(word);
            }
        }
    };

    /**
     * A dict.db smaller than 47000 KB is deleted and the download sheet opens; for example
     * 46,000,000 bytes is 44,921 KB, below the limit. A missing file also opens the sheet, and
     * only a large enough file is searched.
     */
    public void lookupWord(String word) {
        String path = basePath + "dict.db";
        File checkFile = new File(path);
        if (checkFile.exists()) {

            int fileSizeIntKb = Integer.parseInt(String.valueOf(checkFile.length() / 1024));
            if (fileSizeIntKb < 47000) {
                AppUtils.deleteFileFromUri(path);
                // show download bottom sheet
                pausePlayer();
                BsDownloadDict frag = new BsDownloadDict();
                frag.show(getSupportFragmentManager(), "bs_frag_download_dict");
            } else {
                lookupDictionary(word);
            }
        } else {
            pausePlayer();
            BsDownloadDict frag = new BsDownloadDict();
            frag.show(getSupportFragmentManager(), "bs_frag_download_dict");
        }
    }

    /**
     * The lookup opens the dictionary file again on each word; if it cannot be opened, a toast
     * replaces the result sheet.
     */
    public final void lookupDictionary(String word) {
        DictionaryDatabase db = new DictionaryDatabase(this);
        if (db.openDatabaseFile()) {
            WordDefinition entry = db.findWord(word);
            showDictionaryResult(entry, word);
        } else {
            AppUtils.showToast(this, "فایل دیکشنری موجود نیست");
        }
    }

    /**
     * Stops as well as pauses, so after dialogs and sheets the chapter does not resume by itself.
     */
    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    /**
     * A null entry means the word was not found; only a found word pauses playback and opens the
     * definition sheet.
     */
    public final void showDictionaryResult(WordDefinition entry, String text) {
        if (entry != null) {
            pausePlayer();
            BsDictionary frag = new BsDictionary(entry, text);
            frag.show(getSupportFragmentManager(), "bs_frag_dictionary");
        } else {
            AppUtils.showToast(this, "کلمه در دیکشنری نیست");
        }
    }

    // Receives progress and state updates from DownloadJobIntentService
    public class DownloadReceiver extends ResultReceiver {
        /**
         * Created per download in startDownloadService with a main-thread Handler, and passed to
         * the service in the intent.
         */
        public DownloadReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 8344) {
                // progress update
                Download download = resultData.getParcelable("progress");
                progressBar.setIndeterminate(false);
                progressBar.setProgress(download.getProgress());
                int current = download.getDownloaded();
                int total = download.getTotal();
                // Shows the downloaded and total counts as "current / total MB", so 3 of 12 reads
                // "3 / 12 MB".
                sizeText.setText(String.format("%d / %d MB", current, total));
                percentText.setText(String.format("%d", download.getProgress()) + "%");
            } else if (resultCode == 8349) {
                dialog6.dismiss();
                playOrDownload();
            } else if (resultCode == 8345) {
                dialog6.dismiss();
                // Building a new progress dialog here puts a reset dialog in dialog6 for the next
                // download.
                createProgressDialog();
            } else if (resultCode == 8346) {
                dialog6.dismiss();
            } else if (resultCode == 8347) {
                pauseResumeButton.setText("Resume");
            } else if (resultCode == 8348) {
                pauseResumeButton.setText("Pause");
            }
        }
    }
}
