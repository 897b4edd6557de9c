/*
 * The constructor stores nothing from its argument; r logs the error code it gets at error level,
 * and A is empty.
 */
package app.util;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;

import e.l.b.d.a.c_2;

public class NativeAdListener extends c_2 {
    public NativeAdListener(Activity_Createvideo activity) {

    }

    @Override
    public void r(int errorCode) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
    }

    @Override
    public void A() {
    }
}
