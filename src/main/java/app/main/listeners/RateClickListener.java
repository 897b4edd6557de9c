/*
 * On click, opens the app's store details page with an ACTION_VIEW intent and shows a long toast
 * if no installed app can handle it; no network check is made first.
 */
package app.main.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;

/**
 * Click listener for rate button
 */
public class RateClickListener implements View.OnClickListener {

    public final App_Main_Activity activity;

    public RateClickListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String link = "https://play.google.com/store/apps/details?id=" + "com.example.videoapp";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // FLAG_ACTIVITY_NEW_TASK asks for the store page to be started as a new task rather
            // than in the main activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
