/*
 * Pause listener that only logs onPause; its constructor discards the activity, so pausing leaves
 * the screen unchanged.
 */
package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.PauseListener;

public class DownloadPauseListener implements PauseListener {

    public DownloadPauseListener(Activity_DownloadVideo activity) {

    }

    @Override
    public void onPause() {
        Log.e("PRDownloader : ", "onPause");
    }
}
