/*
 * Handles the entry chosen in the long-press dialog by comparing its text: Save Video calls
 * saveVideo only when requestStoragePermission returns true, and Cancel dismisses the dialog.
 */
package app.video.feed;

import android.content.DialogInterface;

import app.watch.ProgressHelper;

/**
 * Dialog click listener for video save options.
 */
public class SaveVideoDialogListener implements DialogInterface.OnClickListener {
    public final FeedFragment fragment;
    public final CharSequence[] options;
    public final VideoItem video;

    public SaveVideoDialogListener(FeedFragment fragment, CharSequence[] options, VideoItem video) {
        this.fragment = fragment;
        this.options = options;
        this.video = video;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (options[item].equals("Save Video")) {
            // When requestStoragePermission returns false, the video is not saved on this click.
            if (ProgressHelper.requestStoragePermission(fragment.getActivity())) {
                fragment.saveVideo(video);
            }
        } else if (options[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
