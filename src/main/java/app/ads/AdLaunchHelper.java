/*
 * Shows a spinning "Loading Ads" progress dialog, starts the target activity at once, and only
 * then checks the interstitial held statically by App_Splash_Activity. If that interstitial's
 * remote object reports p() as true, a c_2 listener that maps its callbacks onto AdCallback is
 * registered and e() is called. Otherwise, or on any exception, the caller gets onAdUnavailable.
 * The dialog is kept in progressDialog so that both the listener and the fallback paths can call
 * a() on it after launchWithAd has returned.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import e.l.b.d.a.c_2;
import e.l.b.d.a.f_2;
import e.l.b.d.d.k_2;
import e.l.b.d.g.a.bn2;
import e.l.b.d.g.a.dl2;
import e.m.a.e_2;

/**
 * Shows a loading progress dialog, starts the target activity and then
 * shows the interstitial ad if one is loaded.
 */
public class AdLaunchHelper {

    /**
     * Receives the launch outcome; onAdUnavailable covers both an ad that is not ready and any
     * exception thrown during the check.
     */
    public interface AdCallback {
        void onAdShown();
        void onAdUnavailable();
        void onAdClicked();
        void onAdDismissed();
        void onAdFailed(int errorCode);
        void onAdsLoaded();
    }

    /**
     * Set on each launch, and the listener methods read this field rather than the local, so they
     * act on the dialog of the most recent launch.
     */
    public e_2 progressDialog;

    public void launchWithAd(final Activity activity, final Intent targetIntent, final AdCallback callback) {
        // Show loading dialog
        e_2 hud = new e_2(activity);
        hud.b(e_2.b_2.SPIN_INDETERMINATE);
        e_2.a hudDialog = hud.a_4;
        hudDialog.h = "Loading Ads";
        TextView labelView = hudDialog.f;
        // Stays false when the holder has no remote object or the remote call throws, and either
        // case leads to the unavailable branch.
        boolean adLoaded = false;
        if (labelView != null) {
            labelView.setText("Loading Ads");
            hudDialog.f.setVisibility(View.VISIBLE);
        }
        hud.a_4.setCancelable(true);
        hud.a_4.setOnCancelListener(null);
        hud.f = 2;
        hud.b = 0.5F;
        Dialog dialog = hud.a_4;
        // The dialog is shown only when it is not already on screen, with g set to false first.
        if (dialog == null || !dialog.isShowing()) {
            hud.g = false;
            hud.a_4.show();
        }
        progressDialog = hud;

        // Start target activity first
        activity.startActivity(targetIntent);

        // Safely show ad if loaded
        try {
            // A null adMobInterstitial throws NullPointerException here, and the outer catch turns
            // it into onAdUnavailable.
            bn2 adHolder = App_Splash_Activity.adMobInterstitial.a;
            try {
                dl2 remoteAd = adHolder.e_4;
                if (remoteAd != null) {
                    adLoaded = remoteAd.p();
                }
            } catch (RemoteException e) {
                k_2.z2("#007 Could not call remote method.", e);
            }
            if (adLoaded) {
                App_Splash_Activity.adMobInterstitial.b(new c_2() {
                    @Override
                    public void q() {
                        if (progressDialog != null) progressDialog.a();
                        // On dismissal, a() runs on the dialog, the caller is told, and then a
                        // newly built f_2 is passed to the interstitial's a().
                        callback.onAdDismissed();
                        App_Splash_Activity.adMobInterstitial
                                .a(new f_2(new f_2.a()));
                    }

                    @Override
                    public void r(int i) {
                        // Passes on the int that r() receives unchanged, then calls a() on the
                        // dialog.
                        callback.onAdFailed(i);
                        if (progressDialog != null) progressDialog.a();
                    }

                    @Override
                    public void x() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void k() {
                        callback.onAdShown();
                    }

                    @Override
                    public void A() {
                        callback.onAdsLoaded();
                    }

                    @Override
                    public void z() {
                        // no-op
                    }

                    @Override
                    public void B() {
                        // no-op
                    }
                });

                App_Splash_Activity.adMobInterstitial.e();
            } else {
                callback.onAdUnavailable();
                if (progressDialog != null) progressDialog.a();
            }
        } catch (Exception ignored) {
            if (progressDialog != null) progressDialog.a();
            callback.onAdUnavailable();
        }
    }
}
