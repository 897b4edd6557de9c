/*
 * Two callbacks: onDownloadComplete, and onError carrying a DownloadError.
 */
package app.download;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
