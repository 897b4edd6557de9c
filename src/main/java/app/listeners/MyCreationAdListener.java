/*
 * Extends c_2: the constructor keeps nothing from its My_Creation argument, r logs the error code
 * it gets, and A does nothing.
 */
package app.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Activity.My_Creation;

import e.l.b.d.a.c_2;

public class MyCreationAdListener extends c_2 {
    public MyCreationAdListener(My_Creation creation) {

    }

    @Override
    public void r(int errorCode) {
        Log.e("msg", "Admob Native AdFailedToLoad ad failed to load: " + errorCode);
    }

    @Override
    public void A() {

    }
}
