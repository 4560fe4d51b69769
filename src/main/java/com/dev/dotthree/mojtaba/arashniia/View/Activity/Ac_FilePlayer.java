/*
 * Plays a local file named by the launching intent through a bound AudioPlayerService2, and
 * manages a full-screen control overlay. onStart binds the service. Once onServiceConnected stores
 * the service and sets serviceBound, setupPlayer reads the File extra and attaches the service's
 * player to the PlayerView. One Handler runs three runnables: show the controls, hide them, and
 * hide the system bars; scheduleControlsHide keeps at most one hide pending. Back, the back icon
 * and onDestroy all release the binding through unbindPlayerService, whose flag makes repeated
 * calls harmless. Speed and repeat callbacks from the settings sheets are passed on to the
 * service.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.settings.AppSettings;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.google.android.exoplayer2.ui.PlayerView;

import app.helpers.AppUtils;

import java.io.File;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.dialog.PlaybackSettingsSheet;
import app.dialog.SpeedPickerSheet;

public class Ac_FilePlayer extends AppCompatActivity implements AppSettings {
    @BindView(R.id.exo_ac_fileplayer)
    public PlayerView mPlayerView;
    @BindView(R.id.fullscreen_content_controls)
    public LinearLayout mControlsView;  // Your custom layout for controls
    @BindView(R.id.tv_ac_fileplayer_name)
    public TextView tvFilename;
    @BindView(R.id.iv_ac_fileplayer_setting)
    public ImageView ivSetting;
    @BindView(R.id.iv_ac_fileplayer_back)
    public ImageView ivBack;

    /**
     * Set only in setupPlayer, and only after the service is bound; it stays null if the file is
     * missing.
     */
    public SimpleExoPlayer player;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected. The speed and repeat
     * callbacks use it without a check.
     */
    public AudioPlayerService2 playerService;
    /**
     * Guards unbindService, which throws IllegalArgumentException for a connection that is not
     * bound. This lets exitPlayer and onDestroy both call unbindPlayerService safely.
     */
    public boolean serviceBound;
    /**
     * Starts true in setupClickListeners, so the first tap on the player hides the overlay.
     */
    public boolean controlsVisible;

    /**
     * All show and hide runnables are posted here, so they run in order on the main thread. That
     * is why removeCallbacks can cancel a pending opposite action.
     */
    public final Handler handler = new Handler();
    public final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Enters sticky immersive mode: the status and navigation bars hide, and a swipe only
            // reveals them for a moment. The layout-stable flags stop content from jumping when
            // the bars toggle.
            mPlayerView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
            // Each time the overlay appears, it starts its own 3 second countdown back to hidden.
            scheduleControlsHide(3000); // Hide controls after 3 second
        }
    };

    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // ACTION_DOWN restarts the 3 second hide timer, so an active touch keeps the controls
            // up. ACTION_UP forwards a click for accessibility. Returning false leaves the event
            // unconsumed for the view's own handling.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scheduleControlsHide(3000);
                    break;
                case MotionEvent.ACTION_UP:
                    view.performClick();
                    break;
            }
            return false;
        }
    };

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) iBinder;
            playerService = binder.getService();
            serviceBound = true;

            // Player setup has to wait for this callback, because bindService is asynchronous and
            // playerService is null until now.
            setupPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            playerService = null;
            serviceBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_player);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        // Binding must come before setupClickListeners, which sets listeners on the bound views.
        ButterKnife.bind(this);
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPlayerService();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hides the overlay 3 seconds after the activity finishes starting up, if it was not
        // touched.
        scheduleControlsHide(3000);
    }

    @Override
    public void onStart() {
        // Binds again on every start. BIND_AUTO_CREATE creates the service if it is not already
        // running. The notification extras are sent as empty strings.
        bindPlayerService("", "", "");
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        exitPlayer();
    }

    public void bindPlayerService(String packName, String notifTitle, String notifText) {
        Intent intent = new Intent(this, AudioPlayerService2.class);
        intent.putExtra("notif_title", notifTitle);
        intent.putExtra("notif_text", notifText);
        intent.putExtra("notif_packname", packName);
        intent.putExtra("notif_className", "filePlayer");
        // Passes the caller's "Activity" bundle on to the service unchanged; it is null if the
        // launcher did not supply one.
        intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
        bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void setupPlayer() {
        // Expects a File under "dataFile"; a missing extra would make file null here.
        File file = (File) getIntent().getSerializableExtra("dataFile");
        if (file.exists()) {
            tvFilename.setText(file.getName());
        } else {
            AppUtils.showLongToast(this, "این فایل مشکل دارد");
            // Returns before touching the player, so no playback is set up for a file that does
            // not exist.
            return;
        }

        if (serviceBound) {
            mPlayerView.setUseController(true);
            mPlayerView.showController();
            mPlayerView.setControllerAutoShow(true);
            mPlayerView.setControllerHideOnTouch(true);

            // The service owns the player; this activity only attaches it to the view. The path is
            // the file's absolute path.
            player = playerService.ensurePlayer(null,
                    file.getAbsolutePath(), false);
            mPlayerView.setPlayer(player);
            // Rewind and fast-forward each jump 5000 ms, i.e. 5 seconds per press.
            mPlayerView.setRewindIncrementMs(5000);
            mPlayerView.setFastForwardIncrementMs(5000);
        }
    }

    public void exitPlayer() {
        // Unbinds before leaving, so the service is not left bound to a finishing activity.
        unbindPlayerService();
        // When this is the task's only activity, finish() is called directly. Otherwise the
        // default back handling runs, since the overridden onBackPressed would loop back here.
        if (this.isTaskRoot()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void unbindPlayerService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    public void setupClickListeners() {
        ivBack.setOnClickListener(view -> onBackClicked(view));
        ivSetting.setOnClickListener(view -> onSettingClicked(view));
        controlsVisible = true;
        mPlayerView.setOnClickListener(view -> this.onPlayerClicked(view));
    }

    public void showControls() {
        mPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;

        // Remove any previous callbacks and post new ones
        handler.removeCallbacks(hideSystemUiRunnable);
        // Showing is posted rather than run inline, so it happens after any hide already queued on
        // the handler.
        handler.postDelayed(showControlsRunnable, 0);
    }

    public void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        controlsVisible = false;

        // Cancels a show that is still queued, so a quick show then hide cannot bring the overlay
        // back.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, 0);
    }

    public void scheduleControlsHide(int delay) {
        // Restarting the timer means only the latest call counts. With a 3000 delay, calls at 0 ms
        // and 2000 ms hide the overlay at 5000 ms.
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delay);
    }

    public void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    public void onSpeedChanged(String value) {
        // Callback from SpeedPickerSheet; the selected value string is passed to the service as
        // is.
        playerService.setPlaybackSpeed(value);
    }

    @Override
    public void onSwitchToggled(boolean value) {
        playerService.setRepeatEnabled(value);
        // Turns repeat on or off in the service, then shows a toast matching the new state.
        if (value)
            AppUtils.showLongToast(this, "حالت تکرار . روشن");
        else
            AppUtils.showLongToast(this, "حالت تکرار . خاموش");
    }

    @Override
    public void onSpeedClick() {
        // The sheet gets this activity as its AppSettings listener, so the chosen speed comes back
        // through onSpeedChanged.
        SpeedPickerSheet bs = new SpeedPickerSheet(this);
        bs.show(getSupportFragmentManager(), "player_speed_dialog_fragment");
    }

    public void showSettingDialog() {
        // Also gets this activity as the listener; its results arrive through onSwitchToggled and
        // onSpeedClick.
        PlaybackSettingsSheet bs = new PlaybackSettingsSheet(this);
        bs.show(getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    private void onBackClicked(View view) {
        exitPlayer();
    }

    private void onSettingClicked(View view) {
        showSettingDialog();
    }

    private void onPlayerClicked(View view) {
        toggleControls();
    }

}
