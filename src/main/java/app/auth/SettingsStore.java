/*
 * Keeps the signed-in session and user preferences as key/value pairs in Hawk behind static
 * getters and setters. Each setter writes the key its matching getter reads, so a key string
 * changed in one place must change in the other. Missing values fall back to per-key defaults.
 * clearSession marks the user logged out and deletes the account keys, while preferences such as
 * fonts, player speed and file order stay.
 */
package app.auth;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import v4.FileSortMode;
import update.UpdateInfo;

import app.model3.AppSetting;
import app.model3.PurchasedPackage;

/**
 * Static wrapper over Hawk. Each getter checks contains() first, so a key that was never
 * written returns the default on the line below it. Each getter also casts the stored value, so
 * every key must always be written with the type its getter expects; any other type makes the read
 * throw ClassCastException.
 */
public class SettingsStore {

    /**
     * Reads false both before any login and after clearSession, which stores false rather than
     * deleting this key.
     */
    public static boolean isLoggedIn() {
        if (Hawk.contains("reg_main_is_login"))
            return (boolean) Hawk.get("reg_main_is_login");
        return false;
    }

    /**
     * Defaults to true, so the prompt stays on until something stores false.
     */
    public static boolean shouldAlertLoginAgain() {
        if (Hawk.contains("reg_alert_login_again"))
            return (boolean) Hawk.get("reg_alert_login_again");
        return true;
    }

    /**
     * Blank rather than null when no name is stored, including after clearSession deletes it.
     */
    public static String getName() {
        if (Hawk.contains("reg_name"))
            return (String) Hawk.get("reg_name");
        return "";
    }

    public static String getPhone() {
        if (Hawk.contains("reg_phone"))
            return (String) Hawk.get("reg_phone");
        return "";
    }

