/*
 * On click, resets the export progress view, hides the export layout, closes the dialog and asks
 * the system for an app that returns image content, with the result delivered back to the
 * activity. If no app can handle that request, a short error toast is shown instead.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;
import com.dorlara.indianvideomaker.R;

public class PickImageClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Activity_Createvideo activity;

    public PickImageClickListener(Activity_Createvideo activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.exportProgressView.b(0, true);
        activity.exportLayout.setVisibility(View.GONE);
        // Dismissed before launching, so the dialog is closed even when no picker is found.
        dialog.dismiss();
        try {
            // 9162 is the request code of the picked image
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
