package app.listener;

/**
 * The request to send again once AuthManager has stored a fresh token.
 */
public interface RetryAction {
    void onTokenRefreshed();
}
