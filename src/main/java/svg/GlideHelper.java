/*
 * Fetches Glide's request manager for an activity and casts it to SvgRequestManager; the cast
 * throws ClassCastException if it is another type.
 */
package svg;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static SvgRequestManager with(FragmentActivity activity) {
        return (SvgRequestManager) Glide.with(activity);
    }

}
