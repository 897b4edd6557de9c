/*
 * Each callback writes one log line, and onAdUnavailable and onAdDismissed also finish the home
 * activity. The screen therefore closes both when no ad exists and after an ad is dismissed.
 */
package app.listeners;

import android.util.Log;

import app.ads.AdLaunchHelper.AdCallback;
import com.dorlara.indianvideomaker.Activity.Home_Activity;

public class HomeLaunchCallback implements AdCallback {
    public final Home_Activity activity;

    public HomeLaunchCallback(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
        Log.e("msg", "Interstitial ad failed to load!");
        activity.finish();
    }

    @Override
    public void onAdsLoaded() {
        Log.w("msg", "Interstitial ad displayed.");
    }

    @Override
    public void onAdFailed(int errorCode) {
        // Unlike onAdUnavailable, a failure that comes with an error code leaves the activity
        // open.
        Log.e("msg", "Interstitial ad failed to load: "+errorCode);

    }

    @Override
    public void onAdClicked() {
        Log.w("msg", "Interstitial ad impression logged!");
    }

    @Override
    public void onAdShown() {
        Log.w("msg", "Interstitial ad clicked!");
    }

    @Override
    public void onAdDismissed() {
        Log.w("msg", "Interstitial ad dismissed.");
        activity.finish();
    }
}
