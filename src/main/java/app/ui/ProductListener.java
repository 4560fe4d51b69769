package app.ui;

/**
 * Host of a ProductAdapter (the store tab). The adapter only keeps it.
 */
public interface ProductListener {
}
