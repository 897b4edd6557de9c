/*
 * Hosts MainMenuFragment in R.id.container and sets up shared app state on creation. onCreate
 * moves the launching intent into the static launchIntent and stores the screen width and the
 * SharedPreferences handle in AppConstants. It also loads deviceToken from preferences when the
 * field has no usable value. Back presses go to the fragment first, then to the fragment back
 * stack, and otherwise to Home_Activity.
 */
package com.dorlara.indianvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dorlara.indianvideomaker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.listener.MainMenuClickListener;
import app.video.MainMenuFragment;
import app.watch.AppConstants;

public class MainMenuActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance; onCreate fills it from getIntent() just
     * before clearing the activity's own intent.
     */
    public static Intent launchIntent = null;
    /**
     * Counted as missing when null, empty or the text "null"; onCreate then reads device_token
     * from preferences. The default there is also "null", so an unset token is read again on the
     * next creation.
     */
    public static String deviceToken = null;

    public MainMenuFragment mainFragment;

    /**
     * Zero until the first back press that reaches the time check, then the epoch millis of the
     * press that last refreshed it.
     */
    public long lastBackPressTime;


    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; when its onBackPressed returns true nothing else
        // happens. Otherwise super pops the top back-stack entry if there is one, and with an
        // empty stack Home_Activity is started in both branches, which differ only in whether the
        // timestamp is refreshed. Example: a press at 10000 ms records 10000; one at 11500 passes
        // the 2000 ms check and keeps 10000; one at 12500 fails it and records 12500.
        if (!mainFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
                super.onBackPressed();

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
        // After this, getIntent() in this activity returns null; the launching intent stays
        // reachable through launchIntent.
        setIntent(null);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // Width in pixels of the default display, shared through AppConstants.
        AppConstants.screenWidth = metrics.widthPixels;

        AppConstants.sharedPreferences = getSharedPreferences(AppConstants.prefsName, MODE_PRIVATE);
        AppConstants.sharedPreferences.getString(AppConstants.keyFirst, "");
        AppConstants.sharedPreferences.getString(AppConstants.keySecond, "");
        AppConstants.sharedPreferences.getString(AppConstants.keyThird, "");

        if (deviceToken == null || deviceToken.equals("") || deviceToken.equals("null")) {

            deviceToken = AppConstants.sharedPreferences.getString("device_token", "null");
        }


        // A fresh start adds the fragment. After a recreation the fragment manager has already
        // restored it, so the first restored fragment is taken instead of adding a second one; the
        // cast requires that fragment to be a MainMenuFragment.
        if (savedInstanceState == null) {
            this.mainFragment = new MainMenuFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction addFragment = fragmentManager.beginTransaction();

            addFragment.replace(R.id.container, this.mainFragment);
            addFragment.commit();

            // This click listener is set only on a fresh start, not on the restore path.
            findViewById(R.id.container).setOnClickListener(new MainMenuClickListener(this));

        } else {
            this.mainFragment = (MainMenuFragment) getSupportFragmentManager().getFragments().get(0);
        }

    }

}
