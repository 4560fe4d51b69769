/*
 * Shows one audio segment as a row with play and skip controls, and downloads the file first when
 * it is not yet on disk. set() binds the row: it works out the target file, applies a DisplayMode
 * to choose which controls are visible, and picks a starting DownloadState from whether the file
 * exists. After binding, two kinds of callbacks drive the row. Player path changes swap the
 * play/pause icon, the progress bar and the time labels, and download events move the row through
 * WAITING, DOWNLOADING and DOWNLOADED. The static pendingDownloadPath and favoriteNames are shared
 * by every instance, so one row's tap can auto-play when its download completes, and an expanded
 * description stays expanded for any row bound to the same file name.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.DMPojo;
import com.dev.dotthree.mojtaba.arashniia.Model.Pojo.Download;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.Utils.Tools.DM;

import app.listener.DownloadListener;

import app.spans.MarkupRenderer;

import media.AudioPlayer;

import app.auth.SettingsStore;

import app.core.StorageUtils;

import app.subtitle.SubtitleInfo;

import ui.Dimens;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the player and download callbacks below, and onClick handles every inner control plus
 * the tap overlay; most handlers dereference file, so set() must run before the row is used.
 */
public class AudioStripCell extends LinearLayout implements AudioPlayer.AudioPlayerListener, DownloadListener, View.OnClickListener {

    public ImageButton playButton;
    public ImageButton rewindButton;
    public ImageButton forwardButton;
    public ImageView waveImage;
    public Handler handler;
    public TextViewEnExtended descriptionText;

    public View favoriteButton;

    public ProgressBar progressBar;
    public Animation spinAnimation;

    public View descriptionContainer;
    public TextView currentTimeView;
    public TextView totalTimeView;
    /**
     * Supplies the id, label and timestamp that startDownload puts into the download task; it is
     * null until set().
     */
    public SubtitleInfo audioSource;
    /**
     * On-disk location of audioName, resolved in set(); most checks test it together with
     * audioName, because both are null before binding.
     */
    public File file;
    public int position;
    public String audioName;
    public String description;
    public Activity activity;
    /**
     * Default used until set() replaces it; setMode, updateTimeVisibility and updateTimeLabels all
     * branch on it.
     */
    public DisplayMode displayMode = DisplayMode.FULL_WAVE;
    public View tapOverlay;
    /**
     * Starts as null, so the first setState call always runs its branch, even for WAITING.
     */
    public DownloadState state;
    /**
     * When non-null this takes precedence over file for toggling play, choosing the icon and
     * matching the player's current path.
     */
    public File audioFile;
    /**
     * A single slot shared by all rows, holding the path to auto-play once its download completes;
     * it is cleared on completion or when the owning row detaches.
     */
    public static String pendingDownloadPath;
    /**
     * File names whose description is currently expanded; onClick keeps the list at four entries
     * at most.
     */
    public static List<String> favoriteNames = new ArrayList<String>();
    public boolean compact;
    /**
     * Time of the last overlay tap on a bound row; the initial 0 makes isRecentlyTapped false.
     */
    public long lastTapTime = 0;
    public Typeface bodyTypeface;
    public Typeface titleTypeface;

