/*
 * Maps download progress onto the first half of the shared bar; for example, 30 of 60 bytes gives
 * 50, which is halved to 25.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class ProgressListener implements app.download.ProgressListener {

    public ProgressListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void onProgress(app.download.Progress progress) {
       ProgressHelper.setProgress((int)(progress.bytesDownloaded*100L/progress.totalBytes)/2);
    }
}
