/*
 * Implements the b_2.a interface with no methods of its own and keeps the main activity it was
 * given in activity.
 */
package app.main.listeners;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

import i.a.a.a.b_2;

/**
 * Listener registered by the main activity.
 */
public class DrawerListener implements b_2.a {

    public final App_Main_Activity activity;

    public DrawerListener(App_Main_Activity activity) {
        this.activity = activity;
    }
}
