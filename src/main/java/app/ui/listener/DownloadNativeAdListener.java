/*
 * Extends c_2; the r override logs the received error code under the tag msg, and A does nothing,
 * as does the constructor, which drops its activity.
 */
package app.ui.listener;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_DownloadVideo;

import e.l.b.d.a.c_2;

public class DownloadNativeAdListener extends c_2 {
    public DownloadNativeAdListener(Activity_DownloadVideo activity) {

    }

    @Override
    public void r(int errorCode) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
    }


    @Override
    public void A() {
    }
}
