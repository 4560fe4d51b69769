package ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.STextView;

import app.subtitle.SubtitleLine;

/**
 * Renders one book paragraph (BookTextAdapter): the justified body text and, when the translation
 * is shown, the Persian line. It does nothing once the body has been bound to another line since
 * the task was made, which its timestamp tells.
 */
public class ParagraphRenderTask implements Runnable {
    public final Activity activity;
    public final Handler handler;
    public final SubtitleLine item;
    public final STextView body;
    public final TextView titleText;
    public final ImageView coverImage;
    public final boolean showFa;
    public final boolean hasText;
    public final String text;
    public final boolean justify;
    public final long timeStamp;

    public ParagraphRenderTask(Activity activity, Handler handler, SubtitleLine item, STextView body,
                               TextView titleText, ImageView coverImage, boolean showFa, boolean hasText,
                               String text, boolean justify, long timeStamp) {
        this.activity = activity;
        this.handler = handler;
        this.item = item;
        this.body = body;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.showFa = showFa;
        this.hasText = hasText;
        this.text = text;
        this.justify = justify;
        this.timeStamp = timeStamp;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || body.getMyTextTimeStamp() != timeStamp) {
            return;
        }
        if (hasText) {
            body.applyTextSafely(justify);
        } else {
            body.setVisibility(View.GONE);
        }
        if (showFa) {
            titleText.setVisibility(View.VISIBLE);
        }
    }
}
