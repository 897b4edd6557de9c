/*
 * Turns byte counts into a whole percent, shows it in the activity's text and progress view, and
 * stores it as lastProgress for the next update.
 */
package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.Progress;
import app.download.ProgressListener;

public class DownloadProgressListener implements ProgressListener {
    public final Activity_DownloadVideo activity;

    public DownloadProgressListener(Activity_DownloadVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        Log.e("PRDownloader : ", "onProgress" + progress);
        // Multiplied before dividing so integer division keeps the percent, e.g. 512 of 2048 bytes
        // gives 51200 / 2048 = 25; dividing first would give 0.
        long progressPercent = (progress.bytesDownloaded * 100L) / progress.totalBytes;
        Log.e("PRDownloader : ", "onProgress" + progressPercent);
        activity.progressText.setText("Downloading... " + ((int) progressPercent) + "%");
        // The previous percent is passed along with the new one before lastProgress is
        // overwritten, so these two lines must stay in this order.
        activity.progressView.b(0, activity.lastProgress, (int) progressPercent);
        activity.lastProgress = (int) progressPercent;
    }
}
