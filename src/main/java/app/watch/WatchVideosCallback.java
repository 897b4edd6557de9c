/*
 * Only onListLoaded acts: it ignores the list, clears the comment input, hides the send progress,
 * shows the send button and adds one to the comment count at currentPosition.
 */
package app.watch;

import android.view.View;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

import app.video.feed.VideoItem;

import java.util.ArrayList;

public class WatchVideosCallback implements ResultCallback {

    public final WatchVideos_F fragment;

    public WatchVideosCallback(WatchVideos_F fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String success) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onListLoaded(ArrayList list) {
        fragment.commentEdit.setText(null);
        fragment.sendProgress.setVisibility(View.GONE);
        fragment.sendButton.setVisibility(View.VISIBLE);
        // commentCount must parse as an int; "4" becomes "5" and is stored back as a string before
        // the adapter refreshes.
        int count = Integer.parseInt(fragment.videoList.get(fragment.currentPosition).commentCount) + 1;
        VideoItem item = fragment.videoList.get(fragment.currentPosition);
        item.commentCount = "" + count;
        fragment.videoList.set(fragment.currentPosition, item);
        fragment.adapter.notifyDataSetChanged();
    }
}
