/*
 * On click, starts App_WebActivity when the main activity reports a network connection, and
 * otherwise shows a short no-connection toast.
 */
package app.main.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_Main_Activity;
import com.dorlara.indianvideomaker.Splash_Exit.App_Activity.App_WebActivity;

/**
 * Click listener for web page button
 */
public class WebPageClickListener implements View.OnClickListener {

    public final App_Main_Activity activity;

    public WebPageClickListener(App_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The network check comes first, so App_WebActivity is never started offline.
        if (activity.isNetworkConnected()) {
            activity.startActivity(new Intent(activity, App_WebActivity.class));
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
