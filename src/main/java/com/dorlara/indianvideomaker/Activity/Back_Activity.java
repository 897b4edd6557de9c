/*
 * Screen with exit and home buttons surrounded by ads. onCreate loads a banner into the banner_250
 * container through loadBannerAd. It then assembles a native ad loader step by step: it registers
 * the loaded-ad listener, the ad options and a BackAdListener on a builder, builds the loader, and
 * only then sends the request. Each builder call may throw RemoteException, which is logged so the
 * later steps still run. The back key is ignored, so the buttons are the way out: exit uses
 * finishAffinity, and home starts App_Main_Activity.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BackAdListener;
import app.listeners.BackBannerListener;
import app.util.NativeAdLoadedListener;
import e.l.b.d.a.e_2;
import e.l.b.d.a.f_2;
import e.l.b.d.a.g_2;
import e.l.b.d.a.i_2;
import e.l.b.d.a.x.k_2;
import e.l.b.d.g.a.al2;
import e.l.b.d.g.a.bb;
import e.l.b.d.g.a.bk2;
import e.l.b.d.g.a.hk2;
import e.l.b.d.g.a.ij2;
import e.l.b.d.g.a.mk2;
import e.l.b.d.g.a.p5;
import e.l.b.d.g.a.pj2;
import e.l.b.d.g.a.r;
import e.l.b.d.g.a.wm2;
import e.l.b.d.g.a.x2;
import e.l.b.d.g.a.xm2;

public class Back_Activity extends AppCompatActivity {
    public TextView exitButton;
    public TextView homeButton;

    public i_2 adView;
    public RelativeLayout bannerLayout,banner250Layout,nativeAdLayout;
    public k_2 nativeAd;



    /**
     * Creates a fresh view on each call and stores it in adView, replacing any earlier one. The
     * container is only passed to BackBannerListener; this method does not add the view to it.
     */
    public final void loadBannerAd(RelativeLayout adsContainer) {
        adView = new i_2(this);
        adView.setAdSize((g_2.f));
        adView.setAdUnitId(getString(R.string.admob_Banner));
        f_2.a builder = new f_2.a();
        final f_2 adRequest = new f_2(builder);
        adView.setAdListener(new BackBannerListener(this, adsContainer));
        // Start loading the ad in the background.
        adView.a(adRequest);
    }

    /**
     * The empty body drops the back key entirely; super is not called, so back never leaves this
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_back);

        banner250Layout = findViewById(R.id.banner_250);
        NativeAdLayout nativeBannerAd = findViewById(R.id.native_banner_ad_container);
        bannerLayout = findViewById(R.id.banner);

        // Only banner_250 receives a banner; the other containers looked up here are not filled in
        // this method.
        loadBannerAd(banner250Layout);

        NativeAdLayout nativeAd = findViewById(R.id.native_ad_container);
        nativeAdLayout = findViewById(R.id.native_ADmobAds_Layout);

        // AdMob native ad
        String  NATIVE_AD_UNIT_ID = getString(R.string.admob_Native_Banner);
        e.l.b.d.d.k_2.n(this, "context cannot be null");
        bk2 clientFactory = mk2.j.b;
        bb adapterCreator = new bb();
        // Every setter below works on this builder before S5 turns it into the loader.
        al2 loaderBuilder = (al2) new hk2(clientFactory, this, NATIVE_AD_UNIT_ID, adapterCreator).b(this, false);

        NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.s6(new p5(nativeListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to add google native ad listener", ex);
        }

        e.l.b.d.a.u.a videoOptionsBuilder = new e.l.b.d.a.u.a();
        videoOptionsBuilder.a = false;
        e.l.b.d.a.u videoOptions = videoOptionsBuilder.a();

        e.l.b.d.a.d0.a.a_2 nativeOptionsBuilder = new e.l.b.d.a.d0.a.a_2();
        nativeOptionsBuilder.d = videoOptions;
        e.l.b.d.a.d0.a nativeAdOptions = nativeOptionsBuilder.a();

        e_2 adLoader = null;
        try {
            e.l.b.d.a.u loaderVideoOptions = nativeAdOptions.e;
            // Copies the options field by field into the value given to e2. When the options carry
            // no video options, null is passed in their place instead of a wrapper.
            loaderBuilder.e2(new x2(4, nativeAdOptions.a, -1, nativeAdOptions.c, nativeAdOptions.d,
                    loaderVideoOptions != null ? new r(loaderVideoOptions) : null, nativeAdOptions.f, nativeAdOptions.b));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to specify native ad options", ex);
        }

        BackAdListener adListener = new BackAdListener(this);
        try {
            loaderBuilder.W3(new ij2(adListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to set AdListener.", ex);
        }

        try {
            // If building fails, adLoader stays null and no ad is requested below.
            adLoader = new e_2(this, loaderBuilder.S5());
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to build AdLoader.", ex);
        }

        // Ad request with a registered test device
        wm2 requestBuilder = new wm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xm2 nativeAdRequest = new xm2(requestBuilder);
        try {
            // The request goes out only after all listeners and options were set, because they are
            // applied to the builder before S5 creates the loader.
            if (adLoader != null) adLoader.b.i4(pj2.a(adLoader.a, nativeAdRequest));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to load ad.", ex);
        }

        ImageView lotty = findViewById(R.id.lotty);

        exitButton = findViewById(R.id.btn_exit);

        homeButton = findViewById(R.id.btn_home);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finish();
                finishAffinity();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished, so it stays on the back stack beneath
                // App_Main_Activity.
                Intent i = new Intent(Back_Activity.this, App_Main_Activity.class);
                startActivity(i);
            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
