package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

/**
 * Start event is ignored.
 */
public class StartListener implements e.g.b_2 {

    public StartListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void a() {

    }
}
