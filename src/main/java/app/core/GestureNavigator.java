/*
 * Meant to be subclassed: the five public callbacks are empty hooks, called by the inner listener
 * of the GestureDetector that onTouch feeds. A fling is judged along whichever axis moved further,
 * and a tie goes to the vertical axis. Screen y grows downward, so a positive diffY is a swipe
 * down.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a tap into onPress and a fling into one of the four swipe callbacks.
 * A fling counts when it moves more than 100 px at more than 100 px/s along its main axis.
 */
public class GestureNavigator implements View.OnTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public GestureNavigator(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onPress() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming every down event keeps the view receiving the move and up events that
            // follow; without it, no tap or fling would be detected.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onPress();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The platform may pass a null start event; such a fling is ignored.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Example: diffX = -150, diffY = 40 and velocityX = -800. The horizontal axis
                // wins, both limits pass, and diffX < 0 calls onSwipeLeft. A move of 80 px fails
                // the 100 px limit and the method returns false.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    onSwipeDown();
                } else {
                    onSwipeUp();
                }
                return true;
            }
            return false;
        }
    }
}
