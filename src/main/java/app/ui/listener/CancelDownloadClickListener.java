/*
 * Cancels the activity's current download on click. It looks the request up by the activity's
 * download id, marks it CANCELLED, interrupts its task and posts the cancel callback to the main
 * executor. It then queues deletion of the stored entry and the file on the disk executor.
 * Progress text, progress view and download state are reset whether or not a request was found.
 */
package app.ui.listener;

import android.view.View;

import app.common.util.AppUtils;
import app.download.request.CancelNotifier;
import app.download.request.DownloadRequest;
import app.download.task.DeleteFileTask;
import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.Status;
import app.download.executor.ExecutorProvider;
import app.download.core.DownloadManager;

public class CancelDownloadClickListener implements View.OnClickListener {
    public final Activity_DownloadVideo activity;

    public CancelDownloadClickListener(Activity_DownloadVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared before any lookup, so the activity counts as not downloading even when no
        // request exists for the id.
        activity.isDownloading = false;
        int downloadId = activity.downloadId;


        DownloadRequest request = DownloadManager.getInstance().requests.get(downloadId);
        if (request != null) {
            // Set before the future is cancelled, so any later notifyError call on this request
            // posts no error callback.
            request.status = Status.CANCELLED;
            if (request.future != null) {
                // true interrupts the task if it is already running on the network executor.
                request.future.cancel(true);
            }
            ExecutorProvider.getInstance().executors.mainExecutor.execute(new CancelNotifier(request));
            // The path comes from dirPath and fileName through AppUtils, where the task writes.
            String path = AppUtils.getDownloadFilePath(request.dirPath, request.fileName);
            ExecutorProvider.getInstance().executors.diskExecutor.execute(new DeleteFileTask(request.id, path));
            // Removed directly rather than through release, so cancelListener is still set when
            // CancelNotifier runs on the main executor.
            DownloadManager.getInstance().requests.remove(Integer.valueOf(request.id));
        }
        activity.progressText.setText("Downloading");
        activity.progressView.a(0, 0);
        activity.progressView.b(0, activity.lastProgress, 0);
        activity.progressView.setProgress(0);
        activity.resetDownloadState();
    }
}
