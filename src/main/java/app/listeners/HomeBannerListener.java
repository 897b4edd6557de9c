/*
 * Overrides six c_2 methods and leaves five empty; in A the home activity's bannerLayout is made
 * visible and its adView put into the given layout, with any exception caught.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Activity.Home_Activity;

import e.l.b.d.a.c_2;

public class HomeBannerListener extends c_2 {
    public final Home_Activity activity;
    public final RelativeLayout layout;

    public HomeBannerListener(Home_Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void r(int errorCode) {
    }

    @Override
    public void x() {

    }

    @Override
    public void k() {
    }

    @Override
    public void q() {
    }

    @Override
    public void z() {

    }

    @Override
    public void A() {
        try {
            activity.bannerLayout.setVisibility(View.VISIBLE);
            // Removing the layout's children first detaches an adView added by an earlier call,
            // because addView throws for a view that still has a parent.
            layout.removeAllViews();
            layout.addView(activity.adView);
        }catch (Exception e){

        }
    }
}
