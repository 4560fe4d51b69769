package progress;

/**
 * The last transcript read in a book (row of statixTranscriptTbl, one per book).
 */
public class ProgressEntity {

    public Long transcriptSeriesId;
    public Long transcriptId;

    public ProgressEntity(Long transcriptSeriesId, Long transcriptId) {
        this.transcriptSeriesId = transcriptSeriesId;
        this.transcriptId = transcriptId;
    }
}
