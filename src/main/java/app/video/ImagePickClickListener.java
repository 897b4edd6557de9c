/*
 * Handles a tap on an image slot of the create-video screen, reached through that screen's static
 * instance. When the export layout is not visible, it records the tapped slot and launches the
 * system image picker. When export is showing, it shakes that layout and opens a confirmation
 * dialog. The dialog's close, yes and no buttons each get their own listener.
 */
package app.video;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlara.indianvideomaker.Activity.Activity_Createvideo;
import com.dorlara.indianvideomaker.R;

import app.ui.listener.CancelDialogListener;
import app.ui.listener.DismissDialogListener;
import app.ui.listener.PickImageClickListener;

public class ImagePickClickListener implements View.OnClickListener {


    public final ImageAdapter.ImageViewHolder holder;

    /**
     * The adapter argument is not kept. The holder alone is enough to find the slot.
     */
    public ImagePickClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        Activity_Createvideo createvideo = Activity_Createvideo.instance;

        // Read at click time, so it reflects the holder's current position rather than the
        // position at bind time.
        int index = holder.getAdapterPosition();

        if (createvideo.exportLayout.getVisibility() != View.VISIBLE) {
            // Stored on the screen before the picker starts. The result comes back to that screen
            // tagged with request code 9162.
            createvideo.currentImageIndex = index;
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                createvideo.startActivityForResult(intent, 9162);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(createvideo, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }

        } else {

            createvideo.exportLayout.startAnimation(createvideo.shakeAnimation);

            final Dialog dialog = new Dialog(createvideo);
            dialog.setContentView(R.layout.dialog_exit_screen);

            TextView tv_title = dialog.findViewById(R.id.tv_title);
            tv_title.setText("Changing an image will stop current progress.");

            View iv_close = dialog.findViewById(R.id.iv_close);
            // The close icon dismisses the dialog through DismissDialogListener.
            iv_close.setOnClickListener(new DismissDialogListener(createvideo, dialog));


            View btn_yes = dialog.findViewById(R.id.btn_yes);
            // Yes goes to PickImageClickListener together with the dialog, so the decision to
            // replace the image is carried out there.
            btn_yes.setOnClickListener(new PickImageClickListener(createvideo, dialog));


            View btn_no = dialog.findViewById(R.id.btn_no);
            btn_no.setOnClickListener(new CancelDialogListener(createvideo, dialog));


            dialog.show();

        }


    }

}
