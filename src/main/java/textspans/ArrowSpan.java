/*
 * The arrow is three strokes: a shaft across the span width, inset by half a head at each end, and
 * two strokes forming the head. It sits a third of the text size above the baseline. The paint's
 * colour and stroke width are restored afterwards, because the same paint draws the rest of the
 * line.
 */
package textspans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Replaces its characters ("->->") with a drawn arrow of the same width, pointing to the text
 * after it. Inside brackets the arrow is half as long.
 */
public class ArrowSpan extends ReplacementSpan {
    public int color;
    public boolean inBrackets;

    public ArrowSpan(int color, boolean inBrackets) {
        this.color = color;
        this.inBrackets = inBrackets;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float width = paint.measureText(text, start, end);
        // For example, "->->" measuring 40 px takes 40 px, or 20 px in brackets.
        return Math.round(inBrackets ? width / 2 : width);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float oldStroke = paint.getStrokeWidth();
        // With fm null, this call only measures and leaves the font metrics untouched.
        float width = getSize(paint, text, start, end, null);
        float middle = y - paint.getTextSize() / 3;
        // At text size 48: head is 12, stroke 4, middle 16 above the baseline. A 40 px width draws
        // the shaft from x+6 to x+34, with head strokes back to x+22, 12 up and 12 down.
        float head = paint.getTextSize() / 4;
        paint.setColor(color);
        paint.setStrokeWidth(paint.getTextSize() / 12);
        canvas.drawLine(x + head / 2, middle, x + width - head / 2, middle, paint);
        canvas.drawLine(x + width - head / 2, middle, x + width - head * 1.5f, middle - head, paint);
        canvas.drawLine(x + width - head / 2, middle, x + width - head * 1.5f, middle + head, paint);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStroke);
    }
}
