package app.download;

/**
 * Action a download row reports to its listener.
 */
public enum DownloadAction {
    StartDownload, StopDownload, OpenFile, ClearFile
}
