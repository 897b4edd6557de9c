/*
 * Home screen that shows a banner ad and three entry buttons. Two buttons build an intent for
 * Activity_VideoList or My_Creation and pass it, with a HomeLaunchCallback, to
 * AdLaunchHelper.launchWithAd instead of starting it directly. The third button only shows a
 * toast. Back finishes this screen and starts App_Main_Activity.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.HomeBannerListener;
import app.listeners.HomeLaunchCallback;
import app.ads.AdLaunchHelper;
import e.l.b.d.a.f_2;
import e.l.b.d.a.g_2;
import e.l.b.d.a.i_2;

public class Home_Activity extends AppCompatActivity {

    public static final int resultCode = 0;
    public ImageView createVideoButton;
    public ImageView tiktokButton;
    public ImageView myCreationButton;

    public i_2 adView;
    public RelativeLayout bannerLayout,banner250Layout;



    /**
     * Each call makes a new view and stores it in adView; only HomeBannerListener is given
     * adsContainer, and this method does not attach the view to it.
     */
    public final void loadBannerAd(RelativeLayout adsContainer) {
        adView = new i_2(this);
        adView.setAdSize((g_2.f));
        adView.setAdUnitId(getString(R.string.admob_Banner));
        f_2.a builder = new f_2.a();
        final f_2 adRequest = new f_2(builder);
        adView.setAdListener(new HomeBannerListener(this, adsContainer));
        // Start loading the ad in the background.
        adView.a(adRequest);
    }

    /**
     * super finishes this activity first, then App_Main_Activity is started on top of whatever was
     * below.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(this, App_Main_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home__actvity);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        banner250Layout = findViewById(R.id.banner_250);
        NativeAdLayout nativeBannerAd = findViewById(R.id.native_banner_ad_container);
        bannerLayout = findViewById(R.id.banner);
        // Only banner_250 gets a banner here; bannerLayout and the native container are looked up
        // but not filled.
        loadBannerAd(banner250Layout);

        createVideoButton = findViewById(R.id.create_video);
        createVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new helper is made per click; the intent is not started here but handed with
                // the callback to launchWithAd.
                AdLaunchHelper adLauncher = new AdLaunchHelper();

                adLauncher.launchWithAd(
                        Home_Activity.this,
                        new Intent(Home_Activity.this, Activity_VideoList.class),
                        new HomeLaunchCallback(Home_Activity.this));
            }
        });

        tiktokButton = findViewById(R.id.tiktik_video);
        tiktokButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This button only shows a toast and opens nothing.
                Toast.makeText(Home_Activity.this, "Coming Soon..", Toast.LENGTH_SHORT).show();

            }
        });

        myCreationButton = findViewById(R.id.my_creation);
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdLaunchHelper adLauncher = new AdLaunchHelper();

                // Same route as the create-video button, with My_Creation as the target.
                adLauncher.launchWithAd(
                        Home_Activity.this,
                        new Intent(Home_Activity.this, My_Creation.class),
                        new HomeLaunchCallback(Home_Activity.this));

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
