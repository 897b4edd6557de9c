/*
 * Extends c_2 for the splash screen: r, B and x log under the tag msg, q also calls a on the
 * splash activity's static adMobInterstitial with a new f_2, and A, k and z are empty.
 */
package app.main.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import e.l.b.d.a.c_2;
import e.l.b.d.a.f_2;

/**
 * Admob interstitial ad listener for splash activity
 */
public class SplashAdmobListener extends c_2 {

    /**
     * The activity argument is not stored; q reaches adMobInterstitial through the static field on
     * the class instead.
     */
    public SplashAdmobListener(App_Splash_Activity activity) {
    }

    @Override
    public void r(int code) {
        Log.e("msg", "AdmobInterstitial ad failed to load: " + code);
    }

    @Override
    public void B() {
        Log.e("msg", "AdmobInterstitial ad displayed.");
    }

    @Override
    public void q() {
        // Load the next interstitial once this one is closed
        App_Splash_Activity.adMobInterstitial.a(new f_2(new f_2.a()));
        Log.e("msg", "AdmobInterstitial ad dismissed.");
    }

    @Override
    public void x() {
        Log.d("msg", "AdmobInterstitial ad impression logged!");
    }

    @Override
    public void A() {
    }

    @Override
    public void k() {
    }

    @Override
    public void z() {
    }

}
