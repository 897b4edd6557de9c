/*
 * Receives interstitial events from the com.facebook.ads SDK and only writes each one to the log
 * under the tag msg, so no callback here changes app state.
 */
package app.main.listeners;

import android.util.Log;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook Audience Network Interstitial Ad listener
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    /**
     * The splash activity argument is accepted but not stored, so none of these callbacks can
     * reach the activity.
     */
    public FacebookInterstitialListener(App_Splash_Activity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("msg", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("msg", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The message comes from the AdError passed in; a load failure is only logged, and nothing
        // here retries the load.
        Log.e("msg", "Interstitial ad failed to load: " + adError.getErrorMessage());


    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("msg", "Interstitial ad is loaded and ready to be displayed!");


    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("msg", "Interstitial ad clicked!");


    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("msg", "Interstitial ad impression logged!");


    }
}
