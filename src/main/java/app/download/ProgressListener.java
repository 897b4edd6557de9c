/*
 * Receives each Progress value; DownloadTask calls it on the main thread.
 */
package app.download;

public interface ProgressListener {
    void onProgress(Progress progress);
}
