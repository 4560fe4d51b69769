package app.settings;

/**
 * Player-settings callback: PlaybackSettingsSheet reports the repeat switch and the speed row,
 * SpeedPickerSheet the chosen speed.
 */
public interface AppSettings {

    void onSwitchToggled(boolean checked);

    void onSpeedClick();

    void onSpeedChanged(String speed);
}
