/*
 * Runnable that calls the request's pause listener when run, doing nothing if that listener is
 * null, as it is once the request has been released.
 */
package app.download.request;

import app.download.PauseListener;

/**
 * Notifies the pause listener of the request.
 */
public class PauseNotifier implements Runnable {

    public final DownloadRequest request;

    public PauseNotifier(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        PauseListener pauseListener = request.pauseListener;
        if (pauseListener != null) {
            pauseListener.onPause();
        }
    }
}
