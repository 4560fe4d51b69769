/*
 * Three-slide onboarding screen built on AppIntro2 with a transparent bar and no skip button, so
 * users move through the slides until Done. Pressing Done records in SettingsStore that the intro
 * was played, then closes this screen and starts AcSplash.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import intro.IntroSlideOne;
import intro.IntroSlideTwo;
import intro.IntroSlideThree;

import com.github.appintro.AppIntro2;

import app.auth.SettingsStore;

public class Intro extends AppIntro2 {

    public Typeface font;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        font = Typeface.createFromAsset(getAssets(), "fonts/irsans_bold.ttf");

        addSlide(IntroSlideOne.newInstance());
        addSlide(IntroSlideTwo.newInstance());
        addSlide(IntroSlideThree.newInstance());

        // Swiping stays allowed while skip is disabled, so the user reaches the last slide and
        // presses Done.
        setBarColor(Color.parseColor("#00000000"));
        setSwipeLock(false);
        setIndicatorColor(Color.parseColor("#1ec4ff"), Color.parseColor("#000000"));
        setSkipButtonEnabled(false);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // This value is stored before the splash starts.
        SettingsStore.setIntroCheck("Intro Played");
        finish();
        // finish does not end this method, so the splash still starts, and the intro is no longer
        // on the back stack.
        startActivity(new Intent(this, AcSplash.class));
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        // Only delegates to AppIntro2; there is no per-slide behavior of its own.
        super.onSlideChanged(oldFragment, newFragment);
    }

}
