package app.auth;

import storage.KeyValueStore;

import java.util.List;

import types.FileSortMode;
import types.UpdateInfo;

import app.model3.AppSetting;
import app.model3.PurchasedPackage;

/**
 * Static wrapper over KeyValueStore. Each getter checks contains() first, so a key that was never
 * written returns the default on the line below it. Each getter also casts the stored value, so
 * every key must always be written with the type its getter expects; any other type makes the read
 * throw ClassCastException.
 */
public class SettingsStore {

    /**
     * Returns false when the flag was never written. clearSession writes false here rather than
     * deleting the key.
     */
    public static boolean isLoggedIn() {
        if (KeyValueStore.contains("reg_main_is_login"))
            return (boolean) KeyValueStore.get("reg_main_is_login");
        return false;
    }

    /**
     * Returns true until something stores false, so the alert shows by default.
     */
    public static boolean shouldAlertLoginAgain() {
        if (KeyValueStore.contains("reg_alert_login_again"))
            return (boolean) KeyValueStore.get("reg_alert_login_again");
        return true;
    }

    public static String getName() {
        if (KeyValueStore.contains("reg_name"))
            return (String) KeyValueStore.get("reg_name");
        return "";
    }

    public static String getPhone() {
        if (KeyValueStore.contains("reg_phone"))
            return (String) KeyValueStore.get("reg_phone");
        return "";
    }

    public static String getRefreshToken() {
        if (KeyValueStore.contains("reg_refresh_token"))
            return (String) KeyValueStore.get("reg_refresh_token");
        return "";
    }

    /**
     * Returns null, not an empty list, when nothing is stored or after clearSession. Callers must
     * check for null.
     */
    public static List<PurchasedPackage> getMainTerms() {
        if (KeyValueStore.contains("reg_main_terms"))
            return (List<PurchasedPackage>) KeyValueStore.get("reg_main_terms");
        return null;
    }

    /**
     * Returns null when unset, unlike getAccessToken and getRefreshToken, which return "" in the
     * same case.
     */
    public static String getToken() {
        if (KeyValueStore.contains("reg_token"))
            return (String) KeyValueStore.get("reg_token");
        return null;
    }

    public static void setUnixPackage(String token) {
        KeyValueStore.put("reg_unix_package", token);
    }

    /**
     * First writes the logged-in flag as false, then deletes every per-account key so each getter
     * falls back to its default. The following survive this call: display, player and tutorial
     * settings, alert flags, the login type and reg_unix_package.
     */
    public static void clearSession() {
        setMainLoggedIn(false);
        KeyValueStore.delete("reg_token");
        KeyValueStore.delete("reg_access_token");
        KeyValueStore.delete("reg_refresh_token");
        KeyValueStore.delete("reg_phone");
        KeyValueStore.delete("reg_name");
        KeyValueStore.delete("reg_email");
        KeyValueStore.delete("reg_main_terms");
        KeyValueStore.delete("reg_isTermsEnded");
        KeyValueStore.delete("reg_user_Id");
    }

    public static String getAccessToken() {
        if (KeyValueStore.contains("reg_access_token"))
            return (String) KeyValueStore.get("reg_access_token");
        return "";
    }

    public static boolean isAlertGoogleLogin() {
        if (KeyValueStore.contains("reg_alert_google_login"))
            return (boolean) KeyValueStore.get("reg_alert_google_login");
        return false;
    }

    public static String getEmail() {
        if (KeyValueStore.contains("reg_email"))
            return (String) KeyValueStore.get("reg_email");
        return "";
    }

    /**
     * The mode is kept as a string; "0" is returned when unset.
     */
    public static String getRepeatMode() {
        if (KeyValueStore.contains("player_repeat_mode"))
            return (String) KeyValueStore.get("player_repeat_mode");
        return "0";
    }

    public static boolean isAddGoogleTutorial() {
        if (KeyValueStore.contains("reg_add_google_to_account_tutorial"))
            return (boolean) KeyValueStore.get("reg_add_google_to_account_tutorial");
        return false;
    }

    public static boolean isAddPhoneTutorial() {
        if (KeyValueStore.contains("reg_add_phone_to_account_tutorial"))
            return (boolean) KeyValueStore.get("reg_add_phone_to_account_tutorial");
        return false;
    }

