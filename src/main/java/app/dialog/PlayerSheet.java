/*
 * Shows a lesson's media player in a bottom sheet that is stretched to the full screen height once
 * shown. Creating the view binds AudioPlayerService2; when the connection arrives, playFile is
 * posted 500 ms later and the service's player is attached to playerView. The bound flag is shared
 * by the connection callbacks, playMedia, stopPlayback and onDestroyView, and decides both whether
 * the service may be used and whether an unbind is still owed. Landscape turns the sheet into a
 * fullscreen player and portrait restores the cards, swapping the fullscreen button's action;
 * close, minimize, press and cancel all end in stopPlayback.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.ViewModel.Service.AudioPlayerService2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.settings.AppSettings;

import app.databinding.CardItemBinding2;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.core.GestureNavigator;

import app.helpers.AppUtils;

import app.model3.DailyLesson;

/**
 * Also acts as the AppSettings callback target: the repeat switch and speed handlers forward each
 * choice to the bound service.
 */
public class PlayerSheet extends BottomSheetDialogFragment implements AppSettings {

    public CardItemBinding2 binding;
    /**
     * Taken from the binder on connect and cleared on disconnect; only usable while bound is true.
     */
    public AudioPlayerService2 service;
    /**
     * Player handed out by the service for the current file; the sheet keeps it only to attach it
     * to playerView.
     */
    public SimpleExoPlayer player;
    /**
     * Lesson supplying the image, name, descriptions and file; stays null when the no-argument
     * constructor is used, such as on framework re-creation.
     */
    public DailyLesson model;
    /**
     * True from a connection until the next unbind; playMedia checks it before touching the
     * service, and both unbind paths clear it so unbindService is not called twice.
     */
    public boolean bound = false;
    /**
     * A connection marks the sheet bound and schedules playback; a disconnect drops the service
     * reference and the flag.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            AudioPlayerService2.LocalBinder binder = (AudioPlayerService2.LocalBinder) iBinder;
            service = binder.getService();
            bound = true;
            Log.i("trrrrrrrrrrrrr", "1");
            // Playback is started from here because playMedia does nothing until bound is true.
            delayedPlay();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            service = null;
            bound = false;
        }
    };

    /**
     * Leaves model null, so onCreate dismisses the sheet at once.
     */
    public PlayerSheet() {
    }

    public PlayerSheet(DailyLesson list) {
        model = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a lesson there is nothing to show; allowing state loss avoids an exception if
        // the host's state is already saved.
        if (model == null) dismissAllowingStateLoss();
    }

    /**
     * Runs just after the dialog is shown, once Material's sheet container exists, and sizes it to
     * the full screen height.
     */
    private void onShowExpand(DialogInterface modalSheetDialog) {
        BottomSheetDialog dialog = (BottomSheetDialog) modalSheetDialog;
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from((View) sheet);

        setSheetHeight(dialog);
    }

