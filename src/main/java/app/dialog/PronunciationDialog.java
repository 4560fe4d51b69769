/*
 * Bottom sheet that plays one clipped segment of a video and lets the user either record their own
 * voice for playback or have speech recognition score how closely they repeated the expected
 * sentence. The constructor supplies the clip bounds, the URL and the expected text. A sheet
 * re-created through the empty constructor has no URL, so it dismisses itself and skips view setup
 * and teardown. Raw recording and recognition exclude each other: each toggle stops both players
 * and the other mode first, and disables the other button until its own stop method runs.
 * Recognition results travel from recognitionListener through callEvaluate into evaluateResult,
 * which computes a word-match percentage and plays a matching animation and sound.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.PlayerCardBinding;
import app.core.StorageUtils;
import app.helpers.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class PronunciationDialog extends BottomSheetDialogFragment {

    /**
     * Clip bounds in milliseconds. setupOriginalPlayer multiplies them by 1000 when it builds the
     * clipping source.
     */
    public Long startMillis;
    public Long endMillis;
    public String expectedText;
    public String videoUrl;

    public SpeechRecognizer speechRecognizer;
    public Intent recognizerIntent;
    public MediaRecorder recorder;
    public Animation pulseAnimation;
    public TextView statusText;
    public LottieAnimationView recordAnimation;
    public LottieAnimationView scoreAnimation;
    public SoundPlayer soundPlayer;
    public SimpleExoPlayer originalPlayer;
    public SimpleExoPlayer recordedPlayer;
    public Random random;
    public boolean started = false;
    public PlayerCardBinding binding;

    /**
     * Path of the latest m4a recording, set by startRecording. It is kept after the file is
     * deleted, so later deletes target the same path again.
     */
    public String recordingPath = null;
    /**
     * Letters used for random file names. With 16 letters, each of the 30 characters in a name
     * takes one of 16 values.
     */
    public String alphabet = "ABCDEFGHIJKLMNOP";
    public int nameLength = 20;

    public PronunciationDialog(){
    }

    public PronunciationDialog(Long startMillis,Long endMillis,String videoUrl,String expectedText){
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.videoUrl = videoUrl;
        this.expectedText = expectedText;
    }

    /**
     * A sheet re-created without constructor arguments has no URL, so it dismisses itself in a way
     * that tolerates saved state. onCreateView and onDestroy also return early for this case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (videoUrl == null) dismissAllowingStateLoss();
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * Preloads the two result sounds into a SoundPool and maps each raw resource id to its pool
     * sound id. playSound accepts only those two resource ids, because any other lookup yields
     * null and the unboxing then throws.
     */
    public class SoundPlayer {
        public SoundPool soundPool = null;
        public HashMap soundIds = new HashMap();

        public SoundPlayer(Context context) {
            // The pool allows up to 4 simultaneous streams on the music stream. SoundPool loading
            // is asynchronous, so a sound played immediately after construction may not be ready
            // yet.
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            soundIds.put(R.raw.bad_result, soundPool.load(context, R.raw.bad_result, 1));
            soundIds.put(R.raw.medium_result, soundPool.load(context, R.raw.medium_result, 1));
        }

        public void playSound(int soundId) {
            Integer id = (Integer) soundIds.get(soundId);
            // Plays at near-full volume on both channels, with priority 0, loop 0 (no repeat) and
            // rate 1 (normal speed).
            soundPool.play(id.intValue(), 0.99f, 0.99f, 0, 0, 1);
        }

        /**
         * Frees the pool and clears the field, so this instance must not play again afterward.
         */
        public void release() {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Expands the sheet one second later through a Handler bound to the calling thread's looper.
     */
    public static void postExpandSheet(final DialogInterface dialogInterface) {
        Handler handler = new Handler();
        handler.postDelayed(() -> expandSheet(dialogInterface), 1000);
    }

    /**
     * Finds the Material bottom-sheet container by the library's design_bottom_sheet id and forces
     * its behavior into the expanded state.
     */
    public static void expandSheet(DialogInterface dialogInterface){
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> postExpandSheet(dialogInterface));
        // Replaces the listener set above; only the resize runs on show.
        dialog.setOnShowListener(dialogInterface -> onShowDialog(dialogInterface));
        return dialog;
    }

    private void onShowDialog(DialogInterface dialogInterface) {

        resizeBottomSheet((BottomSheetDialog) dialogInterface);
    }

    /**
     * Sets the sheet container's height to 11/12 of the screen and expands it, so the sheet opens
     * almost full screen rather than at its peek height. A null layoutParams skips the height
     * change, but the expanded state is still applied.
     */
    public void resizeBottomSheet(BottomSheetDialog d) {
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        final ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * The host context must be an Activity for the cast to work. The multiplication happens before
     * the division: a 2400 px screen gives 2400 * 11 = 26400, and 26400 / 12 = 2200 px.
     */
    public int getScreenHeight(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screeHeight = displayMetrics.heightPixels;
        return screeHeight* 11 /12;

    }

    /**
     * On a back press or outside tap, this stops playback, finishes any recording, destroys the
     * recognizer and deletes the temporary file. onDestroy repeats the same teardown later.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        releasePlayers();
        stopRecording();
        stopSpeechRecognition();
        deleteRecordingFile();
    }

    /**
     * The binding is inflated even without a URL so the framework still receives a view.
     * initViews, which builds the players and the sound pool, runs only when a URL is present. The
     * resize soft-input mode shrinks the window when a keyboard appears.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerCardBinding.inflate(inflater, container, false);
        if (videoUrl == null) return binding.getRoot();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();
        return binding.getRoot();
    }

    /**
     * Wires the four controls: fourthCard toggles speech recognition, secondCard toggles raw
     * recording, thirdIcon discards the recording and firstIcon closes the sheet. random is
     * created here, before any tap can reach randomString. The original clip is prepared
     * immediately.
     */
    public void initViews() {
        soundPlayer = new SoundPlayer(requireActivity());
        pulseAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pulse);

        recordAnimation = binding.successAnimation;
        scoreAnimation = binding.loadingAnimation;

        recordAnimation.setAnimation(R.raw.record);

        statusText = binding.subtitleText;
        binding.titleText.setText(expectedText);
        random = new Random();

        setupOriginalPlayer();
        binding.fourthCard.setOnClickListener(v -> toggleSpeechRecognition(v));
        binding.secondCard.setOnClickListener(v -> toggleRecording(v));
        binding.thirdIcon.setOnClickListener(v -> discardRecording(v));
        binding.firstIcon.setOnClickListener(v -> dismissOnClick(v));
    }

    /**
     * Deletes the file and hides the preview card. recordedPlayer itself stays alive until
     * teardown.
     */
    private void discardRecording(View v) {
        deleteRecordingFile();
        binding.thirdCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Request code 1 is the only code that onRequestPermissionsResult checks.
     */
    public final void requestRecordPermission(){
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
    }

    public boolean hasRecordPermission(){
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The first tap, when no recorder exists, deletes the previous file, pulses the button,
     * disables the recognition button and starts the recorder. The second tap finishes the file,
     * builds a player over it and shows the preview card. Without microphone permission it shows a
     * toast and asks for permission one second later on the main looper. Recording does not start
     * by itself after permission is granted; the user must tap again.
     */
    private void toggleRecording(View v) {
        stopPlayers();
        stopRecordingAnimation();
        if (speechRecognizer != null) {
            stopSpeechRecognition();
        }
        if (recorder == null) {
            if(hasRecordPermission()){
                deleteRecordingFile();
                startButtonAnimation(binding.secondCard);
                binding.fourthCard.setEnabled(false);
                showRecordingState();
                startRecording();
            }else{
                AppUtils.showLongToast(requireActivity(),"اجازه ضبط صدا نیاز به دسترسی میکروفون هست");
                new Handler(Looper.getMainLooper()).postDelayed(this::requestRecordPermission,1000);
            }
        } else {
            stopRecording();
            setupRecordedPlayer();
            showPlayerControls();
        }
    }

    public final void startButtonAnimation(View view){
        view.startAnimation(pulseAnimation);

    }

    public final void clearButtonAnimation(View view){
        view.clearAnimation();
    }
    public final void showPlayerControls() {
        binding.footerLayout.setVisibility(View.INVISIBLE);
        binding.thirdCard.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only after a non-empty recognition result. It brings back controlsLayout, which
     * showListeningState removed, and reveals fifthCard.
     */
    public final void showReadyState() {
        binding.controlsLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.INVISIBLE);
        binding.fifthCard.setVisibility(View.VISIBLE);
    }

    public final void showRecordingState(){
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.thirdCard.setVisibility(View.INVISIBLE);
    }

    /**
     * GONE also frees the layout space of controlsLayout, unlike the INVISIBLE used for
     * footerLayout.
     */
    public final void showListeningState(){
        binding.controlsLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.fifthCard.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the player for the reference clip. It streams videoUrl through a progressive source
     * that is wrapped in a clip, and it is prepared right away so playback can start on the first
     * press.
     */
    public final void setupOriginalPlayer() {
        PlayerView playerView = binding.mainPlayer;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireActivity(), Util.getUserAgent(requireActivity(), getString(R.string.app_name)));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

        // ClippingMediaSource takes microseconds, so each bound is multiplied by 1000. For
        // example, a 2500 ms start becomes 2,500,000 µs.
        ClippingMediaSource clippingMediaSource = new ClippingMediaSource(mediaSource,startMillis * 1000,endMillis * 1000);

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(requireActivity());
        originalPlayer = builder.build();

        originalPlayer.setMediaSource(clippingMediaSource);

        playerView.setUseController(true);
        playerView.showController();
        playerView.setControllerAutoShow(true);
        playerView.setControllerHideOnTouch(true);
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(originalPlayer);

        originalPlayer.prepare();
        // Whenever the clip starts playing, any running recognition or recording is stopped. A
        // recording stopped this way is not loaded into the preview player.
        originalPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {
                if(playWhenReady == true){
                    callStopSpeech(PronunciationDialog.this);
                    callStopRecording(PronunciationDialog.this);
                }
            }
        });
    }

    /**
     * Builds a new player over the local file each time the user ends a recording. It must run
     * after stopRecording so the recorder has finished writing the file at recordingPath.
     */
    public final void setupRecordedPlayer() {
        PlayerView playerView = binding.previewPlayer;
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireActivity(), Util.getUserAgent(requireActivity(), getString(R.string.app_name)));

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory,
                new DefaultExtractorsFactory()).createMediaSource(
                MediaItem.fromUri(Uri.parse(recordingPath)));
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(requireActivity());
        recordedPlayer = builder.build();

        recordedPlayer.setMediaSource(mediaSource);

        playerView.setUseController(true);
        playerView.showController();
        playerView.setControllerAutoShow(true);
        playerView.setControllerHideOnTouch(true);
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(recordedPlayer);
        recordedPlayer.prepare();

    }

    /**
     * Stops and releases whichever players were built. recordedPlayer exists only after the first
     * completed recording.
     */
    public final void releasePlayers() {
        if (originalPlayer != null) {
            originalPlayer.stop();
            originalPlayer.release();
        }
        if (recordedPlayer != null) {
            recordedPlayer.stop();
            recordedPlayer.release();
        }
    }

    /**
     * Each recording gets a new name of 30 random letters in the app storage directory with an
     * .m4a extension. The path is chosen before setupRecorder because setOutputFile reads it.
     */
    public final void startRecording() {
        recordingPath = StorageUtils.getStorageDir(requireActivity()) + "/" + randomString(30) + ".m4a";

        setupRecorder();
        try {
            // The animation starts before prepare; if prepare or start fails (start throws a
            // RuntimeException when the microphone is busy), stopRecording drops the recorder and
            // resets the UI.
            startRecordingAnimation();
            recorder.prepare();
            recorder.start();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            stopRecording();
        }
    }

    /**
     * Stops both players without releasing them, so they stay attached to their views. Either
     * field may still be null.
     */
    public final void stopPlayers() {
        if (originalPlayer != null) {
            originalPlayer.stop();
        }
        if (recordedPlayer != null) {
            recordedPlayer.stop();
        }
    }

    /**
     * Works like toggleRecording, but for recognition. A new session starts only when no
     * recognizer exists; it disables the recording button and switches to the listening layout. A
     * second tap destroys the recognizer. Results arrive later through recognitionListener.
     */
    private void toggleSpeechRecognition(View v) {
        stopPlayers();
        stopRecordingAnimation();
        if (recorder != null) {
            stopRecording();
        }

        if (speechRecognizer == null) {

            if(hasRecordPermission()){
                startButtonAnimation(binding.fourthCard);
                startSpeechRecognition();
                startRecordingAnimation();
                showListeningState();
                binding.secondCard.setEnabled(false);
            }else{

                AppUtils.showLongToast(requireActivity(),"جهت تشخیص تلفظ نیاز به دسترسی میکروفون هست");
                new Handler(Looper.getMainLooper()).postDelayed(this::requestRecordPermission,1000);
            }

        } else {
            stopSpeechRecognition();
        }
    }

    /**
     * Uses the free-form language model in the device's default locale. The null check means that
     * a call made while already listening does nothing. The availability check only shows a
     * warning, and creation continues afterward.
     */
    public void startSpeechRecognition() {
        if (!SpeechRecognizer.isRecognitionAvailable(requireActivity())) {
            AppUtils.showLongToast(requireActivity(), "Speech does not support");
        }
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireActivity());
            recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, requireActivity().getPackageName());
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            speechRecognizer.setRecognitionListener(this.recognitionListener);
            speechRecognizer.startListening(recognizerIntent);
        }
    }

    /**
     * Shared by recording and listening: it plays the record animation and shows footerLayout.
     */
    public final void startRecordingAnimation(){
        recordAnimation.playAnimation();
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses rather than resets the animation, so it resumes from the same frame next time. Called
     * at the start of both toggles as well as on stop.
     */
    public final void stopRecordingAnimation(){
        recordAnimation.pauseAnimation();
        binding.footerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the button animation and re-enables recognition even when nothing is recording, so
     * callers such as the player listener can call it at any time. statusText changes only when a
     * recorder actually existed. Clearing the field lets the next toggleRecording start a new
     * recording.
     */
    public final void stopRecording() {
        stopRecordingAnimation();
        clearButtonAnimation(binding.secondCard);
        binding.fourthCard.setEnabled(true);
        if (recorder != null) {
            statusText.setText("Start Recording");
            // stop, reset, release is the MediaRecorder teardown order; stop also finishes the
            // output file, and throws when almost no audio was captured or recording never started.
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Re-enables the recording button and destroys the recognizer. Setting the field to null is
     * what allows the next toggle, or the player listener's stop, to treat recognition as idle.
     */
    public final void stopSpeechRecognition() {
        stopRecordingAnimation();
        clearButtonAnimation(binding.fourthCard);
        binding.secondCard.setEnabled(true);
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        speechRecognizer = null;
    }

    /**
     * MediaRecorder setters must run in this order: audio source, output format, encoder, then
     * output file. AAC audio in an MPEG-4 container matches the .m4a extension.
     */
    public final void setupRecorder() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordingPath);
    }

    /**
     * Picks len characters uniformly from alphabet. With 16 letters and 30 characters there are
     * 16^30 possible names.
     */
    public String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /**
     * SpeechRecognizer calls these methods on the main thread, so they update views directly. They
     * reach the outer dialog through the static call helpers.
     */
    public RecognitionListener recognitionListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
            statusText.setText("متن بالا رو بلند تکرار کنید");
        }

        @Override
        public void onBeginningOfSpeech() {
            statusText.setText("در حال ضبط...");
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        // Only the animation stops here. The recognizer stays alive until a result or an error
        // arrives.
        @Override
        public void onEndOfSpeech() {
            statusText.setText("در حال پردازش...");
            callStopAnimation(PronunciationDialog.this);
        }

        // Maps each platform error code to a text message. Only the fallback branch below actually
        // shows that message.
        @Override
        public void onError(int errorCode) {
            String errorMessage;
            switch (errorCode) {
                case SpeechRecognizer.ERROR_AUDIO:
                    errorMessage = "Audio recording error";
                    break;
                case SpeechRecognizer.ERROR_CLIENT:
                    errorMessage = "Client side error";
                    break;
                case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                    errorMessage = "Insufficient permissions";
                    break;
                case SpeechRecognizer.ERROR_NETWORK:
                    errorMessage = "Network error";
                    break;
                case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                    errorMessage = "Network timeout";
                    break;
                case SpeechRecognizer.ERROR_NO_MATCH:
                    errorMessage = "No match";
                    break;
                case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    errorMessage = "RecognitionService busy";
                    break;
                case SpeechRecognizer.ERROR_SERVER:
                    errorMessage = "error from server";
                    break;
                case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    errorMessage = "No speech input";
                    break;
                default:
                    errorMessage = "Didn't understand, please try again.";
                    break;
            }

            // Code 3 is ERROR_AUDIO and 9 is ERROR_INSUFFICIENT_PERMISSIONS; both point the user
            // to the Google app's microphone permission and open its settings page 2.3 s later.
            // Code 7 is ERROR_NO_MATCH, which ends the session and resets the prompt. Any other
            // code shows its number and message.
            if(errorCode==3 || errorCode == 9){
                AppUtils.showLongToast(requireActivity(),"دسترسی میکروفن را در اپلیکیشن گوگل فعال کنید");
                new Handler().postDelayed(this::openGoogleAppSettings, 2300);
            }else if(errorCode == 7){
                callStopSpeech(PronunciationDialog.this);
                statusText.setText("Start Recording");

            }else{
                AppUtils.showLongToast(requireActivity(), "message: " + errorCode + " " + errorMessage);
            }
        }

        // Opens the Google app's settings page so the microphone permission can be granted there.
        private void openGoogleAppSettings() {
            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.google.android.googlequicksearchbox")));
        }

        // The first entry of RESULTS_RECOGNITION is the recognizer's top candidate, and only that
        // entry is scored.
        @Override
        public void onResults(Bundle results) {
            if (results != null) {
                ArrayList<String> matchedResults = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                callEvaluate(PronunciationDialog.this, matchedResults.get(0));
            }
        }

        // Delivered only when the intent asks for partial results, and this intent never sets that
        // extra.
        @Override
        public void onPartialResults(Bundle partialResults) {
            Toast.makeText(getContext(), "onPartialResults: " + partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };

    /**
     * Scores the spoken sentence as the percentage of word positions where the spoken word equals
     * the expected word, ignoring case and the listed punctuation. It first ends the recognition
     * session and shows the raw result text.
     */
    public final void evaluateResult(String result) {
        stopSpeechRecognition();
        binding.actionText.setText(result);

        // An empty result leaves the ready layout hidden, but scoring still runs.
        if(!result.equals("")){
            showReadyState();
        }

        // expectedText is overwritten with its cleaned form. Repeating the replacement changes
        // nothing, so later evaluations give the same words.
        expectedText = expectedText.replaceAll("[;\\/:*?\"<>|&'!.,]", " ");
        String resultText = result.replaceAll("[;\\/:*?\"<>|&'!.,]", " ");

        String[] expectedTexts = expectedText.split("\\s+");
        String[] resultTexts = resultText.split("\\s+");

        int count = 0;

        // Words are compared position by position; more spoken words than expected ends without a score.
        for (int i = 0; i < resultTexts.length; i++) {
            if (i >= expectedTexts.length) {
                return;
            }
            if (resultTexts[i].equalsIgnoreCase(expectedTexts[i])) {
                count++;
            }
        }

        int score = (count * 100) / expectedTexts.length;
        binding.priceText.setText(score + "%");

        // Scores up to 40 play bad_result. Scores from 41 to 60 get an animation and a label but
        // no sound. Scores from 61 to 80 and above 80 both play medium_result with the winning
        // animation, and differ only in the label.
        if (score <= 40) {
            soundPlayer.playSound(R.raw.bad_result);
            scoreAnimation.setAnimation(R.raw.loosing);
            scoreAnimation.playAnimation();
            binding.statusText.setText("ضعیف");
        } else if (score <= 60) {
            scoreAnimation.setAnimation(R.raw.medium);
            scoreAnimation.playAnimation();
            binding.statusText.setText("متوسط");
        } else if (score <= 80) {
            scoreAnimation.setAnimation(R.raw.winning);
            scoreAnimation.playAnimation();
            soundPlayer.playSound(R.raw.medium_result);
            binding.statusText.setText("خوب");
        } else if (score <= 200) {
            scoreAnimation.setAnimation(R.raw.winning);
            scoreAnimation.playAnimation();
            soundPlayer.playSound(R.raw.medium_result);
            binding.statusText.setText("عالی");
        } else {
            scoreAnimation.setAnimation(R.raw.loosing);
            scoreAnimation.playAnimation();
            binding.statusText.setText("اشتباه");
        }
    }

    /**
     * Skipped without a URL, because initViews never ran and soundPlayer is still null. The
     * recording file is deleted only after the recorder has been stopped and released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoUrl == null) return;
        releasePlayers();
        stopRecording();
        stopSpeechRecognition();
        deleteRecordingFile();
        soundPlayer.release();
    }

    /**
     * Recognition does not outlive the sheet leaving the foreground: it is stopped, cancelled and
     * destroyed, then cleared so the next toggle starts fresh. The button animation and the
     * disabled recording button are left as they were.
     */
    @Override
    public void onPause() {
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
        speechRecognizer = null;
        super.onPause();
    }

    /**
     * Does nothing before the first recording, when recordingPath is still null.
     */
    public final void deleteRecordingFile() {
        if (recordingPath != null) {
            AppUtils.deleteFile(this.recordingPath);
        }
    }

    /**
     * Only reports the outcome for request code 1. Neither recording nor recognition starts
     * automatically afterward.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionToRecord) {
                Toast.makeText(getActivity(),"Permission Granted",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(),"Permission Denied",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static forwarders through which the anonymous listeners call the instance's stop, status and
     * evaluate methods.
     */
    public static void callStopSpeech(PronunciationDialog pronunciationDialog){
        pronunciationDialog.stopSpeechRecognition();
    }

    public static void callStopRecording(PronunciationDialog pronunciationDialog){
        pronunciationDialog.stopRecording();
    }

    public static TextView getStatusText(PronunciationDialog pronunciationDialog){
        return pronunciationDialog.statusText;
    }

    public static void callStopAnimation(PronunciationDialog pronunciationDialog){
        pronunciationDialog.stopRecordingAnimation();
    }

    public static void callEvaluate(PronunciationDialog pronunciationDialog , String result){
        pronunciationDialog.evaluateResult(result);
    }

}
