package app.dao;

import kd.a_2;
import kd.c_2;

public class LastSeenBook{
    /**
     * These column names must match the ones used in the DAO's SQL.
     */
    @a_2
    @c_2("transcriptSeriesId")
    public Long transcriptSeriesId;
    @a_2
    @c_2("lastSeenBook")
    public Long lastSeenBook;

    public LastSeenBook(Long transcriptSeriesId, Long lastSeenBook) {
        this.transcriptSeriesId = transcriptSeriesId;
        this.lastSeenBook = lastSeenBook;
    }
}
