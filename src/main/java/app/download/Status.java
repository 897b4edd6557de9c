package app.download;

/**
 * Where a download request stands.
 */
public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    /**
     * DownloadTask checks for this between reads and stops without announcing completion.
     */
    CANCELLED,
    FAILED
}
