/*
 * Subclasses GestureNavigator so that each callback appends its name to seen. The test feeds it
 * short synthetic touch sequences and compares the recorded names, in order.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureNavigatorTest {

    private final List<String> seen = new ArrayList<>();

    private final GestureNavigator navigator = new GestureNavigator(ApplicationProvider.getApplicationContext()) {
        @Override public void onPress() { seen.add("press"); }
        @Override public void onSwipeLeft() { seen.add("left"); }
        @Override public void onSwipeRight() { seen.add("right"); }
        @Override public void onSwipeUp() { seen.add("up"); }
        @Override public void onSwipeDown() { seen.add("down"); }
    };

    /**
     * Sends down, a midway move and up, 10 ms apart on a fresh View, all sharing downTime t, so
     * each drag lasts 20 ms.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        View view = new View(ApplicationProvider.getApplicationContext());
        long t = SystemClock.uptimeMillis();
        navigator.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        navigator.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        navigator.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** The player sheet's gestures: the longer axis of a fast drag picks the swipe. */
    @Test
    public void fastDragsReportTheSwipeOfTheirMainAxis() {
        // The first drag moves x by -300 and y by +20, so the horizontal axis wins and the result
        // is left. The second moves x by +10 and y by -500, so the result is up, since screen y
        // grows downward. No press may be recorded.
        drag(400, 300, 100, 320);
        drag(300, 600, 310, 100);

        assertEquals(List.of("left", "up"), seen);
    }
}
