package com.dorlara.indianvideomaker.Ads;

import android.app.Application;

import com.dorlara.indianvideomaker.R;

import app.ads.AppOpenManagerWrapper;
import e.l.b.d.a.AppOpenAd;
import e.l.b.d.a.f_2;

/**
 * Requests an app-open ad as soon as it is created, when the app starts.
 */
public class AppOpenManager {
    public final Application application;

    /**
     * Constructing one already issues a load, so every new instance sends its own app-open
     * request.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_App_Open), new f_2(new f_2.a()), 1, new AppOpenManagerWrapper(this));
    }
}
