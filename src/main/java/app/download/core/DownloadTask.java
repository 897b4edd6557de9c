/*
 * Each run marks the request RUNNING, opens the connection with its timeouts and optional user
 * agent, stops on status 400 or above, truncates the file and copies the body in 8192-byte chunks,
 * then syncs and marks COMPLETED. Progress and completion reach the main thread as posted
 * runnables that read the shared request later.
 */
package app.download.core;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.util.AppUtils;
import app.download.DownloadError;
import app.download.Progress;
import app.download.Status;
import app.download.executor.ExecutorProvider;
import app.download.file.FileStorage;
import app.download.request.CompleteNotifier;
import app.download.request.DownloadRequest;

/**
 * Downloads a request's url into its file over HTTP, telling its listeners on the main thread of
 * the start, the progress, the completion or the error; a cancelled request stops between reads.
 */
public class DownloadTask implements Runnable {
    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // A request cancelled before its turn opens no connection and sends no start notice.
        if (request.status == Status.CANCELLED) {
            return;
        }
        request.status = Status.RUNNING;
        request.notifyStartOrResume();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            if (request.userAgent != null) {
                connection.setRequestProperty("User-Agent", request.userAgent);
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                request.notifyError(new DownloadError("Download failed: HTTP " + code));
                return;
            }
            // This is -1 when the server sends no length, and Progress carries it unchanged.
            request.totalBytes = connection.getContentLengthLong();
            File file = new File(AppUtils.getDownloadFilePath(request.dirPath, request.fileName));
            file.getParentFile().mkdirs();
            FileStorage storage = new FileStorage(file);
            try (InputStream in = connection.getInputStream()) {
                // Truncating first makes a rerun overwrite the file instead of appending to it.
                storage.randomFile.setLength(0);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked once per chunk; returning here skips flush and sync, while the
                    // finally blocks still close the stream and disconnect.
                    if (request.status == Status.CANCELLED) {
                        return;
                    }
                    storage.outputStream.write(buffer, 0, read);
                    request.bytesDownloaded += read;
                    // Values are copied into a new Progress now because the runnable runs later; a
                    // 20000-byte body read in full buffers reports 8192, 16384, then 20000.
                    notifyProgress(new Progress(request.bytesDownloaded, request.totalBytes));
                }
                storage.outputStream.flush();
                // Flush and sync put the data on the storage device before COMPLETED is announced.
                storage.fileDescriptor.sync();
            } finally {
                storage.outputStream.close();
            }
            // A cancel during the last reads or the sync still suppresses completion.
            if (request.status == Status.CANCELLED) {
                return;
            }
            request.status = Status.COMPLETED;
            ExecutorProvider.getInstance().executors.mainExecutor.execute(new CompleteNotifier(request));
        } catch (Exception e) {
            // Some exceptions carry no message; toString then still names the exception class.
            request.notifyError(new DownloadError(e.getMessage() == null ? e.toString() : e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void notifyProgress(final Progress progress) {
        ExecutorProvider.getInstance().executors.mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked at delivery, so a cancel that lands first drops progress already posted.
                if (request.progressListener != null && request.status != Status.CANCELLED) {
                    request.progressListener.onProgress(progress);
                }
            }
        });
    }
}
