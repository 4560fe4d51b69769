/*
 * Bottom sheet that shows the stored repeat-mode and player-speed settings and passes changes to
 * the host's AppSettings callbacks, closing itself after each action. onCreateView inflates the
 * layout, findViews binds the switch and the speed label, and setupView fills them from
 * SettingsStore and attaches listeners. findViews must run before setupView, because setupView
 * uses both fields it binds.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.settings.AppSettings;

import app.auth.SettingsStore;

public class PlaybackSettingsSheet extends BottomSheetDialogFragment {

    public Switch toggle;
    public TextView speedLabel;
    public AppSettings settings;
    public View rootView;

    public PlaybackSettingsSheet(){
    }

    public PlaybackSettingsSheet(AppSettings appSettings){
        this.settings = appSettings;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Restored by the framework with no settings: the host screen takes them.
        if (settings == null && context instanceof AppSettings)
            settings = (AppSettings) context;
    }

    /**
     * A stored repeat mode of "1" means checked, and any other value means unchecked. The switch
     * state is set before its listener is attached, so filling it in never reports a change to the
     * host. The label shows the stored speed with an x suffix, so 1.25 is shown as 1.25x.
     */
    public void setupView(){
        if(SettingsStore.getRepeatMode().equals("1")){
            toggle.setChecked(true);
        }else{
            toggle.setChecked(false);
        }


        String stringSpeed = SettingsStore.getPlayerSpeed();
        speedLabel.setText(stringSpeed+"x");

        speedLabel.setOnClickListener(this::openSpeedPicker);

        toggle.setOnCheckedChangeListener((compoundButton, bChecked) -> onSwitchChanged(compoundButton,bChecked));

    }

    /**
     * Reports the new state 500 ms later through a Handler on the calling thread's looper.
     * Flipping the switch again within that window queues a second report and a second dismiss.
     */
    private void onSwitchChanged(CompoundButton button, boolean checked){
        new Handler().postDelayed( () -> applyToggle(checked) ,500);
    }

    private void applyToggle(boolean checked){
        if(settings != null){
            settings.onSwitchToggled(checked);
        }
        dismiss();
    }

    /**
     * Hands speed selection to the host through onSpeedClick and then closes this sheet. The sheet
     * still closes when no settings object is attached.
     */
    private void openSpeedPicker(View view){
        if(settings != null){
            settings.onSpeedClick();
        }
        dismiss();
    }

    public void findViews(View view){
        toggle = (Switch) view.findViewById(R.id.switchDefaultAudioLang);
        speedLabel = (TextView) view.findViewById(R.id.tvDefaultAudioLangSummary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.open_playback_settings,container,false);
        findViews(rootView);
        setupView();
        return rootView;
    }
}
