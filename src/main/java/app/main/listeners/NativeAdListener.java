/*
 * Extends c_2, logging the int code passed to r under the tag msg; A is overridden empty and the
 * main activity argument is not kept.
 */
package app.main.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

import e.l.b.d.a.c_2;

/**
 * Listener for Admob native ads
 */
public class NativeAdListener extends c_2 {

    public NativeAdListener(App_Main_Activity activity) {
    }

    @Override
    public void r(int code) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + code);
    }

    @Override
    public void A() {

    }
}
