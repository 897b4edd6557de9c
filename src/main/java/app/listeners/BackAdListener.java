/*
 * Extends c_2; its r override logs the given error code under the tag msg, while A and the
 * constructor, which ignores its activity, do nothing.
 */
package app.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Back_Activity;

import e.l.b.d.a.c_2;

public class BackAdListener extends c_2 {
    public BackAdListener(Back_Activity activity) {

    }

    @Override
    public void r(int errorCode) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
    }


    @Override
    public void A() {
    }
}
