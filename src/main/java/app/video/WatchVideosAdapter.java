/*
 * Binds VideoItem entries to full-size rows that show a user name, a sound label and a
 * description. Each bind attaches three click listeners: one on the whole row, one on the username
 * and one on the shared layout. All three hand position, item and the clicked view to the same
 * callback.
 */
package app.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.feed.VideoItem;

import com.dorlara.indianvideomaker.R;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

public class WatchVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videos;
    public WatchItemCallback callback;

    /**
     * Declares no methods; the click listeners cast it to WatchVideos_F.WatchItemHandler to call
     * onItemClick.
     */
    public interface WatchItemCallback {
    }

    public WatchVideosAdapter(Context context, ArrayList<VideoItem> videoItems, WatchItemCallback callback) {
        this.videos = videoItems;
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the layout's root parameters, so MATCH_PARENT both
        // ways is set here to make every item fill the list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_layout, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new WatchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WatchViewHolder watchViewHolder = (WatchViewHolder) viewHolder;
        VideoItem videoItem = this.videos.get(position);
        // Any exception during binding is swallowed, and values set before the exception stay in
        // place.
        try {
            watchViewHolder.itemView.setOnClickListener(new ItemClickListener(watchViewHolder, this.callback, position, videoItem));
            watchViewHolder.usernameView.setOnClickListener(new UsernameClickListener(watchViewHolder, this.callback, position, videoItem));
            watchViewHolder.sharedLayout.setOnClickListener(new SharedLayoutClickListener(watchViewHolder, this.callback, position, videoItem));
            watchViewHolder.usernameView.setText(videoItem.firstName + " " + videoItem.lastName);
            // An empty or absent sound name falls back to the poster's name; for example,
            // soundName "null" with names A and B shows "original sound - A B".
            if (videoItem.soundName == null || videoItem.soundName.equals("") || videoItem.soundName.equals("null")) {
                watchViewHolder.soundNameView.setText("original sound - " + videoItem.firstName + " " + videoItem.lastName);
                watchViewHolder.soundNameView.setSelected(true);
                // Concatenating with "" turns a null description into the text "null".
                watchViewHolder.descriptionView.setText("" + videoItem.description);
                return;
            }
            watchViewHolder.soundNameView.setText(videoItem.soundName);
            watchViewHolder.soundNameView.setSelected(true);
            watchViewHolder.descriptionView.setText("" + videoItem.description);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Keeps the views that onBindViewHolder fills in and attaches listeners to.
     */
    public class WatchViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;

        public LinearLayout sharedLayout;

        public TextView soundNameView;

        public TextView usernameView;

        public WatchViewHolder(View view) {
            super(view);
            PlayerView playerView = view.findViewById(R.id.playerview);
            this.usernameView = view.findViewById(R.id.username);
            this.soundNameView = view.findViewById(R.id.sound_name);
            ImageView imageView = view.findViewById(R.id.sound_image);
            this.descriptionView = view.findViewById(R.id.desc_txt);
            this.sharedLayout = view.findViewById(R.id.shared_layout);
        }
    }
}
