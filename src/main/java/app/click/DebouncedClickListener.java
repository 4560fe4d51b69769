package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A Clickable View listener that rejects clicks coming within a very short period of time starting from the first click in the timeframe.
 *<br></br><br></br>
 * The flag is static, so one accepted click blocks every instance until the main looper runs the re-enable task.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Shared by every instance, so one accepted click blocks clicks on all these listeners at
     * once.
     */
    public static boolean clickEnabled = true;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Runnable reenableTask = () -> enableClicks();

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            // The flag is cleared before the callback runs, so a click triggered from inside
            // onDebouncedClick is dropped too.
            clickEnabled = false;
           // Clicks are re-enabled on a later main looper turn rather than after a fixed delay, so
           // only clicks already queued behind this one are rejected.
           mainHandler.post(reenableTask);
           onDebouncedClick(v);
        }
    }

    public static void enableClicks() {
        clickEnabled = true;
    }

    public abstract void onDebouncedClick(View view);

}
