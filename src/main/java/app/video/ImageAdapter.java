/*
 * Shows the images chosen for a video as recycler cards. A VideoRequest's cropped image is shown
 * when it has one; otherwise its original path is shown, with a plus badge on that uncropped slot.
 * Row backgrounds get tints in a repeating three-position pattern. A tap on a card goes to
 * ImagePickClickListener, which acts on the create-video screen.
 */
package app.video;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.indianvideomaker.R;

import app.model.VideoRequest;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    /**
     * Kept by reference. Each entry's path and croppedUri are read again on every bind.
     */
    public ArrayList<VideoRequest> images;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView plusIcon;
        public LinearLayout roundBackground;
        public ImageView thumbnail;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_video_image);
            this.plusIcon = itemView.findViewById(R.id.iv_plus);
            this.roundBackground = itemView.findViewById(R.id.roundbg);
            this.cardView = itemView.findViewById(R.id.cv_parent_layout);
        }
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public ImageAdapter(Context context, ArrayList<VideoRequest> listData) {
        this.context = context;
        this.images = listData;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // A null croppedUri loads path and shows the plus icon. Otherwise croppedUri is loaded and
        // the plus is hidden. Both branches set visibility because holders are recycled.
        if (this.images.get(position).croppedUri == null) {
            // Glide loads asynchronously and replaces any request still pending on this recycled
            // ImageView.
            com.bumptech.glide.Glide.with(this.context).load(this.images.get(position).path).into(holder.thumbnail);
            holder.plusIcon.setVisibility(View.VISIBLE);
        } else {
            com.bumptech.glide.Glide.with(this.context).load(this.images.get(position).croppedUri).into(holder.thumbnail);
            holder.plusIcon.setVisibility(View.GONE);
        }

        // A remainder of 1 gets the pink tint; 0 and 2 get the green. Positions 0 to 5 therefore
        // read green, pink, green, green, pink, green.
        switch (position % 3) {
            case 1:
                holder.roundBackground.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E334F0")));
                break;

            case 0:
            case 2:
                holder.roundBackground.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00F3B2")));
                break;

        }

        // A listener built on each bind. It finds the tapped slot from the holder at click time.
        holder.cardView.setOnClickListener(new ImagePickClickListener(ImageAdapter.this, holder));
    }


}
