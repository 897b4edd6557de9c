/*
 * Overrides six c_2 methods, five of them empty; A shows the activity's bannerLayout and places
 * its adView in the given layout, catching any exception.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Activity.Back_Activity;

import e.l.b.d.a.c_2;

public class BackBannerListener extends c_2 {
    public final Back_Activity activity;
    public final RelativeLayout layout;

    public BackBannerListener(Back_Activity activity, RelativeLayout layout) {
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
            // Clearing first means a repeated call re-adds the adView instead of failing, as
            // addView rejects a view that still has a parent.
            layout.removeAllViews();
            layout.addView(activity.adView);
        }catch (Exception e){

        }
    }
}
