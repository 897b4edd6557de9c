/*
 * A PopupWindow that inflates R.layout.popupwindow and uses its layout passes to measure how much
 * of the screen the soft keyboard covers. On each global layout, the display height is compared
 * with the bottom of the visible frame, the result is stored for the current orientation, and
 * applyBottomMargin receives it. That method raises the input layout of the WatchVideos_F held in
 * listener by the same amount, so listener must be set to a WatchVideos_F before any margin is
 * applied.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorlara.indianvideomaker.R;
import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class KeyboardAwarePopup extends PopupWindow {

    public Activity activity;
    public View contentView, rootView;
    public int portraitHeight, landscapeHeight;
    public PopupCallback listener;

    public KeyboardAwarePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, which moves the bottom of
        // the visible frame; ALWAYS_VISIBLE asks for the keyboard to be shown.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        rootView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (contentView == null) {
                    return;
                }

                Point portrait = new Point();
                KeyboardAwarePopup.this.activity.getWindowManager().getDefaultDisplay().getSize(portrait);

                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int orientation = KeyboardAwarePopup.this.activity.getResources().getConfiguration().orientation;

                // Height of the screen area covered by the keyboard
                int keyboardHeight = portrait.y - r.bottom;
                // Example: a display height of 1920 and a visible frame bottom of 1200 give 720. A
                // hidden keyboard gives 0, which leaves both stored heights unchanged but is still
                // passed on, so the margin returns to 0.
                if (keyboardHeight == 0) {
                    // Keyboard hidden
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitHeight = keyboardHeight;
                } else {
                    landscapeHeight = keyboardHeight;
                }

                applyBottomMargin(keyboardHeight, orientation);
            }
        });
    }

    public final void applyBottomMargin(int keyboardHeight, int orientation) {
        if (listener != null) {
            // The cast throws ClassCastException if listener is any other PopupCallback.
            WatchVideos_F watchScreen = (WatchVideos_F) listener;
            Log.d("resp", "" + keyboardHeight);
            // New LayoutParams replace the old ones at the input layout's current width and
            // height, so any rules or other margins it had are not carried over.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(watchScreen.inputLayout.getWidth(), watchScreen.inputLayout.getHeight());
            layoutParams.bottomMargin = keyboardHeight;
            watchScreen.inputLayout.setLayoutParams(layoutParams);
        }
    }

}
