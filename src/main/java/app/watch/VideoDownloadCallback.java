/*
 * Receives the end of the video download. On completion it makes a 50×50 copy of the launcher
 * icon, passes it with LEFT_TOP to c_2, and runs g_2 for an h_2 set up with the no_watermark
 * source and the final videoId.mp4 path, leaving the progress dialog open for
 * VideoDownloadListener to close. On failure it ends the save, shows a toast and closes the
 * dialog.
 */
package app.watch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.Toast;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import app.video.feed.VideoItem;

import java.util.concurrent.Executors;

public class VideoDownloadCallback implements app.download.DownloadListener {

    public final WatchVideos_F activity;
    public final VideoItem video;

    public VideoDownloadCallback(WatchVideos_F activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onDownloadComplete() {
        Drawable d = activity.getResources()
                .getDrawable(R.mipmap.ic_launcher);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
        // The false argument scales the icon without filtering.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 50, 50, false);
        e.e.a.b.d.c_2 waterMark =
                new e.e.a.b.d.c_2(bitmap,
                        e.e.a.b.d.c_2.a.LEFT_TOP);
        String srcPath = Environment.getExternalStorageDirectory() + "/Indian Short Video Maker & Sharing App/" + video.videoId + "no_watermark" + ".mp4";
        String destPath = Environment.getExternalStorageDirectory() + "/Indian Short Video Maker & Sharing App/" + video.videoId + ".mp4";
        e.e.a.a.h_2 composer = new e.e.a.a.h_2(srcPath, destPath);
        composer.c = waterMark;
        composer.f = new VideoDownloadListener(activity, video);
        // i gets a single-thread executor only when it is still null, and g_2 is queued on it, so
        // this callback returns before that work finishes.
        if (composer.i == null) {
            composer.i = Executors.newSingleThreadExecutor();
        }
        composer.i.execute(new e.e.a.a.g_2(composer));

    }

    @Override
    public void onError(app.download.DownloadError e) {
        activity.finishSave(video);
        Toast.makeText(activity.context, "Error", Toast.LENGTH_SHORT).show();
        ProgressHelper.dismissProgressDialog();

    }
}
