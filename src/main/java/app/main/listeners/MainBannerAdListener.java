/*
 * Extends c_2 so that, when A is called, the main activity's banner layout is made visible and its
 * banner view is placed in the given container; every other override is empty.
 */
package app.main.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

import e.l.b.d.a.c_2;

/**
 * Admob banner ad listener for main activity
 */
public class MainBannerAdListener extends c_2 {

    public final App_Main_Activity activity;
    public final RelativeLayout container;

    public MainBannerAdListener(App_Main_Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void A() {
        try {
            activity.bannerLayout.setVisibility(View.VISIBLE);
            // Clearing the container first keeps the banner view as its only child across repeated
            // A calls; any exception from these steps is caught and ignored.
            container.removeAllViews();
            container.addView(activity.bannerAdView);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void k() {
    }

    @Override
    public void q() {
    }

    @Override
    public void r(int code) {
    }

    @Override
    public void x() {
    }

    @Override
    public void z() {
    }
}
