package v4;

/**
 * File-list order: the key (ALPHA, DATE, SIZE) and the direction (ASC, DESC).
 */
public enum FileSortMode {
    ALPHA, DATE, SIZE, ASC, DESC
}
