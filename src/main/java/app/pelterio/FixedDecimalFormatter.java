/*
 * Formats chart values with a decimal count fixed at construction.
 */
package app.pelterio;

import java.text.DecimalFormat;

public class FixedDecimalFormatter extends ChartValueFormatter {
    public int digits;
    public DecimalFormat formatter;

    public FixedDecimalFormatter(int i) {
        this.digits = i;
        // The "." goes in before the first zero, so digits 2 builds "###,###,###,##0.00" and
        // 1234.5 becomes "1,234.50"; zero or negative digits give whole numbers.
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

    public int getDigits() {
        return this.digits;
    }
}
