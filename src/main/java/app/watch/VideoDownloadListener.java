/*
 * Receives the h_2 outcome for a saved video. a closes the progress dialog, ends the save and asks
 * the media scanner to index videoId.mp4; b logs, ends the save and toasts "Try Again"; c moves
 * the bar. a and b post their work with runOnUiThread so the dialogs and toasts run on the main
 * thread.
 */
package app.watch;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import app.video.feed.VideoItem;

public class VideoDownloadListener implements e.e.a.a.h_2.a {

    public final WatchVideos_F activity;
    public final VideoItem video;

    public VideoDownloadListener(WatchVideos_F activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void a() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressHelper.dismissProgressDialog();
                activity.finishSave(video);
                MediaScannerConnection.scanFile(activity,
                        new String[]{Environment.getExternalStorageDirectory()
                        + "/Indian Short Video Maker & Sharing App/" + video.videoId + ".mp4"}, null, new ScanCompletedListener(activity));
            }
        });
    }

    @Override
    public void b(Exception exception) {
        Log.d("resp",exception.toString());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from these UI steps is swallowed.
                try {
                    activity.finishSave(video);
                    ProgressHelper.dismissProgressDialog();
                    Toast.makeText(activity.context, "Try Again", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {

                }

            }
        });
    }

    @Override
    public void c(double progress) {
        double percent = progress * 100.0;
        Log.d("resp",""+(int)percent);
        // c maps its value onto the bar's second half, after the download's first half: 0.4 gives
        // 40.0, halved to 20, plus 50 makes 70, and 1.0 gives 100.
        ProgressHelper.setProgress((int)(percent/2.0) + 50);
    }
}
