/*
 * Colon-separated parts before the last are folded in base 60 into seconds. The last part, with a
 * comma read as a dot, splits into whole seconds and a fraction, and the fraction is read as a
 * decimal. So "02:03.5" gives 500 ms, not 5. For example, "01:02:03,500" gives 3723 s plus 500 ms,
 * which is 3,723,500.
 */
package timing;

/**
 * Reads subtitle times such as "01:02:03,500", "02:03.5" or "3" into milliseconds.
 */
public class TimeParser {

    public static Long toMillis(String time) {
        String[] parts = time.trim().split(":");
        long seconds = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            seconds = seconds * 60 + Long.parseLong(parts[i].trim());
        }
        String last = parts[parts.length - 1].trim().replace(',', '.');
        String fraction = "";
        int dot = last.indexOf('.');
        if (dot >= 0) {
            fraction = last.substring(dot + 1);
            last = last.substring(0, dot);
        }
        seconds = seconds * 60 + (last.isEmpty() ? 0 : Long.parseLong(last));
        long millis = fraction.isEmpty() ? 0 : Math.round(Double.parseDouble("0." + fraction) * 1000);
        return seconds * 1000 + millis;
    }
}
