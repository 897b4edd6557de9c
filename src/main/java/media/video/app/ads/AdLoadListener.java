/*
 * Ad callback for the category list. Its r override logs the given error code under the tag "msg";
 * its constructor and its A override do nothing.
 */
package media.video.app.ads;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_CategoryList;

import e.l.b.d.a.c_2;

public class AdLoadListener extends c_2 {
    public AdLoadListener(Activity_CategoryList activity) {

    }

    @Override
    public void r(int errorCode) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
    }

    @Override
    public void A() {
    }
}
