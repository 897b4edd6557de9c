package app.main.listeners;

import android.content.IntentSender;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Splash_Activity;

import e.l.b.f.a.a.a;
import e.l.b.f.a.a.c_2;
import e.l.b.f.a.h.b_2;

/**
 * Success listener for app update check.
 */
public final class UpdateSuccessListener implements b_2 {

    public final App_Splash_Activity activity;

    public UpdateSuccessListener(App_Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        a appUpdateInfo = (a) result;
        // Status 2 and a non-null result for type 1 select the update flow; any other result
        // starts the app directly.
        if (appUpdateInfo.o() == 2 && appUpdateInfo.j(c_2.c(1)) != null) {
            try {
                // If sending the intent fails, the exception is printed and the app starts anyway.
                activity.appUpdateManager.b(appUpdateInfo, 1, activity.currentActivity, 101);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                activity.startApp();
            }
        } else {

            activity.startApp();
        }


    }
}
