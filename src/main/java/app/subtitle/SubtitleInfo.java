/*
 * Serializable record of a subtitle's label, text, id, note and timestamp, plus a selected flag
 * that starts false; the accessors read or write fields with no checks.
 */
package app.subtitle;

import java.io.Serializable;

public class SubtitleInfo implements Serializable {
    public boolean selected = false;
    public String label;
    public String subtitle;
    public Long id;
    public String note;
    public Long timestamp;

    public Long getTimestamp() {
        return this.timestamp;
    }

    public Long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public void setId(Long l) {
        this.id = l;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setNote(String str) {
        this.note = str;
    }
}
