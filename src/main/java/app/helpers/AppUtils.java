/*
 * Static helpers shared across the app's screens, grouped into session and subscription checks, UI
 * feedback (toasts, purchase dialogs, loading buttons, width animations), file deletion, and
 * device or version reporting. Login data flows in through saveRegistration, which stores the
 * purchased packages through SettingsStore; getDeviceNames and isSubscriptionActive later read
 * that list back. Many helpers read resources or system services from the global G.appContext
 * rather than from a passed context, so that context must be set before they run. setButtonLoading
 * and enableButtonWithText are meant to be called as a pair around one long-running action on the
 * same button and container.
 */
package app.helpers;

import com.orhanobut.hawk.Hawk;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_LoginBy;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.dev.dotthree.mojtaba.arashniia.View.CustomComponent.TextViewSansReg;
import com.github.razir.progressbutton.DrawableButton;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.auth.SettingsStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;

import app.model3.PurchasedPackage;
import app.model3.User;

import app.core.StorageUtils;

import github.nisrulz.easydeviceinfo.base.EasyConfigMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyMemoryMod;
import github.nisrulz.easydeviceinfo.base.EasySimMod;

public class AppUtils {

    /**
     * Evaluated once when the class is first loaded, so later changes to what Stringer returns are
     * not seen here.
     */
    public static final String paymentCallbackLink = Stringer.PaymentCallbackLink();
    public static final String deviceType = Stringer.deviceType();
    public static final String baseUrl = Stringer.baseURL();

    /**
     * Collects the pack code of each stored purchased package, keeping the stored order. When the
     * store holds no list, the result is an empty list, never null, so callers can call contains
     * on it directly.
     */
    public static List<String> getDeviceNames() {
        List<PurchasedPackage> purchasedPackages = SettingsStore.getMainTerms();
        List<String> result = new ArrayList<>();
        if (purchasedPackages != null) for (int i = 0; i < purchasedPackages.size(); i++) {
            result.add(purchasedPackages.get(i).getPackCode());
        }
        return result;
    }

    public static void hideKeyboard(View view) {
        // Works from any view attached to the window, because only its window token is needed to
        // dismiss the soft keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Undoes setButtonLoading: the button is enabled, its text is restored through hideProgress, and
     * every descendant of layout is enabled again.
     */
    public static void enableButtonWithText(Button button, String text, ViewGroup layout) {
        button.setEnabled(true);
        // hideProgress swaps the spinner drawable back for the given text, so that text replaces
        // whatever the button showed before loading began.
        DrawableButtonExtensionsKt.hideProgress(button, text);
        setChildrenEnabled(true, layout);
    }

    /**
     * Both values are in seconds: the clock in milliseconds is divided by 1000 before comparing.
     * expires is unboxed, so it must not be null. An expiry equal to the current second still
     * counts as not expired.
     */
    public static boolean isExpired(Long expires) {
        long now = System.currentTimeMillis() / 1000L;
        return now > expires;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing active network gives false. Otherwise the result is the active network's
        // connected state.
        return conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnected();
    }

    public static void showLongToast(Activity activity, String message) {

        LayoutInflater inflater = activity.getLayoutInflater();
        // The custom toast layout is inflated with the activity's toast parent as root when that
        // view exists. The TextView inside it must have the id textView for the cast below to
        // succeed.
        View layout = inflater.inflate(R.layout.toast_custom, activity.findViewById(R.id.custom_toast_parent));

        TextViewSansReg viewSnTextView = layout.findViewById(R.id.textView);
        viewSnTextView.setText(message);

        Toast toast = new Toast(activity);
        // Anchored at the bottom with a 100-pixel upward offset. The offset is raw pixels, not dp,
        // so its visible size changes with screen density.
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }


    public static void openStoreFromPurchaseDialog(Activity activity, View view) {
        Intent intent = new Intent(activity, Ac_Main.class);
        // The main activity reads the fragId extra as a string, and "3" selects the store section
        // there. The same value is used by openStoreFromSubscribeDialog, so both dialogs lead to
        // the same place.
        intent.putExtra("fragId", "3");
        activity.startActivity(intent);
    }

    public static void openStoreFromSubscribeDialog(Activity activity, View view) {
        Intent intent = new Intent(activity, Ac_Main.class);
        intent.putExtra("fragId", "3");
        activity.startActivity(intent);
    }

    /**
     * Used as a Kotlin lambda by setButtonLoading, so it has to return Unit.INSTANCE. It centers
     * the progress drawable and tints it white.
     */
    public static Unit configureProgressButton(ProgressParams config) {
        config.setGravity(DrawableButton.GRAVITY_CENTER);
        config.setProgressColor(G.appContext.getResources().getColor(R.color.colorWhite));
        return Unit.INSTANCE;
    }

    public static void showShortToast(Activity activity, String message) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom, activity.findViewById(R.id.custom_toast_parent));

