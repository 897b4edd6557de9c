/*
 * On click, builds an intent for Home_Activity, hands it to a new AdLaunchHelper together with a
 * MainInterstitialListener, and then finishes the main activity.
 */
package app.main.listeners;

import android.content.Intent;
import android.view.View;

import com.dorlara.indianvideomaker.Activity.Home_Activity;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

import app.ads.AdLaunchHelper;

/**
 * Click listener for open home button
 */
public class OpenHomeClickListener implements View.OnClickListener {

    public final App_Main_Activity activity;

    public OpenHomeClickListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent homeIntent = new Intent(activity, Home_Activity.class);

        // Use AdLaunchHelper for interstitial ad
        AdLaunchHelper adLaunchHelper = new AdLaunchHelper();
        // The intent goes to launchWithAd, so starting Home_Activity is left to the helper; this
        // listener never calls startActivity itself.
        adLaunchHelper.launchWithAd(activity, homeIntent,
                new MainInterstitialListener(activity));

        activity.finish();
    }
}
