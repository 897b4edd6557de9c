package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dorlara.indianvideomaker.R;

import d.b.c.h_2;
import d.m.a.k_2;

import app.listeners.MainMenuClickListener;
import app.video.MainFragment;
import app.watch.AppConstants;

/**
 * Hosts MainFragment and stores the launch intent, screen width and preferences in shared statics.
 */
public class MainMenuActivity extends h_2 {
    public static Intent launchIntent = null;
    public static String deviceToken = null;

    public MainFragment mainFragment;

    public long lastBackPressTime;


    @Override
    public void onBackPressed() {
        // The fragment handles back first; only when it returns false does the activity act.
        if (!mainFragment.onBackPressed()) {
            if (D().c() != 0) {
                g.a();

            } else if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                startActivity(new Intent(MainMenuActivity.this, Home_Activity.class));
            } else {
                startActivity(new Intent(MainMenuActivity.this, Home_Activity.class));
                this.lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);


        launchIntent = getIntent();
        // Clears the intent after saving it, so later getIntent calls do not see the launch extras
        // again.
        setIntent((Intent) null);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        AppConstants.screenWidth = metrics.widthPixels;

        AppConstants.sharedPreferences = getSharedPreferences(AppConstants.prefsName, 0);
        AppConstants.sharedPreferences.getString(AppConstants.keyFirst, "");
        AppConstants.sharedPreferences.getString(AppConstants.keySecond, "");
        AppConstants.sharedPreferences.getString(AppConstants.keyThird, "");

        // The string "null" counts as unset because it is the default stored below.
        if (deviceToken == null || deviceToken.equals("") || deviceToken.equals("null")) {

            deviceToken = AppConstants.sharedPreferences.getString("device_token", "null");
        }


        // The fragment is added only on first creation; after recreation it is taken back from the
        // fragment manager instead, so it is not added twice.
        if (savedInstanceState == null) {
            this.mainFragment = new MainFragment();
            k_2 fragmentManager = (k_2) D();
            d.m.a.a addFragment = new d.m.a.a(fragmentManager);

            addFragment.e(R.id.container, this.mainFragment, null, 2);
            addFragment.c();

            findViewById(R.id.container).setOnClickListener(new MainMenuClickListener(this));

        } else {
            // Assumes the first fragment in the manager is the MainFragment.
            this.mainFragment = (MainFragment) D().d().get(0);
        }

    }

}
