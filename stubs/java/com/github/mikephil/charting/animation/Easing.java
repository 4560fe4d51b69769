// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (v3.1.0; served only
// by JitPack): the linear easing function the app's pie chart animates with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };
}
