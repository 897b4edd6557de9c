package app.ui.listener;

import android.view.View;

import com.dorlara.indianvideomaker.Activity.MainMenuActivity;

/**
 * Click listener whose constructor and onClick both do nothing, so clicks it receives have no
 * effect.
 */
public class MainMenuClickListener implements View.OnClickListener {


    public MainMenuClickListener(MainMenuActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
