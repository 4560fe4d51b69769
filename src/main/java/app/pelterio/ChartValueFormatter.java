/*
 * Turns chart values into text. Each entry-specific method pulls one float from its entry through
 * a short accessor and hands it to the abstract format. The pie, axis and bar-value variants
 * ignore their second argument and format the float they are given. Subclasses decide the text
 * only by implementing format.
 */
package app.pelterio;

import axis.ChartAxis;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarEntry;

public abstract class ChartValueFormatter {
    public String formatEntry(Entry entry) {
        return format(entry.d());
    }

    public String formatBar(BarEntry barEntry) {
        return format(barEntry.d());
    }

    public String formatBubble(BubbleEntry bubbleEntry) {
        return format(bubbleEntry.h());
    }

    public String formatRadar(RadarEntry radarEntry) {
        return format(radarEntry.d());
    }

    public String formatCandle(CandleEntry candleEntry) {
        return format(candleEntry.i());
    }

    public String formatPie(float f, PieEntry pieEntry) {
        return format(f);
    }

    public String formatAxis(float f, ChartAxis axis) {
        return format(f);
    }

    public String formatBarValue(float f, BarEntry barEntry) {
        return format(f);
    }

    public abstract String format(float f);
}
