/*
 * Binds TemplateItem rows with a title, a thumbnail sized to half the screen width at the
 * template's aspect ratio, hot and new badges, and a border drawable. Badge tints cycle by
 * position through a fixed colour table, and borders cycle through six drawables. Taps go through
 * VideoItemClickListener to the caller's OnVideoSelectedListener.
 */
package app.video;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.R;

import app.model.TemplateItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    /**
     * Twelve packed colour ints, picked by position as the hot badge tint. Arrays.asList gives a
     * fixed-size list.
     */
    public static final List<Integer> colors = Arrays.asList(
            -16732441, -589767, -539392, -5563878, -4361542, -1012819,
            -566180, -40820, -11873182, -11724117, -7202133, -18611);
    public Context context;

    public OnVideoSelectedListener listener;

    public ArrayList<TemplateItem> videos;

    public interface OnVideoSelectedListener {
        void onVideoSelected(int position, TemplateItem video);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * The list is kept as passed, not copied.
     */
    public VideoListAdapter(ArrayList<TemplateItem> videos, Context context, OnVideoSelectedListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        TemplateItem item = this.videos.get(position);
        holder.title.setText(item.getTitle());
        // Width is half the screen width minus app.common.util.AppUtils.dp(8.0d). For example, with a 1080 px screen
        // and an offset of 20, width is 540 - 20 = 520.
        int width = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - app.common.util.AppUtils.dp(8.0d);
        // Height scales width minus app.common.util.AppUtils.dp(5.0d) by height/width, multiplying before dividing
        // to keep integer precision. With an offset of 12 and a 720x1280 template, this gives 508
        // * 1280 / 720 = 903. getWidth() must not be 0.
        holder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(width, ((width - app.common.util.AppUtils.dp(5.0d)) * item.getHeight()) / item.getWidth()));
        // Position modulo 12, so position 13 gives index 1.
        int index = position % colors.size();

        // Only the hot badge is tinted. The new badge keeps its own colours.
        if (item.isHot() || item.isFresh()) {
            holder.hotBadge.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
            holder.newBadge.setVisibility(item.isFresh() ? View.VISIBLE : View.GONE);
            holder.hotBadge.setColorFilter(colors.get(index));
        } else {
            // Both badges are hidden explicitly because holders are recycled and may still show
            // them from an earlier bind.
            holder.hotBadge.setVisibility(View.GONE);
            holder.newBadge.setVisibility(View.GONE);
        }

        // Glide loads asynchronously and replaces any request still pending on this recycled
        // thumbnail.
        com.bumptech.glide.Glide.with(this.context).load(item.getThumbUrl()).into(holder.thumb);

        // A fresh listener on each bind, so the click reads holder.getAdapterPosition() when tapped.
        holder.container.setOnClickListener(new VideoItemClickListener(VideoListAdapter.this, holder));

        // Since 12 is a multiple of 6, index % 6 equals position % 6, so borders repeat every six
        // rows. For example, position 14 gives index 2 and so video_bg_2.
        switch (index % 6) {
            case 0:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_));
                return;

            case 1:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_1));
                return;

            case 2:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_2));
                return;

            case 3:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_3));
                return;

            case 4:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_4));
                return;

            case 5:
                holder.border.setBackgroundDrawable(context.getDrawable(R.drawable.video_bg_5));
                return;

            // Not reached for a non-negative position.
            default:
                return;
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout border;
        public RelativeLayout container;
        public ImageView hotBadge;
        public ImageView newBadge;
        public TextView title;
        public ImageView thumb;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_video_name);
            this.thumb = itemView.findViewById(R.id.video_list_thumb);
            this.hotBadge = itemView.findViewById(R.id.ivBackNewHot);
            this.newBadge = itemView.findViewById(R.id.ivNew);
            this.container = itemView.findViewById(R.id.cv_video_list);
            this.border = itemView.findViewById(R.id.change_border);
        }
    }
}
