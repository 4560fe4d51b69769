/*
 * Bottom sheet that offers eight playback speeds and marks the currently stored one. A tap saves
 * the chosen speed in SettingsStore, closes the sheet and tells the host through
 * AppSettings.onSpeedChanged. The clicked button's own text is the value that gets saved, so the
 * labels must be plain speed strings.
 */
package app.dialog;

import android.graphics.Typeface;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.ButtonSansReg;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.settings.AppSettings;

import app.auth.SettingsStore;

public class SpeedPickerSheet extends BottomSheetDialogFragment {

    public AppSettings speedSettings;
    public View rootView;
    public ButtonSansReg speedButton1;
    public ButtonSansReg speedButton2;
    public ButtonSansReg speedButton3;
    public ButtonSansReg speedButton4;
    public ButtonSansReg speedButton5;
    public ButtonSansReg speedButton6;
    public ButtonSansReg speedButton7;
    public ButtonSansReg speedButton8;

    public SpeedPickerSheet(){
    }

    public SpeedPickerSheet(AppSettings appSettings){
        this.speedSettings = appSettings;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Restored by the framework with no settings: the host screen takes them.
        if (speedSettings == null && context instanceof AppSettings)
            speedSettings = (AppSettings) context;
    }

    /**
     * The value is saved before anything else, so it persists even when no settings object is
     * attached. The host is notified only after dismiss has been requested.
     */
    private void onSpeedSelected(View view){
        ButtonSansReg clickedButton = (ButtonSansReg) view;
        String textSpeed = clickedButton.getText().toString();

        SettingsStore.setPlayerSpeed(textSpeed);

        dismiss();
        if (speedSettings != null) {
            speedSettings.onSpeedChanged(textSpeed);
        }
    }

    /**
     * Binds the eight buttons and highlights the current speed. All eight share one handler, which
     * reads the text of whichever button was clicked.
     */
    public void setupSpeedButtons(View view){
        speedButton1 = (ButtonSansReg) view.findViewById(R.id.player_speed_025);
        speedButton2 = (ButtonSansReg) view.findViewById(R.id.player_speed_05);
        speedButton3 = (ButtonSansReg) view.findViewById(R.id.player_speed_075);
        speedButton4 = (ButtonSansReg) view.findViewById(R.id.player_speed_1);
        speedButton5 = (ButtonSansReg) view.findViewById(R.id.player_speed_125);
        speedButton6 = (ButtonSansReg) view.findViewById(R.id.player_speed_15);
        speedButton7 = (ButtonSansReg) view.findViewById(R.id.player_speed_175);
        speedButton8 = (ButtonSansReg) view.findViewById(R.id.player_speed_2);

        String currentSpeed = SettingsStore.getPlayerSpeed();
        // Dots are removed to build resource names. A stored 0.75 becomes 075, giving
        // iv_player_speed_075 and player_speed_075, while 2 stays 2.
        currentSpeed = currentSpeed.replace(".","");

        // The current speed's icon and button are looked up by resource name.
        String stringCurrentSpeed = "iv_player_speed_" + currentSpeed;
        String stringCurrentSpeedText = "player_speed_" + currentSpeed;

        // getIdentifier returns 0 when no resource has that name. The stored speed must therefore
        // match one of the eight layout ids, or the lookups below return null.
        int currentSpeedId = getResources().getIdentifier(stringCurrentSpeed,"id",getActivity().getPackageName());
        int currentSpeedTextId = getResources().getIdentifier(stringCurrentSpeedText,"id",getActivity().getPackageName());

        ImageView currentSpeedIcon = view.findViewById(currentSpeedId);
        ButtonSansReg currentSpeedText = view.findViewById(currentSpeedTextId);

        // Marks the current speed with a distinct icon and a bold font loaded from the app's
        // assets.
        currentSpeedIcon.setImageResource(R.drawable.ic_player_speed_current);

        Typeface typeface= Typeface.createFromAsset(getActivity().getAssets(), "fonts/irsans_bold.ttf");
        currentSpeedText.setTypeface(typeface);

        speedButton1.setOnClickListener(v -> onSpeedSelected(v));
        speedButton2.setOnClickListener(v -> onSpeedSelected(v));
        speedButton3.setOnClickListener(v -> onSpeedSelected(v));
        speedButton4.setOnClickListener(v -> onSpeedSelected(v));
        speedButton5.setOnClickListener(v -> onSpeedSelected(v));
        speedButton6.setOnClickListener(v -> onSpeedSelected(v));
        speedButton7.setOnClickListener(v -> onSpeedSelected(v));
        speedButton8.setOnClickListener(v -> onSpeedSelected(v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.speed_picker_sheet,container,false);
        setupSpeedButtons(rootView);
        return rootView;
    }
}