    public static boolean isBookShowFa() {
        if (KeyValueStore.contains("reg_book_showfa"))
            return (boolean) KeyValueStore.get("reg_book_showfa");
        return true;
    }

    public static String getBookUnix() {
        if (KeyValueStore.contains("reg_book_unix"))
            return (String) KeyValueStore.get("reg_book_unix");
        return "";
    }

    /**
     * Uses the same default resource id as getFaFont.
     */
    public static int getEnFont() {
        if (KeyValueStore.contains("reg_en_font"))
            return (int) KeyValueStore.get("reg_en_font");
        return 2131296263;
    }

    /**
     * Default is 18, while getFaFontSize defaults to 12.
     */
    public static int getEnFontSize() {
        if (KeyValueStore.contains("reg_en_font_size"))
            return (int) KeyValueStore.get("reg_en_font_size");
        return 18;
    }

    public static int getFaFont() {
        if (KeyValueStore.contains("reg_fa_font"))
            return (int) KeyValueStore.get("reg_fa_font");
        return 2131296263;
    }

    public static int getFaFontSize() {
        if (KeyValueStore.contains("reg_fa_font_size"))
            return (int) KeyValueStore.get("reg_fa_font_size");
        return 12;
    }

    /**
     * Filter and sort share the FileSortMode type. Their defaults are SIZE here and DESC in
     * getFileSort.
     */
    public static FileSortMode getFileFilter() {
        if (KeyValueStore.contains("reg_file_filter")) {
            return (FileSortMode) KeyValueStore.get("reg_file_filter");
        }
        return FileSortMode.SIZE;
    }

    public static FileSortMode getFileSort() {
        if (KeyValueStore.contains("reg_file_sort")) {
            return (FileSortMode) KeyValueStore.get("reg_file_sort");
        }
        return FileSortMode.DESC;
    }

    public static boolean isRenamedFiles() {
        if (KeyValueStore.contains("reg_is_renamed_files")) {
            return (boolean) KeyValueStore.get("reg_is_renamed_files");
        }

        return false;
    }

    public static String getLastVersion() {
        if (KeyValueStore.contains("reg_last_version"))
            return (String) KeyValueStore.get("reg_last_version");
        return "";
    }

    public static String getLoginType() {
        if (KeyValueStore.contains("reg_login_type"))
            return (String) KeyValueStore.get("reg_login_type");
        return "";
    }

    /**
     * Returns null until setNewAppSettings has stored a value.
     */
    public static AppSetting getNewAppSettings() {
        if (KeyValueStore.contains("reg_new_app_settings"))
            return (AppSetting) KeyValueStore.get("reg_new_app_settings");
        return null;
    }

    public static boolean isOpenDicShake() {
        if (KeyValueStore.contains("reg_open_dic_shake")) {
            return (boolean) KeyValueStore.get("reg_open_dic_shake");
        }
        return true;
    }

    /**
     * The speed is kept as a string; "1" is returned when unset.
     */
    public static String getPlayerSpeed() {
        if (KeyValueStore.contains("reg_player_speed"))
            return (String) KeyValueStore.get("reg_player_speed");
        return "1";
    }

    public static String getReminderStatus() {
        if (KeyValueStore.contains("hawk_reminder_status"))
            return (String) KeyValueStore.get("hawk_reminder_status");
        return "";
    }

    public static String getReminderTime() {
        if (KeyValueStore.contains("hawk_reminder_time"))
            return (String) KeyValueStore.get("hawk_reminder_time");
        return "";
    }

    public static boolean isShowRenamedFilesAlert() {
        if (KeyValueStore.contains("reg_show_renamed_files_alert"))
            return (boolean) KeyValueStore.get("reg_show_renamed_files_alert");
        return true;
    }

    public static String getTranscriptUnix() {
        if (KeyValueStore.contains("reg_transcript_unix"))
            return (String) KeyValueStore.get("reg_transcript_unix");
        return "";
    }

    /**
     * Returns null until setUpdateStatus has stored a value.
     */
    public static UpdateInfo getUpdateStatus() {
        if (KeyValueStore.contains("reg_update_status")) {
            return (UpdateInfo) KeyValueStore.get("reg_update_status");
        }

        return null;
    }

