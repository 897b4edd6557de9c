/*
 * Download start-or-resume listener whose constructor and onStartOrResume both do nothing.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class StartListener implements app.download.StartListener {

    public StartListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void onStartOrResume() {

    }
}
