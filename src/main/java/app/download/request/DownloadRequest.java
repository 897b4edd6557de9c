/*
 * Holds the state of one download and drives its life cycle. The constructor copies path and URL
 * from the builder and takes timeouts from shared settings. start derives an id, registers the
 * request with the manager and submits a DownloadTask to the network executor. The notify methods
 * post listener callbacks to the main executor, and status is the shared flag they check: once
 * CANCELLED, no error or start callback is posted. release clears the listeners and drops the
 * request from the manager's map, so it belongs after the last callback.
 */
package app.download.request;

import app.download.CancelListener;
import app.download.DownloadError;
import app.download.DownloadListener;
import app.download.PauseListener;
import app.download.ProgressListener;
import app.download.StartListener;
import app.download.Status;
import app.download.executor.ExecutorProvider;
import app.download.core.DownloadManager;
import app.download.core.DownloadSettings;
import app.download.core.DownloadTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;

/**
 * The request class used for making a download request.
 */
public class DownloadRequest {

    /**
     * Handle of the submitted DownloadTask, set by start; a cancel interrupts the task through it.
     */
    public Future future;

    public String dirPath;

    public String fileName;

    public String url;

    /**
     * Taken from the manager's shared counter in start, one above its previous value.
     */
    public int sequenceNumber;

    public long totalBytes;

    public long bytesDownloaded;

    public int readTimeout;

    public int connectTimeout;

    public String userAgent;

    public Status status;

    public int id;

    public ProgressListener progressListener;

    public DownloadListener downloadListener;

    public StartListener startListener;

    public PauseListener pauseListener;

    public CancelListener cancelListener;


    /**
     * Release the reference of download request.
     * @param request The request to remove the reference.
     */
    public static void release(DownloadRequest request) {
        // Listeners are nulled so the request no longer holds the caller's objects; notifiers that
        // run later find null and do nothing.
        request.progressListener = null;
        request.downloadListener = null;
        request.startListener = null;
        request.pauseListener = null;
        request.cancelListener = null;
        // Drops the manager's entry under this id, so lookups by id no longer find the request.
        DownloadManager.getInstance().requests.remove(Integer.valueOf(request.id));
    }

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.url = builder.url;
        DownloadSettings settings = DownloadSettings.instance;
        // Unset timeouts fall back to 20000
        if (settings.readTimeout == 0) {
            // Checked again inside the lock so two requests built at once write the default only
            // once; later requests reuse whatever value the settings hold.
            synchronized (DownloadSettings.class) {
                if (settings.readTimeout == 0) {
                    settings.readTimeout = 20000;
                }
            }
        }
        // Each request copies the value when built, so changing the settings afterwards does not
        // affect requests that already exist.
        this.readTimeout = settings.readTimeout;
        if (settings.connectTimeout == 0) {
            synchronized (DownloadSettings.class) {
                if (settings.connectTimeout == 0) {
                    settings.connectTimeout = 20000;
                }
            }
        }
        this.connectTimeout = settings.connectTimeout;
        this.userAgent = null;
    }

    /**
     * Notifies the {@link DownloadListener} of an error.
     * @param error The error info
     */
    public void notifyError(final DownloadError error) {
        // A cancelled request stays CANCELLED: neither the FAILED status nor an onError callback
        // is posted.
        if (status != Status.CANCELLED) {
            status = Status.FAILED;
            // The status changes on the calling thread right away, while the listener call is
            // deferred to the main executor.
            ExecutorProvider.getInstance().executors.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (downloadListener != null) {
                        downloadListener.onError(error);
                    }
                    // Released only after onError runs, because release nulls downloadListener; an
                    // error is final, so the request also leaves the manager's map.
                    release(DownloadRequest.this);
                }
            });
        }
    }

    /**
     * Notifies the {@link StartListener} that the download started or resumed.
     */
    public void notifyStartOrResume() {
        // Status is checked when posting, not when the runnable runs, so a cancel that lands in
        // between still lets onStartOrResume fire.
        if (status != Status.CANCELLED) {
            ExecutorProvider.getInstance().executors.mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (startListener != null) {
                        startListener.onStartOrResume();
                    }
                }
            });
        }
    }

    /**
     * The method used to start the request; returns the request id.
     */
    public int start(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        // The id depends only on directory, file name and URL, so starting the same triple twice
        // yields the same id and the second request replaces the first in the manager's map.
        String stringforID = dirPath + File.separator + fileName + File.separator + url;
        MessageDigest digester = null;
        byte messageDigest[];

        try {
            // MD5 and UTF-8 must be present on every Java platform, so these catches only turn the
            // checked exceptions into unchecked ones.
            digester = MessageDigest.getInstance("MD5");
            messageDigest = digester.digest(stringforID.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder SB  = new StringBuilder(messageDigest.length * 2);
        for (byte b : messageDigest) {
            // Masking maps the signed byte to 0..255, e.g. byte -1 becomes 255 and prints as ff
            // rather than ffffffff; values below 16 get a leading zero, so byte 10 prints as 0a
            // and every byte takes exactly two hex digits.
            int num = b & 0xFF;
            if(num < 16)
            {
                SB.append("0");
            }
            SB.append(Integer.toHexString(num));

        }
        // The 32-character hex string is folded into an int by String.hashCode.
        this.id = (SB.toString()).hashCode();
        // Registered before the status is set and the task is submitted, so a lookup by this id
        // finds the request while it is still queued.
        DownloadManager.getInstance().requests.put(this.id, this);
        this.status = Status.QUEUED;
        this.sequenceNumber = DownloadManager.getInstance().sequence.incrementAndGet();
        // The future is stored before returning so a later cancel can interrupt the task through
        // it.
        this.future = ExecutorProvider.getInstance().executors.networkExecutor.submit(new DownloadTask(this));
        return id;
    }
}
