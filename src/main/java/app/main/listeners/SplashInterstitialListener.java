/*
 * Implements AdCallback for the splash activity: onAdUnavailable and onAdDismissed finish the
 * splash activity, and the remaining callbacks only log under the tag msg.
 */
package app.main.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import app.ads.AdLaunchHelper.AdCallback;

/**
 * Callback listener for splash activity interstitial ads
 */
public class SplashInterstitialListener implements AdCallback {

    public final App_Splash_Activity activity;

    public SplashInterstitialListener(App_Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        Log.w("msg", "Interstitial ad clicked!");
    }

    @Override
    public void onAdUnavailable() {
        Log.e("msg", "Interstitial ad failed to load!");
        // This path and onAdDismissed both call finish, so the splash screen closes whether or not
        // an ad was shown.
        activity.finish();
    }

    @Override
    public void onAdClicked() {
        Log.w("msg", "Interstitial ad impression logged!");
    }

    @Override
    public void onAdDismissed() {
        Log.w("msg", "Interstitial ad dismissed.");
        activity.finish();
    }

    @Override
    public void onAdFailed(int code) {
        // A failure code is only logged here; the activity stays open.
        Log.e("msg", "Interstitial ad failed to load: " + code);
    }

    @Override
    public void onAdsLoaded() {
        Log.w("msg", "Interstitial ad displayed.");
    }
}