    /**
     * clearSession deletes this key, so the value reads "" after logout.
     */
    public static String getUserId() {
        if (KeyValueStore.contains("reg_user_Id"))
            return (String) KeyValueStore.get("reg_user_Id");
        return "";
    }

    public static void setAccessToken(String token) {
        KeyValueStore.put("reg_access_token", token);
    }

    /**
     * Setters take a boxed Boolean, while the matching getters unbox it with a primitive cast.
     */
    public static void setAlertGoogleLogin(Boolean check) {
        KeyValueStore.put("reg_alert_google_login", check);
    }

    public static void setDownloadServiceStatus(Boolean check) {
        KeyValueStore.put("reg_download_service_status", check);
    }

    public static void setRepeatMode(String mode) {
        KeyValueStore.put("player_repeat_mode", mode);
    }

    public static void setAddGoogleTutorial(Boolean check) {
        KeyValueStore.put("reg_add_google_to_account_tutorial", check);
    }

    public static void setAddPhoneTutorial(Boolean check) {
        KeyValueStore.put("reg_add_phone_to_account_tutorial", check);
    }

    public static void setBookShowFa(Boolean check) {
        KeyValueStore.put("reg_book_showfa", check);
    }

    public static void setBookUnix(String unix) {
        KeyValueStore.put("reg_book_unix", unix);
    }

    public static void setEnFont(int en_font) {
        KeyValueStore.put("reg_en_font", en_font);
    }

    public static void setEnFontSize(int en_font_size) {
        KeyValueStore.put("reg_en_font_size", en_font_size);
    }

    public static void setFaFont(int fa_font) {
        KeyValueStore.put("reg_fa_font", fa_font);
    }

    public static void setFaFontSize(int fa_font_size) {
        KeyValueStore.put("reg_fa_font_size", fa_font_size);
    }

    public static void setFileFilter(FileSortMode filter) {
        KeyValueStore.put("reg_file_filter", filter);
    }

    public static void setFileSort(FileSortMode sort) {
        KeyValueStore.put("reg_file_sort", sort);
    }

    public static void setRenamedFiles(Boolean check) {
        KeyValueStore.put("reg_is_renamed_files", check);
    }

    public static void setLastVersion(String version) {
        KeyValueStore.put("reg_last_version", version);
    }

    public static void setLoginType(String type) {
        KeyValueStore.put("reg_login_type", type);
    }

    public static void setNewAppSettings(AppSetting settings) {
        KeyValueStore.put("reg_new_app_settings", settings);
    }

    public static void setOpenDicShake(Boolean b) {
        KeyValueStore.put("reg_open_dic_shake", b);
    }

    public static void setPlayerSpeed(String speed) {
        KeyValueStore.put("reg_player_speed", speed);
    }

    public static void setReminderStatus(String status) {
        KeyValueStore.put("hawk_reminder_status", status);
    }

    public static void setReminderTime(String time) {
        KeyValueStore.put("hawk_reminder_time", time);
    }

    public static void setShowRenamedFilesAlert(Boolean check) {
        KeyValueStore.put("reg_show_renamed_files_alert", check);
    }

    public static void setTranscriptUnix(String unix) {
        KeyValueStore.put("reg_transcript_unix", unix);
    }

    public static void setUpdateStatus(UpdateInfo status) {
        KeyValueStore.put("reg_update_status", status);
    }

    public static void setIntroCheck(String check) {
        KeyValueStore.put("intro_check", check);
    }

    /**
     * Writes the flag instead of deleting it, so the key stays present and isLoggedIn returns the
     * stored value rather than its default.
     */
    public static void setMainLoggedIn(Boolean isLoggedIn) {
        KeyValueStore.put("reg_main_is_login", isLoggedIn);
    }

    public static void setAlertLoginAgain(Boolean b) {
        KeyValueStore.put("reg_alert_login_again", b);
    }

    public static void setRefreshToken(String token) {
        KeyValueStore.put("reg_refresh_token", token);
    }

    public static void setMainTerms(List<PurchasedPackage> terms) {
        KeyValueStore.put("reg_main_terms", terms);
    }

    public static void setToken(String token) {
        KeyValueStore.put("reg_token", token);
    }
}
