package graphics;

import android.graphics.drawable.GradientDrawable;

/**
 * Gradient from the first colour to the second, with rounded corners of the given radius in px.
 */
public class RoundedGradientDrawable extends GradientDrawable {

    public RoundedGradientDrawable(int startColor, int endColor, int radius) {
        super(Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        setCornerRadius(radius);
    }
}
