/*
 * Cancel listener that only logs onCancel; the constructor ignores the activity it receives, so no
 * screen state changes on cancel.
 */
package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import app.download.CancelListener;

public class DownloadCancelListener implements CancelListener {
    public DownloadCancelListener(Activity_DownloadVideo activity) {

    }

    @Override
    public void onCancel() {
        Log.e("PRDownloader : ", "onCancel");
    }
}
