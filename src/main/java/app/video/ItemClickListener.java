/*
 * Forwards a click on a whole watch-feed row as onItemClick(position, item, view). The callback is
 * cast to WatchVideos_F.WatchItemHandler, so any other callback type throws ClassCastException on
 * click; the view holder argument is not kept.
 */
package app.video;

import android.view.View;

import app.video.feed.VideoItem;

import com.dorlara.indianvideomaker.utils.WatchVideos_F;

public class ItemClickListener implements View.OnClickListener {
    public final WatchVideosAdapter.WatchItemCallback callback;
    public final VideoItem item;
    public final int position;

    public ItemClickListener(WatchVideosAdapter.WatchViewHolder watchViewHolder, WatchVideosAdapter.WatchItemCallback watchItemCallback, int position, VideoItem videoItem) {
        this.callback = watchItemCallback;
        this.position = position;
        this.item = videoItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((WatchVideos_F.WatchItemHandler) this.callback).onItemClick(this.position, this.item, view);
    }
}
