/*
 * Forwards a tap on a video row to the adapter's OnVideoSelectedListener, passing the row's
 * current position and its TemplateItem. A null listener makes the tap do nothing.
 */
package app.video;

import android.view.View;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;

    public VideoItemClickListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        VideoListAdapter.OnVideoSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onVideoSelected(holder.getAdapterPosition(), adapter.videos.get(holder.getAdapterPosition()));
        }
    }
}
