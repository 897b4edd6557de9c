/*
 * Built by MyWorksAdapter for each row with that row's position. A click opens a Yes/No dialog
 * whose Yes button hands this listener to ConfirmDeleteListener, which reads adapter and index
 * from it; No only dismisses.
 */
package app.video;

import android.content.DialogInterface;
import android.view.View;


public class DeleteClickListener implements View.OnClickListener {
    public final MyWorksAdapter adapter;
    public final int index;

    public DeleteClickListener(MyWorksAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context);
        alertDialog.setTitle("Confirmation ");
        alertDialog.setMessage("Are you sure you want to delete ?");
        alertDialog.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create();
        alertDialog.show();
    }
}
