package app.download.request;

import app.download.DownloadListener;

/**
 * Notifies the download listener of the request that it completed, then releases the request.
 */
public class CompleteNotifier implements Runnable {

    public final DownloadRequest request;

    public CompleteNotifier(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // The listener is read into a local before release clears the field. Release runs even
        // with no listener, but not if onDownloadComplete throws.
        DownloadListener downloadListener = request.downloadListener;
        if (downloadListener != null) {
            downloadListener.onDownloadComplete();
        }
        DownloadRequest.release(request);
    }
}
