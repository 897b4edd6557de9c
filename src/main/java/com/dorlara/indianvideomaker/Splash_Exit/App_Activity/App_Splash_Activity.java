/*
 * Launcher screen: on creation it shows the splash layout, starts the app-open ad request, sets up
 * an interstitial with this screen's listener, and asks for app update info with a success
 * listener and a failure listener that both hold this screen. The interstitial, the update manager
 * and this activity are kept in static fields, so they stay reachable after onCreate returns.
 * startApp opens App_Main_Activity through AdLaunchHelper.
 */
package com.dorlara.indianvideomaker.Splash_Exit.App_Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlara.indianvideomaker.Ads.AppOpenManager;
import com.dorlara.indianvideomaker.R;

import app.ads.AdLaunchHelper;
import app.main.listeners.SplashAdmobListener;
import app.main.listeners.SplashInterstitialListener;
import app.main.listeners.UpdateFailureListener;
import app.main.listeners.UpdateSuccessListener;
import e.l.b.d.a.InterstitialAd;
import e.l.b.d.a.f_2;
import e.l.b.f.a.a.AppUpdateManager;

/**
 * Launcher: requests the interstitial and the app-open ad, checks for an app update, then starts
 * the main screen.
 */
public class App_Splash_Activity extends AppCompatActivity {
    /**
     * Replaced on every onCreate, so it refers to the newest splash's interstitial.
     */
    public static InterstitialAd adMobInterstitial;
    public static AppUpdateManager appUpdateManager;
    public static Activity currentActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A static reference to this screen, overwritten by each new splash.
        currentActivity = this;
        // The constructor itself starts the request, so the instance does not need to be kept.
        new AppOpenManager(getApplication());

        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_Interstitial));
        adMobInterstitial.b(new SplashAdmobListener(this));
        adMobInterstitial.a(new f_2(new f_2.a()));

        // The update check completes later; its outcome reaches this screen only through the two
        // listeners.
        appUpdateManager = new AppUpdateManager();
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new UpdateSuccessListener(this))
                .addOnFailureListener(new UpdateFailureListener(this));
    }

    /**
     * Opens the main screen behind the interstitial, which closes this one.
     */
    public void startApp() {
        new AdLaunchHelper().launchWithAd(this, new Intent(this, App_Main_Activity.class), new SplashInterstitialListener(this));
    }
}
