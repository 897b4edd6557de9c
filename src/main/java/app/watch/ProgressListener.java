package app.watch;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

/**
 * Maps download progress onto the first half of the bar.
 */
public class ProgressListener implements e.g.e_2 {

    public ProgressListener(WatchVideos_F watchVideos_f) {

    }

    @Override
    public void a(e.g.h_2 progress) {
       // Fraction times 100 halved: 40 of 80 bytes gives 50 then 25. A zero total would divide by
       // zero.
       ProgressHelper.setProgress((int)(progress.b*100L/progress.d)/2);
    }
}
