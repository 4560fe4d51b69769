package ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.webkit.URLUtil;
import android.widget.ImageView;

import app.auth.SettingsStore;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import fonts.FontLoader;

/**
 * Sizes, fonts and colours shared by the book reader's cells. dp values are converted with the
 * screen density; the font and its size come from the English or the Persian setting.
 */
public class Dimens {

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density());
    }

    public static float dpToPx(float dp) {
        return dp * density();
    }

    public static int toPx(float dp) {
        return Math.round(dp * density());
    }

    public static float toPixels(int dp) {
        return dp * density();
    }

    public static int getLineSpacing() {
        return 0;
    }

    public static long getDelayMillis() {
        return 100;
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static void setIcon(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static Typeface getTypeface(boolean english) {
        return FontLoader.getTypeface(G.appContext, english ? SettingsStore.getEnFont() : SettingsStore.getFaFont());
    }

    public static Typeface getLabelTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static int getTextSize(boolean english) {
        return english ? SettingsStore.getEnFontSize() : SettingsStore.getFaFontSize();
    }

    /**
     * A colour that does not parse gives the fallback. With addHash, a value without a leading
     * "#" gets one first.
     */
    public static int parseColor(Context context, String color, int fallback, boolean addHash) {
        if (color == null) {
            return fallback;
        }
        String value = color.trim();
        if (addHash && !value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return fallback;
        }
    }

    /**
     * A full URL is kept; a bare image name is looked up under the download server's images/.
     */
    public static String resolveImageUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return url;
        }
        return Stringer.dlUrl() + "images/" + url;
    }
}
