/*
 * Download cancel listener that ignores both its constructor argument and onCancel.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class FinishListener implements app.download.CancelListener {

    public FinishListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void onCancel() {

    }
}
