package app.download;

/**
 * Kind of file in a lesson's download list.
 */
public enum DownloadItem {
    words, pdf, voice, video
}
