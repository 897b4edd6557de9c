/*
 * Runs when the user confirms a delete: it reads the path at the DeleteClickListener's stored
 * index in its adapter's list, deletes the file, drops the path, broadcasts a media-scanner
 * request for that file and refreshes the list.
 */
package app.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(deleteListener.adapter.videoPaths.get(deleteListener.index));
        // A path whose file is already gone is still removed from the list; a file that can't be
        // deleted stays listed.
        if (file.exists() && !file.delete()) {
            // The dialog is still dismissed when the delete fails, so it never stays open.
            dialog.dismiss();
            return;
        }
        deleteListener.adapter.videoPaths.remove(deleteListener.index);
        deleteListener.adapter.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        deleteListener.adapter.notifyDataSetChanged();
        // A toast is shown only when this removal emptied the list.
        if (deleteListener.adapter.videoPaths.size() == 0) {
            Toast.makeText(deleteListener.adapter.context, "No Video Found..", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
