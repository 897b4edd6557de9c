/*
 * Six c_2 overrides, five of them empty; A shows the video list's bannerLayout and puts its adView
 * into the given layout, catching any exception.
 */
package app.maker.main.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Activity.Activity_VideoList;

import e.l.b.d.a.c_2;

public class BannerAdListener extends c_2 {
    public final Activity_VideoList activity;
    public final RelativeLayout layout;

    public BannerAdListener(Activity_VideoList activity, RelativeLayout layout) {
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
            // Clearing the layout first lets a repeated call succeed, because addView throws for a
            // view that already has a parent.
            layout.removeAllViews();
            layout.addView(activity.adView);
        }catch (Exception e){

        }
    }
}
