package events;

/**
 * EventBus message for a running download: "pauseDownload", "resumeDownload", "stopDownload" or
 * "closeDownload".
 */
public class DownloadEvent {

    private final String message;

    public DownloadEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return message;
    }
}