    public AudioStripCell(Context context) {
        super(context);
        // Fonts are loaded before init so they are ready when set() styles the description text.
        bodyTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getEnFont());
        titleTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getFaFont());
        init(context, null);
    }

    public AudioStripCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        bodyTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getEnFont());
        titleTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getFaFont());
        init(context, attrs);
    }

    public AudioStripCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bodyTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getEnFont());
        titleTypeface = ResourcesCompat.getFont(G.appContext, SettingsStore.getFaFont());
        init(context, attrs);
    }

    private LayoutInflater getLayoutInflater() {
        return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * setState maps each value to the visibility of the play button, the tap overlay and the
     * progress bar, and to the bar's spinner.
     */
    public enum DownloadState {
        WAITING, DOWNLOADING, INSTALLING, DOWNLOADED
    }

    /**
     * LOW_PROFILE has no case in setMode, so applying it leaves the control visibility from the
     * previous mode unchanged.
     */
    public enum DisplayMode {
        FULL_SEEKBAR,
        FULL_WAVE,
        WAVE_NO_TIME, FULL_WAVE_WITH_REV,
        FULL_WAVE_WITH_TIME, MINI,
        LOW_PROFILE
    }

    /**
     * Playback stops only if this row's file is the one playing, so a row leaving the screen
     * silences its own audio but not another row's. Clearing the pending path also prevents an
     * auto-play on a row that is no longer shown.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioPlayer.removeListener(this);

        if (audioName != null && file != null) {
            if (AudioPlayer.isPlaying(file.getAbsolutePath())) {
                AudioPlayer.stop(true);
            }
        }

        if (isPendingDownload()) {
            pendingDownloadPath = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the player listener that detach removed, so a row that is reattached gets
        // path changes again.
        AudioPlayer.addListener(this);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The match ignores case, and it is false when no path is pending, since
     * equalsIgnoreCase(null) returns false.
     */
    public final boolean isPendingDownload() {
        if (audioName != null && file != null && file.getAbsolutePath().equalsIgnoreCase(pendingDownloadPath)) {
            return true;
        }
        return false;
    }

    // Download events shortly after a tap on the overlay are ignored
    public boolean isRecentlyTapped() {
        // Example: after a tap at time t, a progress event at t+300 ms is dropped and one at t+600
        // ms is applied.
        return (System.currentTimeMillis() - lastTapTime) < 500;
    }

    /**
     * Each case sets all six controls explicitly, so a recycled row does not keep visibility from
     * its last mode. The skip icons are refreshed whatever the mode.
     */
    public final void setMode(DisplayMode pMode) {
        switch (pMode) {
            case FULL_SEEKBAR:
                rewindButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setVisibility(View.GONE);
                currentTimeView.setVisibility(View.GONE);
                totalTimeView.setVisibility(View.GONE);
                break;
            case FULL_WAVE:
                rewindButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setVisibility(View.VISIBLE);
                currentTimeView.setVisibility(View.GONE);
                totalTimeView.setVisibility(View.GONE);
                break;

            case MINI:
                rewindButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setVisibility(View.GONE);
                currentTimeView.setVisibility(View.GONE);
                totalTimeView.setVisibility(View.GONE);
                break;

            case FULL_WAVE_WITH_REV:
                rewindButton.setVisibility(View.VISIBLE);
                forwardButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setImageResource(R.drawable.audiowave_small);
                // The wave is shown only on screens at least 440 dp wide: a 411 dp phone hides it
                // and a 600 dp tablet shows it.
                waveImage.setVisibility(Dimens.getScreenWidthDp(getContext()) >= 440 ? View.VISIBLE : View.GONE);
                currentTimeView.setVisibility(View.VISIBLE);
                totalTimeView.setVisibility(View.VISIBLE);
                break;
            case FULL_WAVE_WITH_TIME:
                rewindButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setVisibility(View.VISIBLE);
                currentTimeView.setVisibility(View.VISIBLE);
                totalTimeView.setVisibility(View.VISIBLE);
                break;
            case WAVE_NO_TIME:
                rewindButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                waveImage.setVisibility(View.VISIBLE);
                currentTimeView.setVisibility(View.GONE);
                totalTimeView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        updateSkipIcons();
    }

    public final void init(Context context, AttributeSet attrs) {
        handler = new Handler();
        initViews();
    }

    /**
     * The resource id is cached in the view tag, so repeated calls with the same icon skip
     * setImageResource.
     */
    private void setImagePlay(int pId) {
        if (playButton.getTag() != null && ((Integer) playButton.getTag()).intValue() == pId) {
            return;
        }
        playButton.setTag(pId);
        playButton.setImageResource(pId);
    }

    /**
     * The argument is honored only for a bound row in FULL_WAVE or FULL_WAVE_WITH_REV. In every
     * other case the mode alone decides: times are shown for FULL_WAVE_WITH_REV and
     * FULL_WAVE_WITH_TIME and hidden otherwise.
     */
    public final void updateTimeVisibility(int pVisibility) {
        if (audioName != null && (displayMode == DisplayMode.FULL_WAVE || displayMode == DisplayMode.FULL_WAVE_WITH_REV)) {

            // Only the current-time view is compared, because both labels are always switched
            // together.
            if (currentTimeView.getVisibility() != pVisibility) {
                currentTimeView.setVisibility(pVisibility);
                totalTimeView.setVisibility(pVisibility);
            }
        } else {
            if (displayMode != DisplayMode.FULL_WAVE_WITH_REV && displayMode != DisplayMode.FULL_WAVE_WITH_TIME) {
                currentTimeView.setVisibility(View.GONE);
                totalTimeView.setVisibility(View.GONE);
            } else {
                currentTimeView.setVisibility(View.VISIBLE);
                totalTimeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * There are three cases. This row's file is playing: show pause and live progress. The file is
     * downloaded but not playing: show play, with the player's progress if it is current or zero
     * if not. Otherwise only the time visibility is touched, so download visuals are left alone.
     */
    @Override
    public void onPathChanged(String pPath) {
        boolean isCurrent = isCurrentFile(pPath);
        if (isCurrent && AudioPlayer.isPlaying(pPath)) {
            progressBar.setVisibility(View.VISIBLE);
            setImagePlay(R.drawable.ic_pause_circle);
            setProgress(AudioPlayer.getProgress(), 0);
            updateTimeLabels();
            updateTimeVisibility(View.VISIBLE);
        } else if (state == DownloadState.DOWNLOADED) {
            progressBar.setVisibility(View.VISIBLE);
            if (isCurrent) {
                updateTimeVisibility(View.VISIBLE);
                setImagePlay(R.drawable.ic_play_circle);
                int progress = AudioPlayer.getProgress();
                // A finished track reports 100; it is shown as 0 so a paused, completed row looks
                // ready to replay.
                if (progress == 100) {
                    progress = 0;
                }
                setProgress(progress, 0);
                updateTimeLabels();
            } else {
                updateTimeVisibility(displayMode == DisplayMode.FULL_WAVE_WITH_REV ? View.VISIBLE : View.GONE);
                setImagePlay(R.drawable.ic_play_circle);
                setProgress(0, 0);
            }
        } else {
            updateTimeVisibility(displayMode == DisplayMode.FULL_WAVE_WITH_REV ? View.VISIBLE : View.GONE);
        }
    }

    public final void initViews() {
        // The audiostrip layout is inflated into this view, so the findViewById calls below search
        // this row's children.
        LinearLayout.inflate(getContext(), R.layout.audiostrip, this);

        playButton = (ImageButton) findViewById(R.id.play_btn);

        rewindButton = (ImageButton) findViewById(R.id.rw_btn);
        forwardButton = (ImageButton) findViewById(R.id.ff_btn);
        waveImage = (ImageView) findViewById(R.id.wave_im);
        currentTimeView = (TextView) findViewById(R.id.time_view_0);
        totalTimeView = (TextView) findViewById(R.id.time_view_1);
        descriptionText = (TextViewEnExtended) findViewById(R.id.description);
        descriptionContainer = findViewById(R.id.description_container);
        // The listener for this button is attached only in set(), and only when a description
        // exists.
        favoriteButton = findViewById(R.id.favor);
        tapOverlay = findViewById(R.id.tap_overlay);
        progressBar = (ProgressBar) findViewById(R.id.player_progress);
        playButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        tapOverlay.setOnClickListener(this);
        // With a maximum of 100, percentages from the player and the downloader can be passed
        // straight to setProgress.
        progressBar.setMax(100);
    }

    /**
     * Markup is rendered only when the description is shown; before set() file is null and nothing
     * changes.
     */
    public final void updateFavoriteState() {
        if (file != null) {
            if (favoriteNames.contains(file.getName())) {
                MarkupRenderer.applyText(getContext(), descriptionText, description, null, false);
                descriptionText.setVisibility(View.VISIBLE);
            } else {
                descriptionText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Values below pMin are raised to it: setProgress(0, 1) shows 1, while setProgress(100, 1)
     * shows 100.
     */
    public void setProgress(int pProgress, int pMin) {
        if (pProgress < pMin) {
            pProgress = pMin;
        }
        progressBar.setProgress(pProgress);
    }

    /**
     * audioFile, when set, is the only thing compared. Otherwise file is compared, and only for a
     * bound row. Paths are matched ignoring case.
     */
    public final boolean isCurrentFile(String pFilePath) {
        if (audioFile != null) {
            if (audioFile.getAbsolutePath().equalsIgnoreCase(pFilePath)) {
                return true;
            }
        } else {
            if (audioName != null && file != null) {
                if (file.getAbsolutePath().equalsIgnoreCase(pFilePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The overlay is visible only while downloading; a tap records the time so progress
            // events arriving right afterward are ignored. It returns instead of breaking so no
            // other branch runs.
            case R.id.tap_overlay:
                if (audioName != null) {
                    lastTapTime = System.currentTimeMillis();
                }
                return;
            case R.id.ff_btn:
                // The skip buttons pass +10000 or -10000 to seekBy for this row's file.
                AudioPlayer.seekBy(file.getAbsolutePath(), 10000);
                break;
            case R.id.play_btn:

                if (audioFile != null) {
                    AudioPlayer.togglePlay(audioFile.getAbsolutePath());
                    return;
                }
                if (audioName == null) {
                    return;
                }

                // The state is set to DOWNLOADED before toggling so the controls are visible when
                // the player reports the new path.
                if (file.exists()) {
                    setState(DownloadState.DOWNLOADED);
                    AudioPlayer.togglePlay(file.getAbsolutePath());
                } else {
                    // Remember the file so it starts playing once the download completes
                    if (startDownload()) {
                        pendingDownloadPath = file.getAbsolutePath();
                    }
                }
                break;

            case R.id.rw_btn:
                AudioPlayer.seekBy(file.getAbsolutePath(), -10000);
                break;
            case R.id.favor:
                if (descriptionText.getVisibility() == View.GONE) {
                    // Only the most recently opened descriptions stay expanded
                    if (favoriteNames.size() > 3) {
                        // The size is checked before adding: with four names stored, the oldest is
                        // dropped and the new one appended, so the list holds four again.
                        favoriteNames.remove(0);
                    }
                    favoriteNames.add(file.getName());
                } else {
                    // This removes by value, which takes out the first entry with this file name.
                    favoriteNames.remove(file.getName());
                }
                updateFavoriteState();
                break;
            default:
                break;
        }

    }

    public final void setState(DownloadState s) {
        // Returning early on an unchanged state lets progress events call this repeatedly without
        // restarting the spinner or resetting the bar.
        if (s == state) {
            return;
        }
        state = s;

        switch (s) {
            case DOWNLOADED:
                playButton.setVisibility(View.VISIBLE);
                updatePlayIcon();
                tapOverlay.setVisibility(View.GONE);
                progressBar.clearAnimation();
                // The bar is reset to 0 and left visible, so it can show playback progress once
                // the download is done.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case WAITING:
                playButton.setVisibility(View.VISIBLE);
                updatePlayIcon();
                progressBar.setVisibility(View.GONE);
                tapOverlay.setVisibility(View.GONE);
                progressBar.clearAnimation();
                break;
            case DOWNLOADING:
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                tapOverlay.setVisibility(View.VISIBLE);
                if (spinAnimation == null) {
                    // The animation is loaded once per row and reused each time the row enters
                    // DOWNLOADING.
                    spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.spinner_rotation);
                }
                progressBar.startAnimation(spinAnimation);
                break;
            case INSTALLING:
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                tapOverlay.setVisibility(View.GONE);
                // A finished transfer shows a full bar while installing; the minimum of 1 has no
                // effect at 100.
                setProgress(100, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(Download pInfo) {
        // Tap-muted like onStart. Completion is not muted, so a finished download always
        // updates the cell.
        if (isRecentlyTapped()) {
            return;
        }
        // After the first event this setState returns at once, so only the bar moves; the minimum
        // of 1 shows a 0 % report as 1.
        setState(DownloadState.DOWNLOADING);

        int progress = pInfo.getProgress();
        setProgress(progress, 1);
    }

    @Override
    public void onStart(Download pInfo) {
        if (isRecentlyTapped()) {
            return;
        }
        setState(DownloadState.DOWNLOADING);
        setProgress(0, 1);
    }

    @Override
    public void onCompleted(Download pInfo) {
        // Unlike onStart and onProgress, this is not tap-muted, so the row always leaves
        // DOWNLOADING. The pending path is cleared before the simulated click, and that click
        // takes the exists branch of onClick, which toggles play.
        setState(DownloadState.DOWNLOADED);
        if (isPendingDownload()) {
            pendingDownloadPath = null;
            playButton.callOnClick();
        }
    }

    @Override
    public void onError(Download pInfo) {
    }

    @Override
    public void onQueued(Download pInfo) {
        // Queued and initialized downloads both return the row to WAITING: play button shown, bar
        // and overlay hidden.
        setState(DownloadState.WAITING);
    }

    @Override
    public void onPaused(Download pInfo) {
    }

    @Override
    public void onInit(Download pInfo) {
        setState(DownloadState.WAITING);
    }

    @Override
    public void onDownloadAdded(Download pInfo) {
    }

    /**
     * The path is built as the audios directory plus '/' plus the name, so the name 'a.mp3' gives
     * '<audios dir>/a.mp3'.
     */
    public final File resolveFile(SubtitleInfo pSource, String pName) {
        String dir = StorageUtils.getAudiosDir(getContext());
        File file = new File(dir + "/" + pName);
        return file;
    }

    /**
     * Labels update only for a bound row whose current-time view is visible in a mode other than
     * MINI or FULL_SEEKBAR. For this reason callers set the visibility first, as onPathChanged
     * does.
     */
    public final void updateTimeLabels() {
        if (audioName == null) {
            return;
        }
        if (displayMode != DisplayMode.MINI && displayMode != DisplayMode.FULL_SEEKBAR && currentTimeView.getVisibility() == View.VISIBLE) {

            if (audioName != null) {
                Log.i("hhhhhhhhhhhhh", "3");
                String currentTime = G.formatDuration(AudioPlayer.getCurrentPosition(file));
                String totalTime = G.formatDuration(AudioPlayer.getDuration(file));

                currentTimeView.setText(currentTime);
                // The ' | ' prefix makes the two views read as a single 'current | total' label.
                totalTimeView.setText(" | " + totalTime);
            } else {
                currentTimeView.setText("00:00");
                totalTimeView.setText("00:00");
            }
            currentTimeView.setTextColor(this.getResources().getColor(R.color.ashuraGray));
            totalTimeView.setTextColor(this.getResources().getColor(R.color.ashuraBlack));
        }
    }

    /**
     * The pause icon is shown only while the player reports this row's file as playing;
     * setImagePlay skips the update when the icon is unchanged.
     */
    public final void updatePlayIcon() {
        if (audioFile != null) {
            if (AudioPlayer.isPlaying(audioFile.getAbsolutePath())) {
                setImagePlay(R.drawable.ic_pause_circle);
            } else {
                setImagePlay(R.drawable.ic_play_circle);
            }
        } else {
            if (file != null && AudioPlayer.isPlaying(file.getAbsolutePath())) {
                setImagePlay(R.drawable.ic_pause_circle);
            } else {
                setImagePlay(R.drawable.ic_play_circle);
            }
        }
    }

    public final void updateSkipIcons() {
        Dimens.setIcon(forwardButton, R.drawable.forward);
        Dimens.setIcon(rewindButton, R.drawable.rewind);
    }



    /**
     * This is the binding entry point and must run before any click or callback, because it fills
     * file, audioSource and activity. displayMode is stored before setMode and updateTimeLabels
     * read it, and the state comes from the file's presence on disk.
     */
    public void set(Activity pAct, SubtitleInfo pSub, String segmentFile, String pDesc, int pIndex, DisplayMode pMode, boolean pCompact) {
        this.audioSource = pSub;
        this.audioName = segmentFile;
        this.activity = pAct;
        this.description = pDesc;
        this.compact = pCompact;
        file = resolveFile(pSub, segmentFile);
        displayMode = pMode;
        playButton.setBackgroundResource(R.drawable.audiostrip_play_button);
        waveImage.setImageResource(R.drawable.audiowave_small);
        waveImage.setAlpha(1.0f);
        setMode(pMode);
        setVisibility(View.VISIBLE);

        // A null or empty description hides the whole container, including the button that expands
        // it.
        if (TextUtils.isEmpty(pDesc)) {
            descriptionContainer.setVisibility(View.GONE);
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            // The description starts collapsed and is shown again by updateFavoriteState only if
            // this file name is in favoriteNames.
            descriptionText.setVisibility(View.GONE);
            favoriteButton.setOnClickListener(this);

            descriptionText.setTextSize(SettingsStore.getEnFontSize());
            descriptionText.setTypeface(bodyTypeface);
            descriptionText.setLineSpacing(Dimens.toPixels(Dimens.getLineSpacing()), 1);
            descriptionText.setTouchEnabled(true);

            updateFavoriteState();
        }

        this.position = pIndex;

        // A missing file resets the state to waiting; the first play tap starts the download.
        if (file.exists()) {
            Log.i("llllllll", "1");
            setState(DownloadState.DOWNLOADED);
        } else {
            Log.i("llllllll", "2");
            setState(DownloadState.WAITING);
        }
        // This registers here as well as on attach, so a row bound while already attached gets
        // path changes.
        AudioPlayer.addListener(this);
        updateTimeLabels();
    }

    /**
     * The download URL is the base from Stringer.dlUrl() plus 'audios/' plus the segment name, and
     * it is saved under the same name in the audios directory. The method always returns true, so
     * onClick always records the pending path after calling it.
     */
    public final boolean startDownload() {

        String url = Stringer.dlUrl();
        DMPojo task = new DMPojo(audioSource.getId(), "625158151", url + "audios/" + audioName, audioSource.getLabel(), audioSource.getTimestamp() + "", "30000", StorageUtils.getAudiosDir(getContext()), audioName, ".mp3", "3000", "", false);

        // The task is handed to DM along with the activity and this row.
        new DM(activity, this).launchDownloadService(task);
        return true;
    }

}
