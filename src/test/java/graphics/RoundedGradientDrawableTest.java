package graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundedGradientDrawableTest {

    /** The package header: a gradient from the first colour to the second, corners rounded by the radius. */
    @Test
    public void gradientRunsFromTheFirstColourToTheSecondWithTheRadius() {
        RoundedGradientDrawable drawable = new RoundedGradientDrawable(Color.parseColor("#112233"), Color.parseColor("#445566"), 50);

        assertArrayEquals(new int[]{Color.parseColor("#112233"), Color.parseColor("#445566")}, drawable.getColors());
        assertEquals(50f, drawable.getCornerRadius(), 0f);
    }
}
