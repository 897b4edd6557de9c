package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.StartListener;

/**
 * Start listener that only logs onStartOrResume; the activity given to the constructor is ignored.
 */
public class DownloadStartListener implements StartListener {
    public DownloadStartListener(Activity_DownloadVideo activity) {

    }

    @Override
    public void onStartOrResume() {
        Log.e("PRDownloader : ", "onStartOrResume");
    }
}
