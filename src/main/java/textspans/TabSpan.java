/*
 * The width is four spaces in the current paint, whatever characters it covers; draw paints
 * nothing, so the gap stays blank.
 */
package textspans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces its characters with blank space four spaces wide.
 */
public class TabSpan extends ReplacementSpan {

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText("    "));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
