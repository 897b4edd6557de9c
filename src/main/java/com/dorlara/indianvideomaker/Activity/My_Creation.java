/*
 * Lists the saved videos in a grid and opens a tapped one in an outside viewer, with a banner and
 * a native ad around it. onCreate loads the banner through loadBannerAd. It builds the native ad
 * loader by setting listeners and options on a builder, then builds the loader and sends the
 * request. Last, it fills the grid from AppUtils.getSavedVideos when that list is non-empty. Back,
 * from the key or the back button, finishes this screen and starts Home_Activity.
 */
package com.dorlara.indianvideomaker.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.CustimeClass.ExpandableHeightGridView;
import com.dorlara.indianvideomaker.R;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MyCreationAdListener;
import app.listeners.MyCreationBannerListener;
import app.util.NativeAdLoadedListener;
import app.video.MyWorksAdapter;
import e.l.b.d.a.e_2;
import e.l.b.d.a.f_2;
import e.l.b.d.a.g_2;
import e.l.b.d.a.i_2;
import e.l.b.d.a.u;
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

public class My_Creation extends AppCompatActivity {

    /**
     * Created only when getSavedVideos returns at least one path; otherwise it stays null and the
     * grid gets no adapter.
     */
    public MyWorksAdapter videoAdapter;
    public ImageView backButton;
    public ExpandableHeightGridView videoGrid;

    public static final int resultCode = 0;

    public i_2 adView;
    public RelativeLayout bannerLayout,banner250Layout,nativeAdLayout;
    public k_2 nativeAd;

    /**
     * Each call makes a new view stored in adView. MyCreationBannerListener is the only one given
     * adsContainer, and this method does not add the view to it.
     */
    public final void loadBannerAd(RelativeLayout adsContainer) {
        adView = new i_2(this);
        adView.setAdSize((g_2.f));
        adView.setAdUnitId(getString(R.string.admob_Banner));
        f_2.a builder = new f_2.a();
        final f_2 adRequest = new f_2(builder);
        adView.setAdListener(new MyCreationBannerListener(this, adsContainer));
        // Start loading the ad in the background.
        adView.a(adRequest);
    }

    /**
     * super finishes this activity, then Home_Activity is started on top.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Home_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__creation);

        banner250Layout = findViewById(R.id.banner_250);
        NativeAdLayout nativeBannerAd = findViewById(R.id.native_banner_ad_container);
        bannerLayout = findViewById(R.id.banner);
        loadBannerAd(banner250Layout);

        NativeAdLayout nativeAd = findViewById(R.id.native_ad_container);
        nativeAdLayout = findViewById(R.id.native_ADmobAds_Layout);

        // AdMob native ad
        String  NATIVE_AD_UNIT_ID = getString(R.string.admob_Native_Banner);
        e.l.b.d.d.k_2.n(this, "context cannot be null");
        bk2 clientFactory = mk2.j.b;
        bb adapterCreator = new bb();
        // Each setter on this builder catches and logs RemoteException on its own, so one failure
        // does not stop the later steps.
        al2 loaderBuilder = (al2) new hk2(clientFactory, this, NATIVE_AD_UNIT_ID, adapterCreator).b(this, false);

        NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.s6(new p5(nativeListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to add google native ad listener", ex);
        }

        u.a videoOptionsBuilder = new u.a();
        videoOptionsBuilder.a = false;
        u videoOptions = videoOptionsBuilder.a();

        e.l.b.d.a.d0.a.a_2 nativeOptionsBuilder = new e.l.b.d.a.d0.a.a_2();
        nativeOptionsBuilder.d = videoOptions;
        e.l.b.d.a.d0.a nativeAdOptions = nativeOptionsBuilder.a();

        e_2 adLoader = null;
        try {
            u loaderVideoOptions = nativeAdOptions.e;
            // Null video options become a null argument rather than a wrapper.
            loaderBuilder.e2(new x2(4, nativeAdOptions.a, -1, nativeAdOptions.c, nativeAdOptions.d,
                    loaderVideoOptions != null ? new r(loaderVideoOptions) : null, nativeAdOptions.f, nativeAdOptions.b));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to specify native ad options", ex);
        }

        MyCreationAdListener adListener = new MyCreationAdListener(this);
        try {
            loaderBuilder.W3(new ij2(adListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to set AdListener.", ex);
        }

        try {
            // A failed build leaves adLoader null, so no ad is requested below.
            adLoader = new e_2(this, loaderBuilder.S5());
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to build AdLoader.", ex);
        }

        // Ad request with a registered test device
        wm2 requestBuilder = new wm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xm2 nativeAdRequest = new xm2(requestBuilder);
        try {
            // Sent only after the listeners and options are on the builder, because S5 above built
            // the loader from it.
            if (adLoader != null) adLoader.b.i4(pj2.a(adLoader.a, nativeAdRequest));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to load ad.", ex);
        }

        videoGrid = findViewById(R.id.lstfavouriteVideo);


        backButton = findViewById(R.id.fback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // Routes the button to onBackPressed, so it leads to Home_Activity just like the
                // back key.
                onBackPressed();
            }
        });

        // With no saved videos the grid keeps no adapter, so it shows no items and the click
        // listener below never fires.
        if (app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App").size() > 0) {
            videoGrid.setExpanded(true);
            videoAdapter = new MyWorksAdapter(this, app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App"));
            videoGrid.setAdapter(videoAdapter);
        }
        videoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped position indexes a freshly fetched list. It picks the right path only
                // while getSavedVideos returns the same paths, in the same order, as when the
                // adapter was built.
                String videoPath = app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App").get(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", videoPath);


                Intent intent;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.common.util.AppUtils.getSavedVideos("Indian Short Video Maker & Sharing App").get(position)));

                intent.setDataAndType(Uri.parse(videoPath), "video/*");

                // startActivity throws ActivityNotFoundException when no installed app handles
                // this intent.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
