package app.download;

/**
 * State of one download, carried by Download.status.
 */
public enum DownloadState {
    Init, Started, InProgress, Stop, Complete
}
