/*
 * Download listener for the video download screen. On completion it passes the downloaded file's
 * path and the output file's absolute path to the activity for processing. When no downloaded file
 * is set or processing throws, it instead re-enables the download button three seconds later. On
 * error it shows the error message, resets progress text, view and download state, and dismisses
 * the download dialog if one exists.
 */
package app.ui.listener;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.DownloadError;
import app.download.DownloadListener;

public class DownloadCompleteListener implements DownloadListener {

    public final Activity_DownloadVideo activity;

    public DownloadCompleteListener(Activity_DownloadVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        Log.e("PRDownloader : ", "onDownloadComplete");
        try {
            // The file is read from the activity, not the request; a null here is treated as a
            // failed download.
            if (activity.downloadedFile != null) {
                activity.processDownloadedFile(activity.downloadedFile.getPath(),activity.outputFile.getAbsolutePath());
            } else {
                // new Handler() uses the looper of the thread running this callback, so that
                // thread needs one; the button comes back after 3000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.downloadButton.setEnabled(true);
                    }
                }, 3000);
                Log.e("fdf", "Download Failed");
            }
        } catch (Exception e) {
            // Any exception from processing, a null outputFile included, takes the same delayed
            // re-enable path.
            e.printStackTrace();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.downloadButton.setEnabled(true);
                }
            }, 3000);
        }
    }

    @Override
    public void onError(DownloadError error) {
        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        activity.progressText.setText("Downloading... ");
        activity.progressView.a(0, 0);
        activity.progressView.b(0, activity.lastProgress, 0);
        activity.progressView.setProgress(0);
        activity.resetDownloadState();
        Dialog dialog = activity.downloadDialog;
        // The dialog may be null when none was shown, hence the check before dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
