/*
 * Formats chart values like the fixed variant, but the decimal count can change later because
 * setDigits replaces the formatter.
 */
package app.pelterio;

import java.text.DecimalFormat;

public class VariableDecimalFormatter extends ChartValueFormatter {
    public DecimalFormat formatter;
    public int digits;

    public VariableDecimalFormatter(int i) {
        setDigits(i);
    }

    /**
     * Digits 3 builds "###,###,###,##0.000"; a count of zero or less leaves the pattern without a
     * decimal point.
     */
    public void setDigits(int i) {
        this.digits = i;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 == 0) {
                stringBuffer.append(".");
            }
            stringBuffer.append("0");
        }
        this.formatter = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }

    @Override
    public String format(float f) {
        return this.formatter.format(f);
    }
}
