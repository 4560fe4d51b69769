/*
 * The span's width is the measured width of its own characters, so the line keeps its spacing.
 * draw strokes one dashed line across that width, a third of the text size above the baseline. The
 * dash lengths scale with the text size, and the paint's colour, stroke and path effect are
 * restored afterwards.
 */
package textspans;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.style.ReplacementSpan;

/**
 * Replaces its characters ("-.--.-") with a dashed rule of the same width.
 */
public class DashSpan extends ReplacementSpan {
    public int color;

    public DashSpan(int color) {
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float oldStroke = paint.getStrokeWidth();
        PathEffect oldEffect = paint.getPathEffect();
        float dash = paint.getTextSize() / 4;
        float middle = y - paint.getTextSize() / 3;
        paint.setColor(color);
        paint.setStrokeWidth(paint.getTextSize() / 12);
        // At text size 48 this gives 12 px dashes with 6 px gaps, a 4 px stroke, drawn 16 px above
        // the baseline.
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash / 2}, 0));
        canvas.drawLine(x, middle, x + paint.measureText(text, start, end), middle, paint);
        paint.setPathEffect(oldEffect);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStroke);
    }
}
