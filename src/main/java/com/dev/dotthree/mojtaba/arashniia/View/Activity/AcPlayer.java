/*
 * Plays a package's audio with a seek bar and shows its HTML description. onCreate reads the
 * "termCode" extra and calls loadPackage, which fetches the full package list through Retrofit and
 * searches it for that code. showPackage starts playback through playAudio, which prepares the
 * MediaPlayer on a worker thread and then returns to the UI thread to start or pause it.
 * updateSeekProgress reposts itself on the shared Handler every second while audio plays.
 * onDestroy clears those posts before releasing the player.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import app.auth.AuthManager;
import app.helpers.AppUtils;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;

import api.ApiClient;
import api.ApiService;

import app.model3.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class AcPlayer extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener{

    public String termCode;
    public TextViewSansReg descriptionView;
    public ImageButton playButton;
    public ImageView backButton;
    public CardView cardView;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public String audioUrl;
    public int duration;
	public ApiService apiService;
    /**
     * Built with the constructing thread's looper, the main thread here, so the progress ticks it
     * posts run on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#7f000000"));
        setContentView(R.layout.activity_player);

        Intent intent = getIntent();
        termCode = intent.getStringExtra("termCode");
        initViews();
        setupBackButton();
        loadPackage(termCode);
    }

    public void initViews(){
        apiService = ApiClient.getService();
        descriptionView = findViewById(R.id.textview_des);
        playButton = findViewById(R.id.button_play);
        playButton.setOnClickListener(this);
        backButton = findViewById(R.id.imageview_button_back);
        cardView = findViewById(R.id.cardview);

        // Audio player views
        seekBar = findViewById(R.id.seekbar);
        // Progress is written as a percentage of the duration, so the bar spans 0 to 99 and a full
        // 100 is clamped to the maximum.
        seekBar.setMax(99);
        seekBar.setOnTouchListener(this);
        // One player serves the screen's whole lifetime: playAudio reuses it for every press of
        // play, and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public void showPackage(PackageTbl packageTbl){

        audioUrl = packageTbl.getAudio();
        if (!audioUrl.equals(""))
        {
            playAudio();
        }
        else {
            // finish() does not end this method, so the description below is still set after the
            // empty-audio case.
            hideView(AcPlayer.this, R.id.loadingIndicator);
            finish();
            AppUtils.showLongToast(this, "در حال حاضر برای این دوره توضیحاتی ثبت نشده است");
        }

        if (!packageTbl.getDescription2().equals(""))
        {
            descriptionView.setText(Html.fromHtml(packageTbl.getDescription2()));
        }else  {
            descriptionView.setText("برای این دوره توضیحات ثبت نشده.");
        }
    }

    public void loadPackage(String termCode){
        showView(AcPlayer.this, R.id.loadingIndicator);
        // The whole package list is fetched and filtered on the client by findPackageById.
        apiService.fetchPackages(Stringer.getPackages()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Parse data
                    List<PackageTbl> lessons = response.body().getPackages();
                    findPackageById(lessons, termCode);
                }
                else if (response.code() == 401) {
                    hideView(AcPlayer.this, R.id.loadingIndicator);
                    new AuthManager(()-> loadPackage(termCode), AcPlayer.this);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network failure only hides the indicator; nothing is shown and the screen
                // stays open.
                hideView(AcPlayer.this, R.id.loadingIndicator);
            }
        });
    }

    public void findPackageById(List<PackageTbl> packageTblList, String packCode){
        PackageTbl packageTbl = null;
        // An empty code is looked up as "0".
        if (packCode.equals(""))
            packCode="0";
        
        // The first package whose code matches wins. If none matches, nothing is shown, and the
        // loading indicator stays visible.
        for (int i = 0; i < packageTblList.size(); i++) {
            if (packageTblList.get(i).getPackCode().equals(packCode)) {
                packageTbl = packageTblList.get(i);
                break;
            }
        }
        if (packageTbl != null) {
            showPackage(packageTbl);
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                // Called after the pause, so it sets the bar to the paused position once; because
                // the player is no longer playing, it posts no further ticks.
                updateSeekProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
// *********************************************** Player Section *************************************
    public void playAudio() {
        // prepare() blocks until the stream is ready, so it runs off the UI thread. The view and
        // player-state work is then posted back with runOnUiThread.
        Thread nThread = new Thread() {
            @Override
            public void run() {
                try {
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepare();
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The player is released once the screen is gone.
                        if (isDestroyed()) return;
                        hideView(AcPlayer.this, R.id.loadingIndicator);
                        cardView.setVisibility(View.VISIBLE);
                        duration = mediaPlayer.getDuration();
                        // This branch makes the method a toggle: it starts a player that isn't
                        // playing and pauses one that is, which is why the play button calls
                        // playAudio again.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            playButton.setImageResource(R.drawable.animator_ic_pause_to_play);
                        } else {
                            mediaPlayer.pause();
                            playButton.setImageResource(R.drawable.animator_ic_play_to_pause);
                        }
                        updateSeekProgress();
                    }
                });
            }
        };
        nThread.start();
    }

    public void updateSeekProgress(){
        // Example: at 30,000 ms of a 120,000 ms track, 30000/120000 = 0.25, so the progress is 25.
        seekBar.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / duration) * 100));
        if (mediaPlayer.isPlaying()) {
            Runnable nRunnable = new Runnable() {
                @Override
                public void run() {
                    updateSeekProgress();
                }
            };
            // The tick reposts itself only while playing, so it stops on its own after a pause or
            // when playback completes.
            handler.postDelayed(nRunnable, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        pausePlayback();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_play) {
            playAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pausePlayback();
        // Pending ticks are removed before release, so none can call getCurrentPosition on a
        // released player.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.seekbar && mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            // The integer division runs first: with a 120,000 ms duration, progress 25 gives 1200
            // × 25 = 30,000 ms. Seeking happens only while audio is playing.
            int playPositionInMillisecconds = (duration / 100) * sb.getProgress();
            mediaPlayer.seekTo(playPositionInMillisecconds);

        }
        // Returning false lets the SeekBar handle the touch too, so its thumb still moves.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playButton.setImageResource(R.drawable.animator_ic_play_to_pause);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffered percentage uses the same 0–100 scale as the main progress and is drawn as
        // the secondary bar.
        seekBar.setSecondaryProgress(percent);
    }

// *********************************************** On Click Section *************************************
    private void onBackClicked(View view) {
        finish();
    }

    public void setupBackButton() {
        backButton.setOnClickListener(this::onBackClicked);
    }
// *********************************************** End On Click Section *************************************

}
