package app.download.core;

import java.util.Map;

import app.download.request.DownloadRequest;

/**
 * Timeouts in milliseconds (0 until a request sets the default) and the stored download entries.
 */
public class DownloadSettings {
    public static final DownloadSettings instance = new DownloadSettings();
    public int readTimeout;
    public int connectTimeout;

    public Map<Integer, DownloadRequest> requests() {
        // This is the same map DownloadManager holds, not a copy. Changes show in both.
        return DownloadManager.getInstance().requests;
    }
}
