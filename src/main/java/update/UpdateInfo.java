package update;

/**
 * What the version check asks of the app.
 */
public enum UpdateInfo {
    FORCE_UPDATE, UPDATE_IN_TOP, NO_UPDATE
}
