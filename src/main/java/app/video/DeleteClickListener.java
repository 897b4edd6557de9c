package app.video;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Asks for confirmation before deleting the video at a fixed list position.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final MyWorksAdapter adapter;
    public final int index;

    public DeleteClickListener(MyWorksAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        d.b.c.g_2.a alertDialog = new d.b.c.g_2.a(this.adapter.context);
        AlertController.b_2 params = alertDialog.a;
        params.d = "Confirmation ";
        params.f = "Are you sure you want to delete ?";
        params.g = "Yes";
        // Only the positive button leads to deletion; "No" just closes the dialog.
        params.h = new ConfirmDeleteListener(this);
        params.i = "No";
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        // Builds the dialog before showing it.
        alertDialog.a();
        alertDialog.b();
    }
}
