package app.download;

/**
 * Bytes received so far out of the total (-1 when the server does not tell).
 */
public class Progress {
    public final long bytesDownloaded;
    /**
     * -1 means the length is unknown, so guard against it before working out a percentage.
     */
    public final long totalBytes;

    public Progress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{bytesDownloaded=" + bytesDownloaded + ", totalBytes=" + totalBytes + "}";
    }
}
