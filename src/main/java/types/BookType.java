package types;

/**
 * A series' seriesType, as the server sends it.
 */
public enum BookType {
    words, podcast, book, conversation
}
