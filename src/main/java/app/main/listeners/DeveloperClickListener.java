/*
 * Opens a store developer page through an ACTION_VIEW intent, but only when the main activity
 * reports a network connection; offline clicks show a short toast instead.
 */
package app.main.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

/**
 * Click listener for developer button
 */
public class DeveloperClickListener implements View.OnClickListener {

    public final App_Main_Activity activity;

    public DeveloperClickListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The network check runs first, so startActivity is never reached offline.
        if (activity.isNetworkConnected()) {
            String link = "https://play.google.com/store/apps/developer?id=Example+Studio";
            try {
                Intent myAppLinks = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                activity.startActivity(myAppLinks);
            } catch (ActivityNotFoundException e) {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the view intent; the catch shows a long toast instead of letting the click crash
                // the activity.
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }

    }
}
