package app.download;

/**
 * Why a download failed, in words fit to show.
 */
public class DownloadError {
    /**
     * Either an exception's text or "Download failed: HTTP" followed by the status code.
     */
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }
}