    private void playFile() {
        // A lesson with no file gets a toast instead of playback.
        if (model.getFile() != null) {
            playMedia(model.getFile(), true);
        } else {
            Toast.makeText(getContext(), "file not fount", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet container can only be found after the dialog is shown, so resizing is hooked
        // to the show event.
        dialog.setOnShowListener(this::onDialogShown);
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {
        Picasso.get().load(model.getImg()).into(binding.coverImage);
        // Makes the player and cover square: height is the screen width, e.g. 1080 px on a
        // 1080-pixel-wide screen, width fills the parent; both views get the same LayoutParams
        // object.
        ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
        if (params != null) {
            params.height = getScreenWidth();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        binding.playerView.setLayoutParams(params);
        binding.coverImage.setLayoutParams(params);

        // Binds the service with the lesson name and short description as notification text;
        // playback itself waits for the connection.
        startPlayback(model.getName(), model.getShortDes(), "#ffffff", "#ffffff");
        binding.subtitleText.setText(model.getName());
        binding.descriptionText.setText(model.getShortDes());

        // In portrait this button requests landscape; onConfigurationChanged later swaps its
        // listener between entering and leaving fullscreen.
        binding.getRoot().findViewById(R.id.btn_enter_fullscreen).setOnClickListener(this::onFullscreenClick);
        binding.logoImage.setOnClickListener(this::onCloseClick);
        binding.getRoot().findViewById(R.id.btn_minimize).setOnClickListener(this::onMinimizeClick);
        binding.getRoot().findViewById(R.id.btn_settings).setOnClickListener(this::onSettingsClick);
        showDescription();

        // A press on the content area stops playback and closes the sheet; the swipes only show a
        // toast.
        binding.contentFrame.setOnTouchListener(new GestureNavigator(getContext()) {
            @Override
            public void onPress() {
                Toast.makeText(getContext(), "click", Toast.LENGTH_SHORT).show();
                stopPlayback();

                super.onPress();
            }

            @Override
            public void onSwipeDown() {
                Toast.makeText(getContext(), "bottom", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSwipeLeft() {
                Toast.makeText(getContext(), "left", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSwipeRight() {
                Toast.makeText(getContext(), "right", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSwipeUp() {
                Toast.makeText(getContext(), "top", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public final void showDescription() {
        // The description is parsed as HTML; an empty one leaves titleText untouched, so it does
        // not become visible.
        if (!model.getDescription().equals("")) {
            binding.titleText.setText(Html.fromHtml(model.getDescription()));
            binding.titleText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * getContext() must be the hosting Activity, and the sheet must be attached, for the cast and
     * display lookup to work.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public final int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Binds (creating the service if needed) rather than starting it; the extras carry
     * notification text, image, colors and tags, and the binding lasts until stopPlayback or
     * onDestroyView unbinds.
     */
    public void startPlayback(String title, String description, String firstColor, String secondColor) {

        Intent serviceIntent = new Intent(getContext(), AudioPlayerService2.class);
        serviceIntent.putExtra("notif_title", title); // Pass data to the service
        serviceIntent.putExtra("notif_text", description); // Pass data to the service
        serviceIntent.putExtra("notif_packname", "DailyLessons"); // Pass data to the service
        serviceIntent.putExtra("notif_image", R.drawable.notica_150h); // Pass data to the service
        serviceIntent.putExtra("notif_className", "show"); // Pass data to the service
        serviceIntent.putExtra("notif_color1", firstColor); // Pass data to the service
        serviceIntent.putExtra("notif_color2", secondColor); // Pass data to the service
        Log.i("trrrrrrrrrrrrr", "2");

        getContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

    }

    public void playMedia(String file, boolean showImage) {
        Log.i("trrrrrrrrrrrrr", "4");

        // When not bound, nothing changes and the cover image stays visible.
        if (bound) {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.coverImage.setVisibility(View.GONE);
            Log.i("trrrrrrrrrrrrr", "3");

            binding.playerView.setUseController(true);
            binding.playerView.showController();
            binding.playerView.setControllerAutoShow(true);
            binding.playerView.setControllerHideOnTouch(true);
            // The service supplies the player; this sheet only attaches what it returns to
            // playerView.
            player = service.ensurePlayer(null, file, showImage);

            binding.playerView.setPlayer(player);
            // Rewind and fast-forward each jump 5000 ms, i.e. five seconds.
            binding.playerView.setRewindIncrementMs(5000);
            binding.playerView.setFastForwardIncrementMs(5000);

        }


    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or an outside tap ends in the same stop path as the close buttons.
        stopPlayback();
    }

    /**
     * Releases the service binding if the sheet goes away without passing through stopPlayback.
     * Clearing bound also makes a still-pending delayed play do nothing.
     */
    @Override
    public void onDestroyView() {
        if (bound) {
            getContext().unbindService(connection);
            bound = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to the fullscreen layout, portrait to the card layout; any other
        // orientation value changes nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // Code for landscape mode

                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // The card fills the whole sheet, the toolbar and corner rounding are removed, and
                // minimize becomes available.
                binding.secondCard.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                binding.toolbar.setVisibility(View.GONE);
                binding.thirdCard.setContentPadding(0, 0, 0, 0);
                binding.fourthCard.setRadius(0f);
                binding.secondCard.setRadius(0f);

                binding.getRoot().findViewById(R.id.btn_minimize).setVisibility(View.VISIBLE);

                // The same button now leaves fullscreen and shows the exit icon.
                binding.getRoot().findViewById(R.id.btn_enter_fullscreen).setOnClickListener(this::onExitFullscreenClick);

                binding.titleText.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.ic_fullscreen_exit).into((ImageView) binding.getRoot().findViewById(R.id.btn_enter_fullscreen));
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // Code for portrait mode

                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                // Revert to normal layout
                binding.secondCard.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
                binding.toolbar.setVisibility(View.VISIBLE);
                // Restores 2 dp padding and a 24 dp corner radius, converted to pixels for the
                // current density.
                binding.thirdCard.setContentPadding(AppUtils.dpToPx(2), AppUtils.dpToPx(2), AppUtils.dpToPx(2), AppUtils.dpToPx(2));
                binding.fourthCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics()));
                binding.secondCard.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics()));

                binding.getRoot().findViewById(R.id.btn_minimize).setVisibility(View.GONE);

                // The button goes back to requesting landscape with the enter icon, and
                // showDescription re-shows the text hidden in landscape.
                binding.getRoot().findViewById(R.id.btn_enter_fullscreen).setOnClickListener(this::onEnterFullscreenClick);

                Picasso.get().load(R.drawable.ic_fullscreen).into((ImageView) binding.getRoot().findViewById(R.id.btn_enter_fullscreen));
                showDescription();


                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CardItemBinding2.inflate(inflater, container, false);
        // A sheet without a lesson returns the bare layout, since onCreate has already asked for
        // dismissal.
        if (model == null) return binding.getRoot();
        // Lets the window resize when a soft keyboard appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setupViews();

        return binding.getRoot();
    }


    @Override
    public void onSwitchToggled(boolean repeatEnabled) {

        // The service must be connected here; the toast then reports the new repeat state.
        service.setRepeatEnabled(repeatEnabled);
        if (repeatEnabled)
            AppUtils.showLongToast(getActivity(), "حالت تکرار . روشن");
        else AppUtils.showLongToast(getActivity(), "حالت تکرار . خاموش");
    }

    @Override
    public void onSpeedClick() {
        // Opens the speed picker, handing it this sheet.
        new SpeedPickerSheet(this).show(getActivity().getSupportFragmentManager(), "player_speed_dialog_fragment");
    }


    @Override
    public void onSpeedChanged(String subtitle) {
        // The speed arrives as a string and is passed to the service unchanged.
        service.setPlaybackSpeed(subtitle);
    }

    public void stopPlayback() {
        // Portrait is requested first so the activity does not stay landscape after a fullscreen
        // session ends.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (bound) {
            getContext().unbindService(connection);
            // Clearing the flag stops onDestroyView from unbinding a second time.
            bound = false; // Reset bound state
        }

        dismiss();
    }

    public final void setSheetHeight(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        BottomSheetBehavior behavior =
                BottomSheetBehavior.from(bottomSheet);
        android.view.ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        // The full screen height, e.g. 2340 px, so the expanded sheet covers the screen.
        int height = getScreenHeight();

        if (params != null) {
            params.height = height;
        }
        bottomSheet.setLayoutParams(params);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    private void onDialogShown(final DialogInterface dialog) {
        final Handler handler = new Handler();
        // Defers the resize by 1 ms so it runs after the current show handling completes.
        handler.postDelayed(() -> onShowExpand(dialog), 1);
    }


    public void showSettings() {
        new PlaybackSettingsSheet(this).show(getActivity().getSupportFragmentManager(), "player_setting_dialog_fragment");
    }

    /**
     * Posts playFile 500 ms later on the calling thread's looper; if the sheet is unbound by then,
     * playMedia skips playback.
     */
    public final void delayedPlay() {
        Log.i("trrrrrrrrrrrrr", "5");

        Handler handler = new Handler();
        handler.postDelayed(this::playFile, 500);
    }

    /* LISTENERS */

    private void onFullscreenClick(View view) {
        Activity activity = getActivity();
        // The landscape layout is applied in onConfigurationChanged once the orientation change is
        // reported.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void onCloseClick(View view) {
        stopPlayback();
    }

    private void onMinimizeClick(View view) {
        // Minimize closes the sheet the same way as the close logo.
        stopPlayback();
    }

    private void onSettingsClick(View view) {
        showSettings();
    }

    private void onExitFullscreenClick(View view) {
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void onEnterFullscreenClick(View view) {
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
