/*
 * Ad callback for the category list. Only its A override does any work: it shows the activity's
 * banner container and puts the activity's adView into the given layout.
 */
package media.video.app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.Activity.Activity_CategoryList;

import e.l.b.d.a.c_2;

public class BannerAdListener extends c_2 {
    public final Activity_CategoryList activity;
    public final RelativeLayout layout;

    public BannerAdListener(Activity_CategoryList activity, RelativeLayout layout) {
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
            // Clearing first detaches adView if it is already in this layout, because adding a
            // view that still has a parent throws.
            layout.removeAllViews();
            layout.addView(activity.adView);
        }catch (Exception e){

        }
    }
}
