/*
 * getInstance creates the one shared instance on its first call, under the class lock, so
 * concurrent first calls do not make two. The map and the counter are concurrent types, read and
 * changed without further locking.
 */
package app.download.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.request.DownloadRequest;

/**
 * The running download requests by id, and the sequence that numbers them.
 */
public class DownloadManager {
    public static DownloadManager instance;
    /**
     * ConcurrentHashMap throws NullPointerException for a null key or value.
     */
    public final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }
}
