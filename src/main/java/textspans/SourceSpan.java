/*
 * As a ClickableSpan it gets taps only when the TextView uses a link movement method. A tap shows
 * sourceDefinition in a long Toast, and nothing when it is null or empty. updateDrawState colours
 * the word and drops the link underline. tag, start, end and view are only stored here.
 */
package textspans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A coloured word that came from "$$source/word$$": a tap shows its source definition.
 */
public class SourceSpan extends ClickableSpan {
    public int color;
    public String tag;
    public int start;
    public int end;
    public String sourceDefinition;
    public TextView view;

    public SourceSpan(int color, String tag, int start, int end, String sourceDefinition, TextView view) {
        this.color = color;
        this.tag = tag;
        this.start = start;
        this.end = end;
        this.sourceDefinition = sourceDefinition;
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        if (sourceDefinition != null && !sourceDefinition.isEmpty()) {
            Toast.makeText(widget.getContext(), sourceDefinition, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
