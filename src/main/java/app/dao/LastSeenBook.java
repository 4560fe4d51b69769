/*
 * Holds one statixBookTbl row that pairs a transcript series id with its lastSeenBook value; both
 * fields are nullable Longs, exposed to Gson under their own names.
 */
package app.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastSeenBook{
    @Expose
    @SerializedName("transcriptSeriesId")
    public Long transcriptSeriesId;
    @Expose
    @SerializedName("lastSeenBook")
    public Long lastSeenBook;

    public LastSeenBook(Long transcriptSeriesId, Long lastSeenBook) {
        this.transcriptSeriesId = transcriptSeriesId;
        this.lastSeenBook = lastSeenBook;
    }
}
