/*
 * Reads single values from a Context's theme and shows or hides the soft keyboard for dialogs.
 * Most readers obtain a one-entry TypedArray for the attribute, read index 0 with a fallback, and
 * recycle the array in finally even if the read throws. The color helpers build on one another:
 * resolveColorStateList turns a plain color into a two-state list through
 * createDisabledColorStateList, and both that method and getDisabledTextColor fade colors through
 * adjustAlpha.
 */
package ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import f2.e_2;
import f2.f_2;

import z.a_2;

public class ThemeUtils {

    public static int getColorFromTheme(Context context, int attr) {
        return getColorFromTheme(context, attr, 0);
    }

    /**
     * Returns defValue when the theme leaves the attribute unset; the two-argument overload passes
     * 0.
     */
    public static int getColorFromTheme(Context context, int attr, int defValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getColor(0, defValue);
        } finally {
            ta.recycle();
        }
    }

    public static int getDimensionFromTheme(Context context, int attr) {
        return a_2.c(context, attr);
    }

    public static int getDimensionPixelSizeFromTheme(Context context, int attr) {
        return getDimensionPixelSizeFromTheme(context, attr, -1);
    }

    public static int getDimensionPixelSizeFromTheme(Context context, int attr, int defValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getDimensionPixelSize(0, defValue);
        } finally {
            ta.recycle();
        }
    }

    public static Drawable getDrawableFromTheme(Context context, int attr) {
        return getDrawableFromTheme(context, attr, null);
    }

    public static Drawable getDrawableFromTheme(Context context, int attr, Drawable defValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable d = ta.getDrawable(0);
            // Falls back only when the theme gives no drawable; a null defValue leaves the result
            // null.
            if (d == null && defValue != null) {
                d = defValue;
            }
            return d;
        } finally {
            ta.recycle();
        }
    }

    public static boolean getBooleanFromTheme(Context context, int attr) {
        return getBooleanFromTheme(context, attr, false);
    }

    public static boolean getBooleanFromTheme(Context context, int attr, boolean defValue) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getBoolean(0, defValue);
        } finally {
            ta.recycle();
        }
    }

    public static String resolveStringAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return (String) value.string;
    }

    public static void setBackground(View v, Drawable d) {
        v.setBackground(d);
    }

    public static void hideKeyboard(final DialogInterface dialog, f_2.d_2 builder) {
        // The DialogInterface must be an f_2 or the cast throws; each null check along the way
        // ends the call without hiding anything.
        final f_2 appDialog = (f_2) dialog;
        if (appDialog.h() == null)
            return;
        final InputMethodManager imm =
                (InputMethodManager) builder.h().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        IBinder windowToken = null;
        // The window of the focused view is preferred; otherwise the window of appDialog.j() is
        // used.
        View focusedView = appDialog.getCurrentFocus();
        if (focusedView != null) {
            windowToken = focusedView.getWindowToken();
        } else if (appDialog.j() != null) {
            windowToken = appDialog.j().getWindowToken();
        }
        if (windowToken != null)
            imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void showKeyboard(final DialogInterface dialog, f_2.d_2 builder) {
        final f_2 appDialog = (f_2) dialog;
        if (appDialog.h() == null)
            return;
        // Posted to the view's message queue, so the focus request and showSoftInput run later
        // instead of during this call.
        appDialog.h().post(new Runnable() {
            @Override
            public void run() {
                appDialog.h().requestFocus();
                InputMethodManager imm =
                        (InputMethodManager) builder.h().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                imm.showSoftInput(appDialog.h(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static e_2 getTextAlignmentFromTheme(Context context, int attr, e_2 defAlign) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The default is first turned into its integer code so getInt can fall back to it;
            // then 1 gives CENTER, 2 gives END, and any other value gives START.
            int textAlign = ta.getInt(0, toGravityValue(defAlign));
            switch (textAlign) {
                case 1:
                    return e_2.CENTER;
                case 2:
                    return e_2.END;
                default:
                    return e_2.START;
            }
        } finally {
            ta.recycle();
        }
    }

    /**
     * The inverse of the switch above: CENTER is 1, END is 2, and every other value is 0, so START
     * maps to 0 and back.
     */
    public static int toGravityValue(e_2 align) {
        switch (align) {
            case CENTER:
                return 1;
            case END:
                return 2;
            default:
                return 0;
        }
    }

    public static <T> boolean containsItem(T object, T[] possibleMatches) {
        // A null or empty array gives false; otherwise equals is called on each element with
        // object.
        if (possibleMatches == null || possibleMatches.length == 0) return false;
        for (T nextPossibleMatch : possibleMatches) {
            if (nextPossibleMatch.equals(object)) return true;
        }
        return false;
    }

    public static ColorStateList resolveColorStateList(Context context, int attr, ColorStateList defColor) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            TypedValue value = ta.peekValue(0);
            if (value == null)
                return defColor;
            // Types 28 to 31 are TypedValue's color-integer types, so a plain color is wrapped
            // with a disabled state instead of being read as a list.
            if (value.type >= 28 && value.type <= 31)
                return createDisabledColorStateList(context, value.data);
            ColorStateList colors = ta.getColorStateList(0);
            return colors != null ? colors : defColor;
        } finally {
            ta.recycle();
        }
    }

    public static ColorStateList createDisabledColorStateList(Context context, int color) {
        int textColorPrimary = getColorFromTheme(context, android.R.attr.textColorPrimary);
        // A color of 0 falls back to the theme's textColorPrimary.
        if (color == 0)
            color = textColorPrimary;
        // State sets are matched in order: the first matches views that are not enabled and gets
        // 40% alpha (255 becomes 102); the empty set matches every other state.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, new int[0]}, new int[]{adjustAlpha(color, 0.4f), color});
    }

    public static int getDisabledTextColor(Context context) {
        int color = getColorFromTheme(context, android.R.attr.textColorPrimary);
        // Example: for black primary text, isLightColor is true, so black at 30% alpha is returned
        // (255 × 0.3 rounds to 77).
        return adjustAlpha((isLightColor(color) ? Color.BLACK : Color.WHITE), 0.3f);
    }

    public static boolean isLightColor(int color) {
        // Weighted brightness, 0.299 R + 0.587 G + 0.114 B, is divided by 255 and subtracted from
        // 1; the result is true when that is at least 0.5, so black gives 1.0 (true) and white
        // gives 0.0 (false).
        return 1.0d - ((((double) Color.red(color)) * 0.299d) + (((double) Color.green(color)) * 0.587d) +
                (((double) Color.blue(color)) * 0.114d)) / 255.0d >= 0.5d;
    }

    public static int adjustAlpha(int color, float factor) {
        return Color.argb(Math.round(((float) Color.alpha(color)) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

}
