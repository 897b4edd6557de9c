/*
 * Runnable that calls the request's cancel listener when run; the listener is read once into a
 * local and skipped when null, as it is after DownloadRequest.release.
 */
package app.download.request;

import app.download.CancelListener;

/**
 * Notifies the cancel listener of the request.
 */
public class CancelNotifier implements Runnable {

    public final DownloadRequest request;

    public CancelNotifier(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        CancelListener cancelListener = request.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

}
