/*
 * Walks Intro's three slides by tapping NEXT twice and DONE once, finding each button by its
 * visible text. It then checks the stored Hawk flag and that AcSplash was the activity started.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** Three slides; Done on the last one stores the intro flag and opens the splash screen. */
    @Test
    public void doneOnTheLastSlideStoresTheFlagAndOpensTheSplash() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        View root = intro.getWindow().getDecorView();

        button(root, "NEXT").performClick();
        // Lets the slide change finish, so the next search finds the button on the new slide.
        ShadowLooper.idleMainLooper();
        button(root, "NEXT").performClick();
        ShadowLooper.idleMainLooper();
        button(root, "DONE").performClick();

        // Hawk stores the string "Intro Played" under "intro_check".
        assertEquals("Intro Played", Hawk.get("intro_check"));
        assertEquals(AcSplash.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search in child order that returns the first shown Button whose text equals the
     * given text, or null if none does. Because of isShown, buttons on slides out of view are
     * skipped.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
