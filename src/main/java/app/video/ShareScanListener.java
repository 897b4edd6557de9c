package app.video;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media scanner knows the video, offers it to share.
 */
public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MyWorksAdapter adapter;

    public ShareScanListener(MyWorksAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
        adapter.context.startActivity(Intent.createChooser(share, "Share video").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