        TextViewSansReg viewSnTextView = layout.findViewById(R.id.textView);
        viewSnTextView.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * A null user is ignored, so nothing is written and the logged-in flag keeps its old value.
     * The logged-in flag is set first. The profile fields go to Hawk under reg_ keys, and the
     * terms go to SettingsStore, where getDeviceNames and isSubscriptionActive read them.
     */
    public static void saveRegistration(User userData) {
        if (userData != null) {
            SettingsStore.setMainLoggedIn(true);
            Hawk.put("reg_phone", userData.getPhone());
            Hawk.put("reg_user_Id", userData.getUserId());
            Hawk.put("reg_email", userData.getEmail());
            Hawk.put("reg_name", userData.getName());
            SettingsStore.setMainTerms(userData.getTerms());
            Hawk.put("reg_isTermsEnded", userData.getIsTermsEnded());
            Hawk.put("reg_login_type", userData.getLoginType());
            // Attaches the user's identifiers to later crash reports. The email argument is passed
            // on to setCrashlyticsKeys.
            setCrashlyticsKeys(userData.getName(), userData.getEmail(), userData.getUserId(), userData.getPhone());
        }
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        // A null context or intent is silently skipped. Any Throwable from the broadcast is caught
        // and only printed, so a failed broadcast never reaches the caller.
        if (context == null || intent == null) return;
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void setButtonLoading(Button view, ViewGroup layout) {

        // The progress spinner is shown before the button and the container's children are
        // disabled. Reverse this with enableButtonWithText, passing the same layout.
        DrawableButtonExtensionsKt.showProgress(view, AppUtils::configureProgressButton);

        view.setEnabled(false);
        setChildrenEnabled(false, layout);

    }

    public static void openLoginScreen(Activity activity) {
        activity.startActivity(new Intent(activity, Ac_LoginBy.class));
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    public static void handleUserNotFound(Activity activity) {
        // The session is cleared before the login screen opens, so the login screen starts with no
        // stored user.
        SettingsStore.clearSession();
        openLoginScreen(activity);
    }

    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities before the
            // launcher activity starts fresh. The current activity is finished even when the
            // package has no launch intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /**
     * Each ASCII digit is replaced by the array entry at its numeric value, and every other
     * character is copied unchanged. For example, "a1-5" becomes 'a', persianDigits[1], '-',
     * persianDigits[5]. A null argument throws when length() is called.
     */
    public static String toPersianDigits(String number) {

        char[] persianDigits = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

        StringBuilder persianNumber = new StringBuilder();

        for (int i = 0; i < number.length(); i++) {
            char index = number.charAt(i);

            if (index >= '0' && index <= '9') {
                persianNumber.append(persianDigits[number.charAt(i) - '0']);
            } else {
                persianNumber.append(number.charAt(i));
            }
        }

        return persianNumber.toString();
    }

    public static void showPurchaseDialogWithImage(Activity activity, String imageUrl) {
        // With no connection, the network dialog is shown instead, and no purchase view is
        // inflated.
        if (!isNetworkConnected(activity)) {
            BaseActivity.showNetworkDialog(activity, "21");
            return;
        }

        View view = activity.getLayoutInflater().inflate(R.layout.cv_purchase, null);
        Button btnSubscribe = view.findViewById(R.id.btnSubscribe);
        CardView cvPurchaseContainer = view.findViewById(R.id.cv_purchase_container);
        ImageView ivPurchaseEpisode = view.findViewById(R.id.iv_purchase_episode);
        TextView tvPurchaseTitle = view.findViewById(R.id.tv_purchase_title);
        TextView tvPurchaseSubtitle = view.findViewById(R.id.tv_purchase_subtitle);

        // With a null URL, the image view keeps whatever its layout defines.
        if (imageUrl != null)
            Picasso.get().load(imageUrl).into(ivPurchaseEpisode);
        tvPurchaseTitle.setText("خرید اشتراک دوره");
        tvPurchaseSubtitle.setText("برای مشاهده این دوره از قسمت فروشگاه اشتراک این دوره را خریداری کنید");

        btnSubscribe.setText("فروشگاه");

        Animation topDownAnim = AnimationUtils.loadAnimation(activity, R.anim.top_down_in);
        cvPurchaseContainer.startAnimation(topDownAnim);
        btnSubscribe.setOnClickListener(v -> openStoreFromPurchaseDialog(activity, v));
        MaterialDialog dialog = new MaterialDialog.Builder(activity).customView(view, false).cancelable(true).build();
        // The window background is made transparent so that only the animated card is visible,
        // without the dialog's default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is built every time but shown only while the activity window has focus.
        // Otherwise the call ends with nothing displayed.
        if (activity.hasWindowFocus()) dialog.show();
    }

    public static void showPurchaseDialogForId(Activity activity, int placeholder) {
        if (!isNetworkConnected(activity)) {
            BaseActivity.showNetworkDialog(activity, "20");
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.cv_purchase, null);
        Button btnSubscribe = view.findViewById(R.id.btnSubscribe);
        CardView cvPurchaseContainer = view.findViewById(R.id.cv_purchase_container);
        ImageView ivPurchaseEpisode = view.findViewById(R.id.iv_purchase_episode);
        TextView tvPurchaseTitle = view.findViewById(R.id.tv_purchase_title);
        TextView tvPurchaseSubtitle = view.findViewById(R.id.tv_purchase_subtitle);

        // Here the image is a drawable resource id loaded through Picasso instead of a URL. Apart
        // from this, the network dialog code and the click target, it mirrors
        // showPurchaseDialogWithImage.
        Picasso.get().load(placeholder).into(ivPurchaseEpisode);
        tvPurchaseTitle.setText("خرید اشتراک دوره");
        tvPurchaseSubtitle.setText("برای مشاهده این دوره از قسمت فروشگاه اشتراک این دوره را خریداری کنید");

        btnSubscribe.setText("فروشگاه");

        Animation topDownAnim = AnimationUtils.loadAnimation(activity, R.anim.top_down_in);
        cvPurchaseContainer.startAnimation(topDownAnim);
        btnSubscribe.setOnClickListener(v -> openStoreFromSubscribeDialog(activity, v));
        MaterialDialog dialog = new MaterialDialog.Builder(activity).customView(view, false).cancelable(true).build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (activity.hasWindowFocus()) dialog.show();
    }

    public static void setCrashlyticsKeys(String name, String email, String userId, String phone) {
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", userId);
        FirebaseCrashlytics.getInstance().setCustomKey("name", name);
        FirebaseCrashlytics.getInstance().setCustomKey("phone", phone);

        FirebaseCrashlytics.getInstance().setCustomKey("FCMToken", getFcmToken());
        FirebaseCrashlytics.getInstance().setCustomKey("UUID", getUuid());
        FirebaseCrashlytics.getInstance().setCustomKey("InstallFrom", getInstallSource());
    }

    /**
     * width and height are taken in dp and converted to pixels. The original is drawn unscaled at
     * the top-left corner, so a bitmap larger than the result is cropped.
     */
    public static Bitmap createGradientBitmap(Bitmap originalBitmap, int width, int height, int topColor, int bottomColor) {

        width = dpToPx(width);
        height = dpToPx(height);

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // Draw the original bitmap onto the canvas
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        // Create a paint object for the gradient
        Paint paint = new Paint();
        // The gradient runs along the diagonal from the top-left to the bottom-right corner. CLAMP
        // keeps the end colors beyond those points.
        Shader gradient = new LinearGradient(0, 0, width, height, topColor, bottomColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // SRC_IN keeps the gradient only where the canvas already has alpha from the original
        // bitmap. The original's shape is kept but recolored, and its transparent areas stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Draw the gradient over the original bitmap
        canvas.drawRect(0, 0, width, height, paint);

        return resultBitmap;
    }

    /**
     * Only the first package whose code matches is checked for expiry. getDeviceNames reads the
     * same stored list, so when that list is absent the contains check fails and false is returned
     * before the loop reads terms.
     */
    public static boolean isSubscriptionActive(String termName) {
        List<PurchasedPackage> terms = SettingsStore.getMainTerms();

        List<String> devices = getDeviceNames();
        if (!devices.contains(termName))
            return false;

        for (PurchasedPackage term : terms) {
            if (term.getPackCode().equals(termName)) {
                return !isExpired(term.getExpires());
            }
        }
        return false;
    }

    public static void animateViewWidthOut(final View view, int duration, int from) {

        // The animation runs from the current measured width to the target width. Each frame
        // writes the width into the layout params and requests a layout, so the parent must honor
        // an explicit width.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), from);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                view.getLayoutParams().width = (Integer) animator.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Every character except digits and dots is stripped before splitting. For example, "v1.10"
     * against "1.9" compares 1 with 1, then 10 with 9, and returns 1. When all shared parts are
     * equal, the longer version wins, so "1.2.0" against "1.2" returns 1.
     */
    public static int compareVersions(String version1, String version2) {

        version1 = version1.replaceAll("[^\\d.]", "");
        version2 = version2.replaceAll("[^\\d.]", "");

        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        int minLength = Math.min(v1.length, v2.length);

        for (int i = 0; i < minLength; i++) {
            // An empty segment, such as one produced by "1..2" or by a string left empty after
            // stripping, makes Integer.valueOf throw NumberFormatException.
            int num1 = Integer.valueOf(v1[i]);
            int num2 = Integer.valueOf(v2[i]);

            if (num1 < num2) {
                return -1; //version1 < version2
            } else if (num1 > num2) {
                return 1; //version1 > version2
            }
        }

        if (v1.length == v2.length) {
            return 0; // version1 == version2
        } else {
            return v1.length > v2.length ? 1 : -1; // version1 > version2 or version1 < version2
        }
    }

    public static boolean deleteFile(String uriFile) {
        Uri uri = Uri.parse(uriFile);
        File fileDir = new File(uri.getPath());

        // The method makes up to three attempts: deleting the plain path, deleting the canonical
        // path, and deleting by file name through Context.deleteFile. Context.deleteFile only
        // reaches the app's private files directory. The returned value is the result of the last
        // attempt made.
        Boolean deleted = fileDir.delete();
        if (fileDir.exists()) {
            try {
                deleted = fileDir.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fileDir.exists()) {
                deleted = G.appContext.deleteFile(fileDir.getName());
            }
        }

        return deleted;
    }

    /**
     * Deletes the file at the URI path. Returns true when nothing exists at the URI path.
     */
    public static Boolean deleteFileFromUri(String uriFile) {
        Uri uri = Uri.parse(uriFile);
        File fileDir = new File(uri.getPath());

        // Only an existing file is deleted. A missing file counts as success, so callers cannot
        // tell whether anything was removed.
        if (fileDir.exists())
            return fileDir.delete();

        return true;
    }

    public static void deleteRecursively(File dir) {
        //if directory, go inside and call recursively
        if (dir.isDirectory()) {
            // listFiles returns null when the directory cannot be read, and the loop would then
            // throw. Children are deleted first because File.delete cannot remove a directory that
            // is not empty.
            for (File f : dir.listFiles()) {
                //call recursively
                deleteRecursively(f);
            }
        }
        //call delete to delete files and empty directory
        dir.delete();
    }

    public static void setChildrenEnabled(boolean enabled, ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // Only descendants are toggled; the given container keeps its own enabled state.
            // Nested groups are walked depth-first, so every view below the container is reached.
            child.setEnabled(enabled);
            if (child instanceof ViewGroup) {
                setChildrenEnabled(enabled, (ViewGroup) child);
            }
        }
    }

    public static void showViewAnimatedIn(final View view, int duration, int to) {
        // The starting width is read before the view becomes visible. A view that was GONE usually
        // reports 0, so it grows from nothing to the target width.
        int width = view.getWidth();

        view.setVisibility(View.VISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(width, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                view.getLayoutParams().width = (Integer) animator.getAnimatedValue();
                view.requestLayout();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    public static String formatSize(long size) {
        String suffix = null;

        // The threshold is decimal (10^9 bytes), and exactly 1,000,000,000 bytes is still shown in
        // MB. The newline places the unit under the number.
        if (size > 1000000000) {
            suffix = StorageUtils.formatGigabytes(size) + "\nGB";
        } else {
            suffix = StorageUtils.formatMegabytes(size) + "\nMB";
        }

        return suffix;
    }

    public static String getDeviceInfo(String field) {
        EasyMemoryMod memoryInfo = new EasyMemoryMod(G.appContext);
        EasyConfigMod sessionInfo = new EasyConfigMod(G.appContext);
        EasyDeviceMod deviceInfo = new EasyDeviceMod(G.appContext);
        EasySimMod telephonyInfo = new EasySimMod(G.appContext);

        Runtime rt = Runtime.getRuntime();

        // All four info modules are built on every call, whichever key is asked for. Unknown keys
        // fall to the default branch. Appending "" turns each value into a string, including a
        // null, which becomes "null".
        switch (field) {
            case "totalMainStorage":
                return memoryInfo.convertToGb(memoryInfo.getTotalInternalMemorySize()) + "";

            case "availableMainStorage":
                return memoryInfo.convertToGb(memoryInfo.getAvailableInternalMemorySize()) + "";

            case "totalRam":
                // The two RAM cases use Runtime's heap figures for this process, converted to
                // megabytes.
                return memoryInfo.convertToMb(rt.totalMemory()) + "";

            case "availableRam":
                return memoryInfo.convertToMb(rt.freeMemory()) + "";

            case "country":
                return telephonyInfo.getCountry() + "";

            case "deviceName":
                return deviceInfo.getManufacturer() + " | " + deviceInfo.getModel() + " | " + deviceInfo.getBuildBrand();

            case "simCart":
                return telephonyInfo.getCarrier() + "";

            case "lastDataUpdate":
            // Both keys return the same formatted current date.
            case "lastLoginDateTime":
                return sessionInfo.getFormattedDate() + "";

            default:
                return "";
        }
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK_INT + "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getScreenSize() {
        android.util.DisplayMetrics metrics = G.appContext.getResources().getDisplayMetrics();
        // Reports the display metrics in pixels for the current orientation, so the width and
        // height swap when the device rotates.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getAppVersionName() {
        return "3.3.1";
    }

    public static Boolean isLoggedIn() {
        return SettingsStore.isLoggedIn();
    }


    public static void logDebug(String message) {
        Log.d("Tagggg", message + "");
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message + "", Toast.LENGTH_LONG).show();
    }

    public static int dpToPx(int dp) {
        float density = G.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) ((float) dp * density + 0.5f);
    }

    public static String getVersionString() {
        return "3.3.1";
    }

    public static String getAndroidId(Context activity) {
        // Reads the device's ANDROID_ID from secure settings. getUuid returns this same value.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceType() {
        return deviceType;
    }

    public static String getUuid() {
        return getAndroidId(G.appContext);
    }

    public static String getFcmToken() {
        return "";
    }

    public static String getInstallSource() {
        return "original";
    }

    public static int getScreenOrientation() {
        // Returns the Configuration orientation constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        return G.appContext.getResources().getConfiguration().orientation;
    }

}
