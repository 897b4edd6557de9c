/*
 * Click handler that only dismisses the dialog it was built with; the activity passed to the
 * constructor is neither kept nor used.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;

public class CancelDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogListener(Activity_Createvideo activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
