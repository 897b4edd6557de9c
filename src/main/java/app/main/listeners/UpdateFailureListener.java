/*
 * Implements the a interface: when b receives an exception, its stack trace is printed and the
 * splash activity's startApp runs, so the failure does not stop the app from starting.
 */
package app.main.listeners;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import e.l.b.f.a.h.a;

/**
 * Failure listener for app update check.
 */
public final class UpdateFailureListener implements a {

    public final App_Splash_Activity activity;

    public UpdateFailureListener(App_Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(final Exception e) {
        e.printStackTrace();
        activity.startApp();
    }
}
