package app.watch;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

/**
 * Tells the user the saved video is in the gallery once the media scanner has it.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final WatchVideos_F activity;

    public ScanCompletedListener(WatchVideos_F activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // onScanCompleted may arrive off the main thread. Toast needs a Looper thread, so the
        // toast is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Video Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
