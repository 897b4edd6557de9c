/*
 * Overrides six c_2 methods, five empty; A makes the screen's bannerLayout visible and moves its
 * adView into the given layout, catching any exception.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Activity.My_Creation;

import e.l.b.d.a.c_2;

public class MyCreationBannerListener extends c_2 {
    public final My_Creation creation;
    public final RelativeLayout layout;

    public MyCreationBannerListener(My_Creation creation, RelativeLayout layout) {
        this.creation = creation;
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
            creation.bannerLayout.setVisibility(View.VISIBLE);
            // Emptying the layout first detaches an adView placed by an earlier call, since
            // addView throws while a view still has a parent.
            layout.removeAllViews();
            layout.addView(creation.adView);
        }catch (Exception e){

        }
    }
}