    public static String getRefreshToken() {
        if (Hawk.contains("reg_refresh_token"))
            return (String) Hawk.get("reg_refresh_token");
        return "";
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null. The
     * cast is unchecked, so an element of another type fails only when that element is used.
     */
    public static List<PurchasedPackage> getMainTerms() {
        if (Hawk.contains("reg_main_terms"))
            return (List<PurchasedPackage>) Hawk.get("reg_main_terms");
        return null;
    }

    /**
     * Unlike getAccessToken, which falls back to an empty string, this returns null when reg_token
     * is missing.
     */
    public static String getToken() {
        if (Hawk.contains("reg_token"))
            return (String) Hawk.get("reg_token");
        return null;
    }

    /**
     * Writes reg_unix_package, a key clearSession leaves in place.
     */
    public static void setUnixPackage(String token) {
        Hawk.put("reg_unix_package", token);
    }

    /**
     * After this call isLoggedIn reads false, getToken and getMainTerms return null, and getName,
     * getPhone, getEmail, getAccessToken, getRefreshToken and getUserId return empty strings. The
     * login type, tutorial flags and all display and player settings are not touched.
     */
    public static void clearSession() {
        setMainLoggedIn(false);
        Hawk.delete("reg_token");
        Hawk.delete("reg_access_token");
        Hawk.delete("reg_refresh_token");
        Hawk.delete("reg_phone");
        Hawk.delete("reg_name");
        Hawk.delete("reg_email");
        Hawk.delete("reg_main_terms");
        Hawk.delete("reg_isTermsEnded");
        // Matches the key getUserId reads, including the capital I.
        Hawk.delete("reg_user_Id");
    }

    public static String getAccessToken() {
        if (Hawk.contains("reg_access_token"))
            return (String) Hawk.get("reg_access_token");
        return "";
    }

    public static boolean isAlertGoogleLogin() {
        if (Hawk.contains("reg_alert_google_login"))
            return (boolean) Hawk.get("reg_alert_google_login");
        return false;
    }

    public static String getEmail() {
        if (Hawk.contains("reg_email"))
            return (String) Hawk.get("reg_email");
        return "";
    }

    /**
     * Kept as text; callers get "0" until a mode is set and must convert it if they need a number.
     */
    public static String getRepeatMode() {
        if (Hawk.contains("player_repeat_mode"))
            return (String) Hawk.get("player_repeat_mode");
        return "0";
    }

    public static boolean isAddGoogleTutorial() {
        if (Hawk.contains("reg_add_google_to_account_tutorial"))
            return (boolean) Hawk.get("reg_add_google_to_account_tutorial");
        return false;
    }

    public static boolean isAddPhoneTutorial() {
        if (Hawk.contains("reg_add_phone_to_account_tutorial"))
            return (boolean) Hawk.get("reg_add_phone_to_account_tutorial");
        return false;
    }

    public static boolean isBookShowFa() {
        if (Hawk.contains("reg_book_showfa"))
            return (boolean) Hawk.get("reg_book_showfa");
        return true;
    }

    public static String getBookUnix() {
        if (Hawk.contains("reg_book_unix"))
            return (String) Hawk.get("reg_book_unix");
        return "";
    }

    /**
     * Holds a font resource id, default sans_normal. Resource ids are assigned at build time, so a
     * stored id refers to a font of the build that wrote it.
     */
    public static int getEnFont() {
        if (Hawk.contains("reg_en_font"))
            return (int) Hawk.get("reg_en_font");
        return R.font.sans_normal;
    }

    /**
     * English size defaults to 18, while getFaFontSize defaults to 12.
     */
    public static int getEnFontSize() {
        if (Hawk.contains("reg_en_font_size"))
            return (int) Hawk.get("reg_en_font_size");
        return 18;
    }

    public static int getFaFont() {
        if (Hawk.contains("reg_fa_font"))
            return (int) Hawk.get("reg_fa_font");
        return R.font.sans_normal;
    }

    public static int getFaFontSize() {
        if (Hawk.contains("reg_fa_font_size"))
            return (int) Hawk.get("reg_fa_font_size");
        return 12;
    }

    /**
     * Filter and sort share the FileSortMode type but use separate keys and defaults: SIZE for the
     * filter and DESC for the sort.
     */
    public static FileSortMode getFileFilter() {
        if (Hawk.contains("reg_file_filter")) {
            return (FileSortMode) Hawk.get("reg_file_filter");
        }
        return FileSortMode.SIZE;
    }

    public static FileSortMode getFileSort() {
        if (Hawk.contains("reg_file_sort")) {
            return (FileSortMode) Hawk.get("reg_file_sort");
        }
        return FileSortMode.DESC;
    }

    public static boolean isRenamedFiles() {
        if (Hawk.contains("reg_is_renamed_files")) {
            return (boolean) Hawk.get("reg_is_renamed_files");
        }

        return false;
    }

    public static String getLastVersion() {
        if (Hawk.contains("reg_last_version"))
            return (String) Hawk.get("reg_last_version");
        return "";
    }

    public static String getLoginType() {
        if (Hawk.contains("reg_login_type"))
            return (String) Hawk.get("reg_login_type");
        return "";
    }

    public static AppSetting getNewAppSettings() {
        if (Hawk.contains("reg_new_app_settings"))
            return (AppSetting) Hawk.get("reg_new_app_settings");
        return null;
    }

    public static boolean isOpenDicShake() {
        if (Hawk.contains("reg_open_dic_shake")) {
            return (boolean) Hawk.get("reg_open_dic_shake");
        }
        return true;
    }

    /**
     * Speed is kept as text with default "1"; any numeric use needs parsing.
     */
    public static String getPlayerSpeed() {
        if (Hawk.contains("reg_player_speed"))
            return (String) Hawk.get("reg_player_speed");
        return "1";
    }

    /**
     * Reminder keys use the hawk_ prefix rather than reg_, and both default to an empty string.
     */
    public static String getReminderStatus() {
        if (Hawk.contains("hawk_reminder_status"))
            return (String) Hawk.get("hawk_reminder_status");
        return "";
    }

    public static String getReminderTime() {
        if (Hawk.contains("hawk_reminder_time"))
            return (String) Hawk.get("hawk_reminder_time");
        return "";
    }

    public static boolean isShowRenamedFilesAlert() {
        if (Hawk.contains("reg_show_renamed_files_alert"))
            return (boolean) Hawk.get("reg_show_renamed_files_alert");
        return true;
    }

    public static String getTranscriptUnix() {
        if (Hawk.contains("reg_transcript_unix"))
            return (String) Hawk.get("reg_transcript_unix");
        return "";
    }

    /**
     * Null until setUpdateStatus has stored a value.
     */
    public static UpdateInfo getUpdateStatus() {
        if (Hawk.contains("reg_update_status")) {
            return (UpdateInfo) Hawk.get("reg_update_status");
        }

        return null;
    }

    public static String getUserId() {
        if (Hawk.contains("reg_user_Id"))
            return (String) Hawk.get("reg_user_Id");
        return "";
    }

    public static void setAccessToken(String token) {
        Hawk.put("reg_access_token", token);
    }

    /**
     * Boolean setters take the boxed type, while the matching getters unbox with a (boolean) cast.
     */
    public static void setAlertGoogleLogin(Boolean check) {
        Hawk.put("reg_alert_google_login", check);
    }

    public static void setDownloadServiceStatus(Boolean check) {
        Hawk.put("reg_download_service_status", check);
    }

    public static void setRepeatMode(String mode) {
        Hawk.put("player_repeat_mode", mode);
    }

    public static void setAddGoogleTutorial(Boolean check) {
        Hawk.put("reg_add_google_to_account_tutorial", check);
    }

    public static void setAddPhoneTutorial(Boolean check) {
        Hawk.put("reg_add_phone_to_account_tutorial", check);
    }

    public static void setBookShowFa(Boolean check) {
        Hawk.put("reg_book_showfa", check);
    }

    public static void setBookUnix(String unix) {
        Hawk.put("reg_book_unix", unix);
    }

    public static void setEnFont(int en_font) {
        Hawk.put("reg_en_font", en_font);
    }

    public static void setEnFontSize(int en_font_size) {
        Hawk.put("reg_en_font_size", en_font_size);
    }

    public static void setFaFont(int fa_font) {
        Hawk.put("reg_fa_font", fa_font);
    }

    public static void setFaFontSize(int fa_font_size) {
        Hawk.put("reg_fa_font_size", fa_font_size);
    }

    /**
     * Must receive a FileSortMode, since getFileFilter casts the stored value to that type.
     */
    public static void setFileFilter(FileSortMode filter) {
        Hawk.put("reg_file_filter", filter);
    }

    public static void setFileSort(FileSortMode sort) {
        Hawk.put("reg_file_sort", sort);
    }

    public static void setRenamedFiles(Boolean check) {
        Hawk.put("reg_is_renamed_files", check);
    }

    public static void setLastVersion(String version) {
        Hawk.put("reg_last_version", version);
    }

    public static void setLoginType(String type) {
        Hawk.put("reg_login_type", type);
    }

    public static void setNewAppSettings(AppSetting settings) {
        Hawk.put("reg_new_app_settings", settings);
    }

    public static void setOpenDicShake(Boolean b) {
        Hawk.put("reg_open_dic_shake", b);
    }

    public static void setPlayerSpeed(String speed) {
        Hawk.put("reg_player_speed", speed);
    }

    public static void setReminderStatus(String status) {
        Hawk.put("hawk_reminder_status", status);
    }

    public static void setReminderTime(String time) {
        Hawk.put("hawk_reminder_time", time);
    }

    public static void setShowRenamedFilesAlert(Boolean check) {
        Hawk.put("reg_show_renamed_files_alert", check);
    }

    public static void setTranscriptUnix(String unix) {
        Hawk.put("reg_transcript_unix", unix);
    }

    public static void setUpdateStatus(UpdateInfo status) {
        Hawk.put("reg_update_status", status);
    }

    public static void setIntroCheck(String check) {
        Hawk.put("intro_check", check);
    }

    /**
     * clearSession calls this with false before deleting the account keys.
     */
    public static void setMainLoggedIn(Boolean isLoggedIn) {
        Hawk.put("reg_main_is_login", isLoggedIn);
    }

    public static void setAlertLoginAgain(Boolean b) {
        Hawk.put("reg_alert_login_again", b);
    }

    public static void setRefreshToken(String token) {
        Hawk.put("reg_refresh_token", token);
    }

    /**
     * Stores the list as given; getMainTerms reads it back with an unchecked cast.
     */
    public static void setMainTerms(List<PurchasedPackage> terms) {
        Hawk.put("reg_main_terms", terms);
    }

    /**
     * reg_token is separate from reg_access_token; clearSession deletes both.
     */
    public static void setToken(String token) {
        Hawk.put("reg_token", token);
    }

    public static void setExpiry(String expiry) {
        Hawk.put("reg_expiry", expiry);
    }

    public static void setStatus(String status) {
        Hawk.put("reg_status", status);
    }
}
