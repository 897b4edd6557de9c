/*
 * Download pause listener whose constructor argument and onPause both do nothing.
 */
package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class PauseListener implements app.download.PauseListener {

    public PauseListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void onPause() {

    }
}
