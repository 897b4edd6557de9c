/*
 * Subclasses m_2 only to carry a final reference to the AppOpenManager given to its constructor.
 */
package app.ads;

import com.dorlara.indianvideomaker.Ads.AppOpenManager;

import e.l.b.d.a.m_2;

public class AppOpenManagerWrapper extends m_2 {
    public final AppOpenManager manager;

    public AppOpenManagerWrapper(AppOpenManager manager) {
        this.manager = manager;
    }
}
