/*
 * Shows a single-column list of categories passed in through the launching intent and loads ads
 * into the screen's layouts. onCreate requests one ad through loadBannerAd. It then builds a
 * native ad loader step by step: listeners, options, build, then a load request. Each remote step
 * catches its own RemoteException, so one failing step is logged and the rest still run.
 * Categories get a rotating icon order from a static counter shared by every instance of this
 * screen. Both the back button and system back leave by starting the video list screen and
 * finishing this one.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.CategoryAdapter;
import app.model.Category;

import com.dorlara.indianvideomaker.R;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import media.video.app.ads.AdLoadListener;
import media.video.app.ads.BannerAdListener;
import app.util.NativeAdLoadedListener;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_CategoryList extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener {

    public RelativeLayout adContainerView, bannerLayout;
    public i_2 adView;
    /**
     * Set to the newest instance in onCreate and passed to the adapter as its context.
     */
    public static Activity_CategoryList instance;
    public RelativeLayout nativeAdLayout;
    public k_2 nativeAd;
    /**
     * Static, so it keeps its value across launches of this screen within the process, and
     * numbering resumes where the last list stopped.
     */
    public static int iconIndex;
    /**
     * Ten drawables; iconIndex cycles through their positions 0 to 9.
     */
    public static final List<Integer> ICONS = Arrays.asList(
            R.drawable.box_0,
            R.drawable.box_1,
            R.drawable.box_2,
            R.drawable.box_3,
            R.drawable.box_4,
            R.drawable.box_5,
            R.drawable.box_6,
            R.drawable.box_7,
            R.drawable.box_8,
            R.drawable.box_9
           );

    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public ArrayList<Category> categoryList = new ArrayList<>();
    public ImageView backButton;


    /**
     * Configures a new ad view with the size and the unit id from the admob_Banner resource. It
     * attaches a listener that receives the given container and sends a request built from an
     * empty builder. Each call replaces the previously stored adView.
     */
    public final void loadBannerAd(RelativeLayout banner_container) {
        adView = new i_2(this);
        adView.setAdSize(g_2.f);
        adView.setAdUnitId(getString(R.string.admob_Banner));
        f_2.a builder = new f_2.a();
        f_2 adRequest = new f_2(builder);
        adView.setAdListener(new BannerAdListener(this, banner_container));
        adView.a(adRequest);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        adContainerView = findViewById(R.id.banner_250);
        NativeAdLayout nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // Google ADMOB ADS :
        bannerLayout  = findViewById(R.id.banner);
        loadBannerAd(adContainerView);
        // Facebook ADS
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        // ADMOB NATIVE ADS
        nativeAdLayout = findViewById(R.id.native_ADmobAds_Layout);
        String adUnitId = getString(R.string.admob_Native_Banner);

        // Build the native ad loader for the native banner unit
        e.l.b.d.d.k_2.n(this, "context cannot be null");
        bk2 adClient = mk2.j.b;
        bb adapterCreator = new bb();
        // The loader builder is configured through the try blocks below in order. The build step
        // must come last, because the loader is built from whatever was set before it.
        al2 loaderBuilder = (al2) new hk2(adClient, this, adUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            loaderBuilder.s6(new p5(nativeAdListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to add google native ad listener", ex);
        }

        u.a videoOptionsBuilder = new u.a();
        videoOptionsBuilder.a = false;
        u videoOptions = videoOptionsBuilder.a();
        e.l.b.d.a.d0.a.a_2 adOptionsBuilder = new e.l.b.d.a.d0.a.a_2();
        adOptionsBuilder.d = videoOptions;
        e.l.b.d.a.d0.a adOptions = adOptionsBuilder.a();
        e_2 adLoader = null;
        try {
            u adVideoOptions = adOptions.e;
            // The video options are wrapped only when present; otherwise null is passed in their
            // place.
            x2 nativeAdOptions = new x2(4, adOptions.a, -1, adOptions.c, adOptions.d,
                    adVideoOptions != null ? new r(adVideoOptions) : null, adOptions.f, adOptions.b);
            loaderBuilder.e2(nativeAdOptions);
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to specify native ad options", ex);
        }

        AdLoadListener adListener = new AdLoadListener(this);
        try {
            loaderBuilder.W3(new ij2(adListener));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.u2("Failed to set AdListener.", ex);
        }
        try {
            // If the build throws, adLoader stays null, and no ad is requested below.
            adLoader = new e_2(this, loaderBuilder.S5());
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to build AdLoader.", ex);
        }

        wm2 requestBuilder = new wm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        xm2 adRequest = new xm2(requestBuilder);

        // Start loading the ad in the background.
        try {
            // Skipped when the build above failed, so no request is sent in that case.
            if (adLoader != null) adLoader.b.i4(pj2.a(adLoader.a, adRequest));
        } catch (RemoteException ex) {
            e.l.b.d.d.k_2.p2("Failed to load ad.", ex);
        }

        recyclerView = findViewById(R.id.rv_category_list);
        backButton = findViewById(R.id.ib_back);
        instance = this;

        if (getIntent() != null) {
            // A missing extra yields null here, which makes the check below skip list setup and
            // leaves the RecyclerView without an adapter.
            categoryList = (ArrayList<Category>) getIntent().getSerializableExtra("categoryList");
        }
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                // Example: with iconIndex at 8 and three categories, they get orders 8, 9 and 0,
                // and the next screen starts at 1.
                categoryList.get(i).order = iconIndex;
                if (iconIndex == ICONS.size() - 1) {
                    iconIndex = 0;
                } else {
                    iconIndex = iconIndex + 1;
                }
            }
            // Span count 1 gives a grid with a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new CategoryAdapter(instance, categoryList,ICONS, this);
            recyclerView.setAdapter(adapter);
        }



        // The on-screen back button and the system back key share the same exit path.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back here starts Activity_VideoList and closes this screen.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Does not call super; the list is started anew and this activity closes.
        Intent i = new Intent(this, Activity_VideoList.class);
        startActivity(i);
        // Finishing after starting the list removes this screen from the back stack, so leaving
        // the video list does not come back here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
