/*
 * Dismisses its dialog on click and does nothing else; the activity argument is accepted but never
 * stored.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Activity_Createvideo activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
