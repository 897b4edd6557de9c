package app.util;

import android.app.Activity;
import android.util.Log;

import e.l.b.d.a.x.k_2;

/**
 * Native-ad-loaded listener the screens hand to their ad loaders; it only logs the loaded ad.
 */
public class NativeAdLoadedListener implements k_2.a {
    public final Activity activity;

    public NativeAdLoadedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k_2 nativeAd) {
        // The activity is used only to name the screen in the log. The loaded ad is not shown
        // here.
        Log.d("msg", "Admob native ad loaded in " + activity.getClass().getSimpleName());
    }
}
